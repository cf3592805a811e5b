/*
 * Static holder for the textures and vertex buffer manager used by the scene effects. load must
 * run before anything reads these fields; RainEffect.init reads raindropRegion and vboManager.
 * Each texture gets its own atlas, sized to the given image dimensions, with the image placed at
 * 0,0 and read from assets under gfx/.
 */
package com.quavaro.mychildrennamelwp;

import android.content.Context;
import android.content.res.AssetManager;

import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public abstract class AssetData {
	// ===========================================================
	// Fields
	// ===========================================================

	public static ITextureRegion raindropRegion;
	public static ITextureRegion bubble;
	
	public static VertexBufferObjectManager vboManager;
	public static BitmapTextureAtlas localBitmapTextureAtlasRain;

	// ===========================================================
	// Methods
	// ===========================================================

	public static void load(Context context, TextureManager textureManager, AssetManager assetManager,
			VertexBufferObjectManager vertexBufferObjectManager) {
		vboManager = vertexBufferObjectManager;

		// Atlas sizes match the image sizes, so a larger replacement image would need a larger
		// atlas. The bubble uses premultiplied-alpha bilinear filtering.
		raindropRegion = loadTextureRegionForRain("raindrop.png", 50, 135, context, textureManager,
				TextureOptions.BILINEAR);
		bubble = loadTextureRegion("bbubble.png", 512, 512, context, textureManager,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		
	}
	private static ITextureRegion loadTextureRegionForRain(String fileName, int width, int height, Context context,
			TextureManager textureManager, TextureOptions textureOptions) {	
		// Sets a global base path, so both loaders resolve names like raindrop.png as
		// gfx/raindrop.png.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
	
		// Unlike the bubble atlas, the rain atlas is kept in a static field, so it stays reachable
		// after loading.
		localBitmapTextureAtlasRain = new BitmapTextureAtlas(textureManager, width, height,
				textureOptions);
		ITextureRegion textureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				localBitmapTextureAtlasRain, context, fileName, 0, 0);
		// Hands the atlas to the TextureManager for loading; the returned region draws from this
		// texture.
		localBitmapTextureAtlasRain.load();
	
		return textureRegion;
	}
private static ITextureRegion loadTextureRegion(String fileName, int width, int height, Context context,
		TextureManager textureManager, TextureOptions textureOptions) {	
	BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
	BitmapTextureAtlas bitmapTextureAtlas = new BitmapTextureAtlas(textureManager, width, height,
			textureOptions);
	ITextureRegion textureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
			bitmapTextureAtlas, context, fileName, 0, 0);
	bitmapTextureAtlas.load();

	return textureRegion;
}
}
