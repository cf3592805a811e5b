/*
 * Stand-in for AndEngine GLES2 (not served here), with no GL: logs the frames per second of each
 * engine step.
 */
package org.andengine.entity.util;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.util.debug.Debug;

public class FPSLogger implements IUpdateHandler {
	/**
	 * Logs every step here; AndEngine's FPSLogger logs an average once per interval.
	 */
	@Override
	public void onUpdate(final float pSecondsElapsed) {
		if (pSecondsElapsed > 0) {
			Debug.d("FPS: " + (1 / pSecondsElapsed));
		}
	}

	@Override
	public void reset() {
	}
}
