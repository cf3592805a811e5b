/*
 * Stand-in for AndEngine GLES2 (not served here), with no GL: the steps that make a game: options,
 * resources, scene and its population, each ending through its callback.
 */
package org.andengine.ui;

import org.andengine.engine.Engine;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public interface IGameInterface {
	public Engine getEngine();

	default FontManager getFontManager() {
		return this.getEngine().getFontManager();
	}

	default TextureManager getTextureManager() {
		return this.getEngine().getTextureManager();
	}

	default VertexBufferObjectManager getVertexBufferObjectManager() {
		return this.getEngine().getVertexBufferObjectManager();
	}

	public EngineOptions onCreateEngineOptions();

	public void onCreateResources(final OnCreateResourcesCallback pOnCreateResourcesCallback) throws Exception;

	public void onCreateScene(final OnCreateSceneCallback pOnCreateSceneCallback) throws Exception;

	public void onPopulateScene(final Scene pScene, final OnPopulateSceneCallback pOnPopulateSceneCallback)
			throws Exception;

	/**
	 * Runs the resources, scene and population steps, each one when the step before reports that it
	 * finished; the scene goes to the engine.
	 */
	default void onCreateGame(final Engine pEngine) {
		step(() -> this.onCreateResources(() -> step(() -> this.onCreateScene(pScene -> {
			pEngine.setScene(pScene);
			step(() -> this.onPopulateScene(pScene, () -> {
			}));
		}))));
	}

	private static void step(final Step pStep) {
		try {
			pStep.run();
		} catch (final Exception e) {
			// A failing step ends the chain and is rethrown; AndEngine logs it instead.
			throw new RuntimeException(e);
		}
	}

	interface Step {
		void run() throws Exception;
	}

	public static interface OnCreateResourcesCallback {
		public void onCreateResourcesFinished();
	}

	public static interface OnCreateSceneCallback {
		public void onCreateSceneFinished(final Scene pScene);
	}

	public static interface OnPopulateSceneCallback {
		public void onPopulateSceneFinished();
	}
}
