// Stand-in for AndEngine (not the real library).
package org.andengine.engine.options;

public enum ScreenOrientation {
	PORTRAIT_FIXED
}
