// Stand-in for AndEngine (not the real library): there are no vertex buffers to manage here.
package org.andengine.opengl.vbo;

public class VertexBufferObjectManager {
}
