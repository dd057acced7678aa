// Stand-in for AndEngine (not the real library): something the engine runs on each update.
package org.andengine.engine.handler;

public interface IUpdateHandler {
	void onUpdate(float pSecondsElapsed);
}
