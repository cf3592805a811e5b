/*
 * Stand-in for AndEngine GLES2 (not served here), with no GL: particles are born on a circle's
 * outline.
 */
package org.andengine.entity.particle.emitter;

public class CircleOutlineParticleEmitter implements IParticleEmitter {
	private final float mCenterX, mCenterY, mRadius;

	public CircleOutlineParticleEmitter(final float pCenterX, final float pCenterY, final float pRadius) {
		this.mCenterX = pCenterX;
		this.mCenterY = pCenterY;
		this.mRadius = pRadius;
	}
}
