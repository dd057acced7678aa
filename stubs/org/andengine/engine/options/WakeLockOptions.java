// Stand-in for AndEngine (not the real library).
package org.andengine.engine.options;

public enum WakeLockOptions {
	SCREEN_ON
}
