// Stand-in for AndEngine (not the real library): makes texture regions of the real size of images
// in the app's assets, under the asset base path last set.
package org.andengine.opengl.texture.atlas.bitmap;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.opengl.texture.region.TextureRegion;

import android.content.Context;
import android.graphics.BitmapFactory;

public class BitmapTextureAtlasTextureRegionFactory {
	private static String sAssetBasePath = "";

	public static void setAssetBasePath(String pAssetBasePath) {
		// There is no check here; AndEngine rejects a base path that is not empty and does not end
		// in a slash.
		sAssetBasePath = pAssetBasePath;
	}

	public static TextureRegion createFromAsset(BitmapTextureAtlas pBitmapTextureAtlas, Context pContext,
			String pAssetPath, int pTextureX, int pTextureY) {
		// The atlas is ignored: no image goes into it, and only the asset's size is read.
		TextureRegion textureRegion = readAsset(pContext, pAssetPath);
		textureRegion.setTexturePosition(pTextureX, pTextureY);
		return textureRegion;
	}

	public static TextureRegion createFromAsset(BuildableBitmapTextureAtlas pBuildableBitmapTextureAtlas,
			Context pContext, String pAssetPath) {
		TextureRegion textureRegion = readAsset(pContext, pAssetPath);
		pBuildableBitmapTextureAtlas.addTextureRegion(textureRegion);
		return textureRegion;
	}

	private static TextureRegion readAsset(Context pContext, String pAssetPath) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		try (InputStream in = pContext.getAssets().open(sAssetBasePath + pAssetPath)) {
			BitmapFactory.decodeStream(in, null, options);
		} catch (IOException e) {
			throw new IllegalArgumentException("Cannot read asset " + sAssetBasePath + pAssetPath, e);
		}
		return new TextureRegion(options.outWidth, options.outHeight);
	}
}
