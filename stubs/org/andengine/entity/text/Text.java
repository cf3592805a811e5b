/*
 * Stand-in for AndEngine GLES2 (not served here), with no GL: a text in a font; its size is the
 * text's size in that font.
 */
package org.andengine.entity.text;

import org.andengine.entity.Entity;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Text extends Entity {
	private final Font mFont;
	private final CharSequence mText;

	public Text(final float pX, final float pY, final Font pFont, final CharSequence pText,
			final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY);
		this.mFont = pFont;
		this.mText = pText;
		this.mScaleCenterX = this.getWidth() / 2;
		this.mScaleCenterY = this.getHeight() / 2;
	}

	public Font getFont() {
		return this.mFont;
	}

	public CharSequence getText() {
		return this.mText;
	}

	@Override
	public float getWidth() {
		return this.mFont.measureText(this.mText);
	}

	@Override
	public float getHeight() {
		return this.mFont.getSize();
	}
}
