/*
 * Stand-in for AndEngine GLES2 (not served here), with no GL: called with the seconds elapsed on
 * each engine step.
 */
package org.andengine.engine.handler;

public interface IUpdateHandler {
	public void onUpdate(final float pSecondsElapsed);

	public void reset();
}
