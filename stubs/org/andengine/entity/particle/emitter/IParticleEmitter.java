/*
 * Stand-in for AndEngine GLES2 (not served here), with no GL: where particles are born.
 */
package org.andengine.entity.particle.emitter;

public interface IParticleEmitter {
}
