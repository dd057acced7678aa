// Stand-in for AndEngine (not the real library): places the regions row by row, in the order they
// were added, inside the atlas less its border; each region takes its padding on every side, and
// spacing lies between regions. Throws when a region does not fit.
package org.andengine.opengl.texture.atlas.buildable.builder;

import java.util.List;

import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.region.TextureRegion;

public class BlackPawnTextureAtlasBuilder<T, A extends BitmapTextureAtlas> implements ITextureAtlasBuilder<T, A> {
	private final int mBorder;
	private final int mSpacing;
	private final int mPadding;

	public BlackPawnTextureAtlasBuilder(int pBorder, int pSpacing, int pPadding) {
		mBorder = pBorder;
		mSpacing = pSpacing;
		mPadding = pPadding;
	}

	@Override
	public void build(A pTextureAtlas, List<TextureRegion> pTextureRegions) throws TextureAtlasBuilderException {
		int right = pTextureAtlas.getWidth() - mBorder;
		int bottom = pTextureAtlas.getHeight() - mBorder;
		int x = mBorder;
		int y = mBorder;
		int rowHeight = 0;
		for (TextureRegion textureRegion : pTextureRegions) {
			int width = (int) textureRegion.getWidth() + 2 * mPadding;
			int height = (int) textureRegion.getHeight() + 2 * mPadding;
			if (x + width > right) {
				x = mBorder;
				y += rowHeight + mSpacing;
				rowHeight = 0;
			}
			if (x + width > right || y + height > bottom) {
				throw new TextureAtlasBuilderException("The regions do not fit the atlas.");
			}
			textureRegion.setTexturePosition(x + mPadding, y + mPadding);
			x += width + mSpacing;
			rowHeight = Math.max(rowHeight, height);
		}
	}
}
