// Stand-in for AndEngine (not the real library); it draws nothing. An entity has a position (its
// centre), an alpha, ordered children and entity modifiers that run on update until finished.
package org.andengine.entity;

import java.util.ArrayList;
import java.util.List;

import org.andengine.entity.modifier.IEntityModifier;

public class Entity implements IEntity {
	private final List<Entity> mChildren = new ArrayList<>();
	private final List<IEntityModifier> mEntityModifiers = new ArrayList<>();
	private Entity mParent;
	private float mX;
	private float mY;
	private float mAlpha = 1;
	private boolean mDisposed;

	public Entity() {
	}

	public Entity(float pX, float pY) {
		mX = pX;
		mY = pY;
	}

	public float getX() {
		return mX;
	}

	public float getY() {
		return mY;
	}

	public void setPosition(float pX, float pY) {
		mX = pX;
		mY = pY;
	}

	@Override
	public float getAlpha() {
		return mAlpha;
	}

	@Override
	public void setAlpha(float pAlpha) {
		mAlpha = pAlpha;
	}

	public void attachChild(Entity pEntity) {
		pEntity.mParent = this;
		mChildren.add(pEntity);
	}

	public void detachChildren() {
		for (Entity child : mChildren) {
			child.mParent = null;
		}
		mChildren.clear();
	}

	public boolean detachSelf() {
		if (mParent == null) {
			return false;
		}
		mParent.mChildren.remove(this);
		mParent = null;
		return true;
	}

	public int getChildCount() {
		return mChildren.size();
	}

	public Entity getChildByIndex(int pIndex) {
		return mChildren.get(pIndex);
	}

	public void registerEntityModifier(IEntityModifier pEntityModifier) {
		mEntityModifiers.add(pEntityModifier);
	}

	/** Back to full alpha, with every modifier restarted. */
	public void reset() {
		// Children are left as they are, whereas AndEngine's Entity.reset also resets each child
		// and restores rotation, scale and colour.
		mAlpha = 1;
		for (IEntityModifier entityModifier : mEntityModifiers) {
			entityModifier.reset();
		}
	}

	/**
	 * This stub only sets a flag; AndEngine's Entity.dispose throws when called on an entity that
	 * is already disposed.
	 */
	public void dispose() {
		mDisposed = true;
	}

	public boolean isDisposed() {
		return mDisposed;
	}

	public void onUpdate(float pSecondsElapsed) {
		for (IEntityModifier entityModifier : new ArrayList<>(mEntityModifiers)) {
			entityModifier.onUpdate(pSecondsElapsed, this);
			if (entityModifier.isFinished()) {
				mEntityModifiers.remove(entityModifier);
			}
		}
		for (Entity child : new ArrayList<>(mChildren)) {
			child.onUpdate(pSecondsElapsed);
		}
	}
}
