// Stand-in for AndEngine (not the real library): keeps which atlases are loaded.
package org.andengine.opengl.texture;

import java.util.HashSet;
import java.util.Set;

import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

public class TextureManager {
	private final Set<BitmapTextureAtlas> mTexturesLoaded = new HashSet<>();

	public void loadTexture(BitmapTextureAtlas pTexture) {
		mTexturesLoaded.add(pTexture);
	}

	public void unloadTexture(BitmapTextureAtlas pTexture) {
		mTexturesLoaded.remove(pTexture);
	}

	public boolean hasTextureLoaded(BitmapTextureAtlas pTexture) {
		return mTexturesLoaded.contains(pTexture);
	}
}
