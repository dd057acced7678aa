// Stand-in for AndEngine (not the real library).
package org.andengine.entity;

public interface IEntity {
	float getAlpha();

	void setAlpha(float pAlpha);
}
