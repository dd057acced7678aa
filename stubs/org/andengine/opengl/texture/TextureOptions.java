// Stand-in for AndEngine (not the real library).
package org.andengine.opengl.texture;

public enum TextureOptions {
	DEFAULT, BILINEAR
}
