/*
 * Stand-in for AndEngine GLES2 (not served here), with no GL: debug logging to logcat.
 */
package org.andengine.util.debug;

import android.util.Log;

public class Debug {
	public static void d(final String pMessage) {
		Log.d("AndEngine", pMessage);
	}
}
