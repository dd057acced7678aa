/*
 * Sprite that records which face quadrant it belongs to (0 top-left, 1 top-right, 2 bottom-left, 3
 * bottom-right, as the skull scene assigns), read back through getFacePart.
 */
package cymevex.lw.catrina;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class CatrinaFace extends Sprite {
	
	private int facePart;

	public CatrinaFace(float pX, float pY, ITextureRegion pTextureRegion, VertexBufferObjectManager vbom, int facePart) {
		super(pX, pY, pTextureRegion, vbom);
		this.facePart = facePart;
	}
	
	public int getFacePart() {
		return this.facePart;
	}
}
