// Stand-in for AndEngine (not the real library): only a type name here.
package org.andengine.opengl.texture.region;

public interface ITiledTextureRegion extends ITextureRegion {
}
