/*
 * Contract for a scene effect: init attaches it to a scene, and update receives elapsed seconds.
 */
package com.quavaro.mychildrennamelwp;

import org.andengine.entity.scene.Scene;

public interface IWeatherEffect {

	public void init(Scene pScene);
	public void update(float mSecondsElapsed);
}
