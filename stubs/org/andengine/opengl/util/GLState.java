/*
 * Stand-in for AndEngine GLES2 (not served here), with no GL: the model-view matrix calls that
 * rotating texts make; nothing is drawn here.
 */
package org.andengine.opengl.util;

public class GLState {
	/**
	 * Empty here; AndEngine changes the GL matrix.
	 */
	public void translateModelViewGLMatrixf(final float pX, final float pY, final float pZ) {
	}

	public void rotateModelViewGLMatrixf(final float pAngle, final float pX, final float pY, final float pZ) {
	}
}
