/*
 * Rain effect built as an AndEngine sprite particle system from the raindrop texture in AssetData,
 * which must be loaded before init runs. init configures emission and particle behaviour and
 * attaches the system to the scene, which then drives it.
 */
package com.quavaro.mychildrennamelwp;

import android.opengl.GLES20;

import org.andengine.entity.particle.SpriteParticleSystem;
import org.andengine.entity.particle.emitter.CircleOutlineParticleEmitter;
import org.andengine.entity.particle.initializer.AlphaParticleInitializer;
import org.andengine.entity.particle.initializer.BlendFunctionParticleInitializer;
import org.andengine.entity.particle.initializer.RotationParticleInitializer;
import org.andengine.entity.particle.initializer.VelocityParticleInitializer;
import org.andengine.entity.particle.modifier.AlphaParticleModifier;
import org.andengine.entity.particle.modifier.ExpireParticleInitializer;
import org.andengine.entity.scene.Scene;

public class RainEffect implements IWeatherEffect {

	private SpriteParticleSystem m_ParticleSystem;

	@Override
	public void init(Scene scene) {

		// Emits from the outline of a circle of radius 400 around (350, -50), at 50 to 70
		// particles per second, with at most 300 alive at once.
		m_ParticleSystem = new SpriteParticleSystem(new CircleOutlineParticleEmitter(350, -50, 400), 50.0f, 70.0f, 300,
				AssetData.raindropRegion, AssetData.vboManager);

		m_ParticleSystem.addParticleInitializer(new AlphaParticleInitializer<>(0.2f));
		m_ParticleSystem.addParticleInitializer(new BlendFunctionParticleInitializer<>(GLES20.GL_SRC_ALPHA,
				GLES20.GL_ONE_MINUS_SRC_ALPHA));

		// A vertical speed of 1000 to 1200 against a horizontal speed of 100 to 120 makes steep,
		// slightly slanted streaks.
		m_ParticleSystem.addParticleInitializer(new VelocityParticleInitializer<>(100.0f, 120.0f,
				1000.0f, 1200.0f));
		m_ParticleSystem.addParticleInitializer(new RotationParticleInitializer<>(0.0f, 0.0f));

		// Each drop lives 1 second, so at 70 per second about 70 are alive, well under the cap of
		// 300.
		m_ParticleSystem.addParticleInitializer(new ExpireParticleInitializer<>(1f));

		// Fades alpha from 0 to 1 across the first second, which is the whole lifetime set above.
		m_ParticleSystem.addParticleModifier(new AlphaParticleModifier<>(0.0f, 1.0f, 0.0f, 1));

		m_ParticleSystem.addParticleModifier(new AlphaParticleModifier<>(1.0f, 0.0f, 5, 6));

		scene.attachChild(m_ParticleSystem);
	}

	@Override
	public void update(float mSecondsElapsed) {

	}

}
