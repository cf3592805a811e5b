/*
 * Stand-in for AndEngine GLES2 (not served here), with no GL: anything that can stand in a scene.
 */
package org.andengine.entity;

public interface IEntity {
}
