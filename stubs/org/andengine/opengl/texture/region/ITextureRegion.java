/*
 * Stand-in for AndEngine GLES2 (not served here), with no GL: a part of an atlas.
 */
package org.andengine.opengl.texture.region;

public interface ITextureRegion {
	public float getWidth();

	public float getHeight();
}
