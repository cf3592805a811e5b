/*
 * Stand-in for AndEngine GLES2 (not served here), with no GL: a change of an entity over time.
 */
package org.andengine.entity.modifier;

public interface IEntityModifier {
}
