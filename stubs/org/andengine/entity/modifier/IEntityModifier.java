// Stand-in for AndEngine (not the real library).
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.IModifier;

public interface IEntityModifier extends IModifier<IEntity> {
	/**
	 * Returns nothing here, where AndEngine's IModifier.onUpdate returns the seconds it used.
	 */
	void onUpdate(float pSecondsElapsed, IEntity pItem);

	boolean isFinished();

	void reset();

	interface IEntityModifierListener {
		void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem);

		void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem);
	}
}
