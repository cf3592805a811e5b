/*
 * Stand-in for AndEngine GLES2 (not served here), with no GL: the orientation the engine asks for.
 */
package org.andengine.engine.options;

public enum ScreenOrientation {
	PORTRAIT_FIXED
}
