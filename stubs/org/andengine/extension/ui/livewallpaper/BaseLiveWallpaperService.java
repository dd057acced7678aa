// Stand-in for AndEngine's live-wallpaper extension (not the real library); it draws nothing. Its
// wallpaper engine runs the IGameInterface steps on the first surface, updates the engine about
// every 16 ms on the main looper while visible, and passes touches to the engine.
package org.andengine.extension.ui.livewallpaper;

import java.io.IOException;

import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.ui.IGameInterface;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

public abstract class BaseLiveWallpaperService extends WallpaperService implements IGameInterface {
	private static final long FRAME_MILLIS = 16;

	protected org.andengine.engine.Engine mEngine;

	@Override
	public void onCreate() {
		super.onCreate();
		mEngine = new org.andengine.engine.Engine(onCreateEngineOptions());
	}

	public VertexBufferObjectManager getVertexBufferObjectManager() {
		return mEngine.getVertexBufferObjectManager();
	}

	public TextureManager getTextureManager() {
		return mEngine.getTextureManager();
	}

	@Override
	public Engine onCreateEngine() {
		return new LiveWallpaperEngine();
	}

	private class LiveWallpaperEngine extends Engine implements Runnable {
		private final Handler mHandler = new Handler(Looper.getMainLooper());
		private boolean mGameCreated;
		private long mLastFrameMillis;

		@Override
		public void onSurfaceCreated(SurfaceHolder pHolder) {
			if (mGameCreated) {
				return;
			}
			mGameCreated = true;
			try {
				// The three steps run in a row whether or not the callbacks are called, whereas
				// AndEngine goes on to the next step only when the previous one calls its
				// callback.
				onCreateResources(() -> { });
				onCreateScene(mEngine::setScene);
				onPopulateScene(mEngine.getScene(), () -> { });
			} catch (IOException e) {
				throw new IllegalStateException(e);
			}
		}

		@Override
		public void onSurfaceChanged(SurfaceHolder pHolder, int pFormat, int pWidth, int pHeight) {
			mEngine.setSurfaceSize(pWidth, pHeight);
		}

		@Override
		public void onVisibilityChanged(boolean pVisible) {
			mHandler.removeCallbacks(this);
			if (pVisible) {
				mLastFrameMillis = SystemClock.uptimeMillis();
				mHandler.postDelayed(this, FRAME_MILLIS);
			}
		}

		@Override
		public void run() {
			long now = SystemClock.uptimeMillis();
			mEngine.onUpdate((now - mLastFrameMillis) / 1000f);
			mLastFrameMillis = now;
			mHandler.postDelayed(this, FRAME_MILLIS);
		}

		@Override
		public void onTouchEvent(MotionEvent pEvent) {
			mEngine.onTouchEvent(pEvent);
		}
	}
}
