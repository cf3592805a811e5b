/*
 * Stand-in for AndEngine GLES2 (not served here), with no GL: makes regions of the size of an asset
 * image or an image file, placed in an atlas that must hold them.
 */
package org.andengine.opengl.texture.atlas.bitmap;

import android.content.Context;
import android.graphics.BitmapFactory;

import org.andengine.opengl.texture.atlas.bitmap.source.FileBitmapTextureAtlasSource;
import org.andengine.opengl.texture.region.TextureRegion;

import java.io.IOException;
import java.io.InputStream;

/**
 * Unlike AndEngine, neither factory method adds the image source to the atlas; each only measures
 * the image and checks that it fits.
 */
public class BitmapTextureAtlasTextureRegionFactory {
	private static String sAssetBasePath = "";

	public static void setAssetBasePath(final String pAssetBasePath) {
		sAssetBasePath = pAssetBasePath;
	}

	public static TextureRegion createFromAsset(final BitmapTextureAtlas pBitmapTextureAtlas,
			final Context pContext, final String pAssetPath, final int pTextureX, final int pTextureY) {
		final BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		try (InputStream in = pContext.getAssets().open(sAssetBasePath + pAssetPath)) {
			BitmapFactory.decodeStream(in, null, options);
		} catch (final IOException e) {
			// A missing asset throws here, where AndEngine logs it and goes on with a 0 x 0
			// source.
			throw new IllegalArgumentException("Asset not found: " + sAssetBasePath + pAssetPath, e);
		}
		return place(pBitmapTextureAtlas, pTextureX, pTextureY, options.outWidth, options.outHeight);
	}

	public static TextureRegion createFromSource(final BitmapTextureAtlas pBitmapTextureAtlas,
			final FileBitmapTextureAtlasSource pSource, final int pTextureX, final int pTextureY) {
		return place(pBitmapTextureAtlas, pTextureX, pTextureY, pSource.getTextureWidth(), pSource.getTextureHeight());
	}

	private static TextureRegion place(final BitmapTextureAtlas pAtlas, final int pX, final int pY, final int pWidth,
			final int pHeight) {
		if (pX < 0 || pY < 0 || pX + pWidth > pAtlas.getWidth() || pY + pHeight > pAtlas.getHeight()) {
			throw new IllegalArgumentException("Supplied source must not exceed bounds of Texture.");
		}
		return new TextureRegion(pAtlas, pX, pY, pWidth, pHeight);
	}
}
