// Stand-in for AndEngine (not the real library): the camera fills the whole surface, which is
// what the stand-in Engine always does with touches.
package org.andengine.engine.options.resolutionpolicy;

public class FillResolutionPolicy {
}
