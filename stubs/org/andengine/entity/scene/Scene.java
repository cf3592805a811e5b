/*
 * Stand-in for AndEngine GLES2 (not served here), with no GL: the root entity, with a background.
 */
package org.andengine.entity.scene;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.background.SpriteBackground;

public class Scene extends Entity {
	private SpriteBackground mBackground;

	public Scene() {
		super(0, 0);
	}

	/**
	 * Null until set in this stub; AndEngine's Scene starts with a black background.
	 */
	public SpriteBackground getBackground() {
		return this.mBackground;
	}

	public void setBackground(final SpriteBackground pBackground) {
		this.mBackground = pBackground;
	}
}
