/*
 * Configures AndEngine as a live wallpaper and wires its startup calls together.
 * onCreateEngineOptions builds a portrait 600x1024 camera, so onCreateResources can hand it, the
 * engine, this service and the vertex buffer manager to the resources manager. onCreateScene then
 * asks the scene manager to load textures and build the scene, which reads those references.
 * onPopulateScene adds a two-second timer and reports completion.
 */
package cymevex.lw.catrina;

import java.io.IOException;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.WakeLockOptions;
import org.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.andengine.entity.scene.Scene;
import org.andengine.extension.ui.livewallpaper.BaseLiveWallpaperService;
import org.andengine.ui.IGameInterface;

public class CatrinaLiveWallpaperService extends BaseLiveWallpaperService {

	/**
	 * The scene positions sprites with fixed numbers (300 and 512 are half of these), so changing
	 * these alone doesn't recentre it.
	 */
	public static int CAMERA_WIDTH = 600;
	public static int CAMERA_HEIGHT = 1024;
	private Camera camera;
	
	@Override
	public EngineOptions onCreateEngineOptions() {
		camera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		EngineOptions engineOptions = new EngineOptions(true, ScreenOrientation.PORTRAIT_FIXED, new FillResolutionPolicy(), camera);
		
		engineOptions.getAudioOptions().setNeedsSound(true).setNeedsMusic(true);
		engineOptions.setWakeLockOptions(WakeLockOptions.SCREEN_ON);
		engineOptions.getRenderOptions().setDithering(true);
		
		return engineOptions;
	}

	@Override
	public void onCreateResources(
			IGameInterface.OnCreateResourcesCallback pOnCreateResourcesCallback)
			throws IOException {
		CatrinaResourcesManager.prepareManager(mEngine, this, camera, getVertexBufferObjectManager());
		pOnCreateResourcesCallback.onCreateResourcesFinished();
	}

	@Override
	public void onCreateScene(IGameInterface.OnCreateSceneCallback pOnCreateSceneCallback)
			throws IOException {
		CatrinaSceneManager.getInstance().createGameScene(pOnCreateSceneCallback);
	}

	@Override
	public void onPopulateScene(Scene pScene,
			IGameInterface.OnPopulateSceneCallback pOnPopulateSceneCallback)
			throws IOException {
		// The timer's only action is to remove itself after two seconds.
		mEngine.registerUpdateHandler(new TimerHandler(2f, new ITimerCallback()
		{
			@Override
			public void onTimePassed(final TimerHandler pTimerHandler)
			{
				mEngine.unregisterUpdateHandler(pTimerHandler);
			}
		}));
		pOnPopulateSceneCallback.onPopulateSceneFinished();

	}

}
