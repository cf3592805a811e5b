/*
 * Stand-in for AndEngine GLES2 (not served here), with no GL: a wallpaper service that makes its
 * engine and game when it is created; its wallpaper engine resumes the game when shown and pauses
 * it when hidden.
 */
package org.andengine.extension.ui.livewallpaper;

import android.service.wallpaper.WallpaperService;

import org.andengine.ui.IGameInterface;

public abstract class BaseLiveWallpaperService extends WallpaperService implements IGameInterface {
	protected org.andengine.engine.Engine mEngine;

	@Override
	public void onCreate() {
		super.onCreate();
		// Handlers are only stored here; AndEngine's Engine calls each one's onUpdate on every
		// engine step.
		this.mEngine = new org.andengine.engine.Engine(this.onCreateEngineOptions());
		this.onCreateGame(this.mEngine);
	}

	@Override
	public WallpaperService.Engine onCreateEngine() {
		return new WallpaperService.Engine() {
			@Override
			public void onVisibilityChanged(final boolean pVisible) {
				if (pVisible) {
					BaseLiveWallpaperService.this.onResume();
				} else {
					BaseLiveWallpaperService.this.onPause();
				}
			}
		};
	}

	protected void onResume() {
	}

	protected void onPause() {
	}

	@Override
	public org.andengine.engine.Engine getEngine() {
		return this.mEngine;
	}
}
