/*
 * Stand-in for AndEngine GLES2 (not served here), with no GL: the sine ease-in-out curve.
 */
package org.andengine.util.modifier.ease;

public class EaseSineInOut {
	private static EaseSineInOut INSTANCE;

	public static EaseSineInOut getInstance() {
		if (INSTANCE == null) {
			INSTANCE = new EaseSineInOut();
		}
		return INSTANCE;
	}

}
