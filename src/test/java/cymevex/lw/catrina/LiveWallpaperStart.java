package cymevex.lw.catrina;

import static org.robolectric.Shadows.shadowOf;

import java.time.Duration;

import org.andengine.entity.Entity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import android.graphics.PixelFormat;
import android.os.Looper;
import android.os.SystemClock;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;

/**
 * The start. Robolectric is Android here: this class does the system's part for
 * CatrinaLiveWallpaperService and prints what shows. Its name keeps it out of the plain test run:
 * mvn -q test -Dtest=LiveWallpaperStart -Dtouches="810,480 270,480"
 * (touches in screen pixels of a 1080x1920 surface, origin top-left).
 */
@RunWith(RobolectricTestRunner.class)
public class LiveWallpaperStart {
	/** Child index of variant 0 of each quadrant in the scene: top-left, top-right, bottom-left, bottom-right. */
	static final int[] FIRST_FACE_CHILD = { 15, 11, 7, 3 };

	/** Creates the service as Android does and gives its wallpaper a visible 1080x1920 surface. */
	static WallpaperService.Engine start() {
		CatrinaLiveWallpaperService service = Robolectric.buildService(CatrinaLiveWallpaperService.class).create().get();
		WallpaperService.Engine engine = service.onCreateEngine();
		engine.onSurfaceCreated(null);
		engine.onSurfaceChanged(null, PixelFormat.RGBA_8888, 1080, 1920);
		engine.onVisibilityChanged(true);
		passTime(1000);
		return engine;
	}

	static void passTime(long pMillis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(pMillis));
	}

	static void touch(WallpaperService.Engine pEngine, int pAction, float pX, float pY) {
		MotionEvent event = MotionEvent.obtain(0, SystemClock.uptimeMillis(), pAction, pX, pY, 0);
		pEngine.onTouchEvent(event);
		event.recycle();
	}

	/** The highest opaque variant of each quadrant (order of FIRST_FACE_CHILD), -1 where none is. */
	static int[] opaqueVariants(Entity pScene) {
		int[] variants = { -1, -1, -1, -1 };
		for (int quadrant = 0; quadrant < 4; quadrant++) {
			for (int variant = 0; variant < 4; variant++) {
				if (pScene.getChildByIndex(FIRST_FACE_CHILD[quadrant] + variant).getAlpha() == 1f) {
					variants[quadrant] = variant;
				}
			}
		}
		return variants;
	}

	private static void print(String pWhen) {
		Entity scene = CatrinaSceneManager.getInstance().getCurrentScene();
		StringBuilder faces = new StringBuilder();
		for (int variant : opaqueVariants(scene)) {
			faces.append(' ').append(variant < 0 ? "-" : String.valueOf(variant));
		}
		System.out.printf("%s: %d sprites; faces (top-left top-right bottom-left bottom-right):%s; chest alpha %.2f%n",
				pWhen, scene.getChildCount(), faces, scene.getChildByIndex(2).getAlpha());
	}

	@Test
	public void run() {
		WallpaperService.Engine engine = start();
		print("started");
		for (String touch : System.getProperty("touches", "").trim().split("\\s+")) {
			if (touch.isEmpty()) {
				continue;
			}
			String[] xy = touch.split(",");
			float x = Float.parseFloat(xy[0]);
			float y = Float.parseFloat(xy[1]);
			touch(engine, MotionEvent.ACTION_DOWN, x, y);
			touch(engine, MotionEvent.ACTION_UP, x, y);
			passTime(1000);
			print("touch " + touch);
		}
	}
}
