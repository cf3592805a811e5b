/*
 * Stand-in for AndEngine GLES2 (not served here), with no GL: the filtering a texture asks for.
 */
package org.andengine.opengl.texture;

public enum TextureOptions {
	DEFAULT, BILINEAR, BILINEAR_PREMULTIPLYALPHA
}
