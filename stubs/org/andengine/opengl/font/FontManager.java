/*
 * Stand-in for AndEngine GLES2 (not served here), with no GL: the font manager that fonts are made
 * with.
 */
package org.andengine.opengl.font;

public class FontManager {
}
