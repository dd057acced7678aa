// Stand-in for AndEngine (not the real library); it draws nothing. A sprite takes its size from its
// texture region and is touched anywhere inside that size around its centre.
package org.andengine.entity.sprite;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Sprite extends Entity implements ITouchArea {
	private final float mWidth;
	private final float mHeight;

	public Sprite(float pX, float pY, ITextureRegion pTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY);
		mWidth = pTextureRegion.getWidth();
		mHeight = pTextureRegion.getHeight();
	}

	public float getWidth() {
		return mWidth;
	}

	public float getHeight() {
		return mHeight;
	}

	@Override
	public boolean contains(float pX, float pY) {
		return Math.abs(pX - getX()) <= mWidth * 0.5f && Math.abs(pY - getY()) <= mHeight * 0.5f;
	}

	@Override
	public float[] convertSceneCoordinatesToLocalCoordinates(float pX, float pY) {
		return new float[] { pX - getX() + mWidth * 0.5f, pY - getY() + mHeight * 0.5f };
	}
}
