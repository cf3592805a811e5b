/*
 * Stand-in for AndEngine GLES2 (not served here), with no GL: a typeface at a pixel size and
 * colour; it measures the texts drawn with it.
 */
package org.andengine.opengl.font;

import android.graphics.Paint;
import android.graphics.Typeface;

import org.andengine.opengl.texture.TextureManager;

public class Font {
	private final FontManager mFontManager;
	private final TextureManager mTextureManager;
	private final int mTextureWidth, mTextureHeight;
	private final Paint mPaint = new Paint();
	private boolean mLoaded;

	public Font(final FontManager pFontManager, final TextureManager pTextureManager, final int pTextureWidth,
			final int pTextureHeight, final Typeface pTypeface, final float pSize, final boolean pAntiAlias,
			final int pColor) {
		this.mFontManager = pFontManager;
		this.mTextureManager = pTextureManager;
		this.mTextureWidth = pTextureWidth;
		this.mTextureHeight = pTextureHeight;
		this.mPaint.setTypeface(pTypeface);
		this.mPaint.setTextSize(pSize);
		this.mPaint.setAntiAlias(pAntiAlias);
		this.mPaint.setColor(pColor);
	}

	/**
	 * Only sets a flag in this stub; AndEngine's load also hands the font and its texture to the
	 * font and texture managers.
	 */
	public void load() {
		this.mLoaded = true;
	}

	public void unload() {
		this.mLoaded = false;
	}

	public float getSize() {
		return this.mPaint.getTextSize();
	}

	public int getColor() {
		return this.mPaint.getColor();
	}

	public Typeface getTypeface() {
		return this.mPaint.getTypeface();
	}

	public float measureText(final CharSequence pText) {
		return this.mPaint.measureText(pText, 0, pText.length());
	}
}
