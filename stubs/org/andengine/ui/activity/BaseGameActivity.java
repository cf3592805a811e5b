/*
 * Stand-in for AndEngine GLES2 (not served here), with no GL: an activity that makes its engine and
 * game when it is created.
 */
package org.andengine.ui.activity;

import android.app.Activity;
import android.os.Bundle;

import org.andengine.engine.Engine;
import org.andengine.ui.IGameInterface;

public abstract class BaseGameActivity extends Activity implements IGameInterface {
	protected Engine mEngine;

	@Override
	protected void onCreate(final Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
		this.mEngine = new Engine(this.onCreateEngineOptions());
		// Runs at once; AndEngine awaits the surface.
		this.onCreateGame(this.mEngine);
	}

	@Override
	public Engine getEngine() {
		return this.mEngine;
	}
}
