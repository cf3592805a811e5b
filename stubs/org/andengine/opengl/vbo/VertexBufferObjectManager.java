/*
 * Stand-in for AndEngine GLES2 (not served here), with no GL: the vertex buffer manager that
 * entities are made with.
 */
package org.andengine.opengl.vbo;

public class VertexBufferObjectManager {
}
