/*
 * Stand-in for AndEngine GLES2 (not served here), with no GL: a text that shows its characters one
 * after another, at a rate.
 */
package org.andengine.entity.text;

import org.andengine.opengl.font.Font;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.HorizontalAlign;

public class TickerText extends Text {
	private final TickerTextOptions mTickerTextOptions;

	/**
	 * All text shows at once here; AndEngine reveals it gradually.
	 */
	public TickerText(final float pX, final float pY, final Font pFont, final CharSequence pText,
			final TickerTextOptions pTickerTextOptions, final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pFont, pText, pVertexBufferObjectManager);
		this.mTickerTextOptions = pTickerTextOptions;
	}

	public static class TickerTextOptions {
		private final HorizontalAlign mHorizontalAlign;
		private final float mCharactersPerSecond;

		public TickerTextOptions(final HorizontalAlign pHorizontalAlign, final float pCharactersPerSecond) {
			this.mHorizontalAlign = pHorizontalAlign;
			this.mCharactersPerSecond = pCharactersPerSecond;
		}
	}
}
