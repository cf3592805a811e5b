/*
 * Stand-in for AndEngine GLES2 (not served here), with no GL: changes a particle over its life.
 */
package org.andengine.entity.particle.modifier;

public interface IParticleModifier<T> {
}
