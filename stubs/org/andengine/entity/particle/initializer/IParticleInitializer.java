/*
 * Stand-in for AndEngine GLES2 (not served here), with no GL: sets a particle up when it is born.
 */
package org.andengine.entity.particle.initializer;

public interface IParticleInitializer<T> {
}
