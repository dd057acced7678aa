/*
 * Drives CatrinaLiveWallpaperService through LiveWallpaperStart under Robolectric: start() builds
 * the service with a visible 1080x1920 surface, touch() hands a MotionEvent to its wallpaper
 * engine, and passTime() runs the main looper so that the stub engine's 16 ms updates move any
 * fade along. Results are read from the scene that CatrinaSceneManager holds, by child index: 0
 * background, 1 skull, 2 chest, 3 to 18 the faces in blocks of four, 19 the dress. Each test calls
 * start() first, since the CatrinaSceneManager and CatrinaResourcesManager singletons carry its
 * state into the assertions.
 */
package cymevex.lw.catrina;

import static cymevex.lw.catrina.LiveWallpaperStart.opaqueVariants;
import static cymevex.lw.catrina.LiveWallpaperStart.passTime;
import static cymevex.lw.catrina.LiveWallpaperStart.start;
import static cymevex.lw.catrina.LiveWallpaperStart.touch;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.andengine.engine.Engine;
import org.andengine.entity.Entity;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import android.os.SystemClock;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;

/** Each test starts the service as LiveWallpaperStart does, on a 1080x1920 surface. */
@RunWith(RobolectricTestRunner.class)
public class CatrinaLiveWallpaperServiceTest {
	/** Screen points on the quadrants (top-left, top-right, bottom-left, bottom-right) and on the chest below them. */
	private static final float[][] QUADRANT = { { 360, 112 }, { 720, 112 }, { 360, 488 }, { 720, 488 } };
	/**
	 * For a 600 by 1024 camera at the origin, the stub Engine takes (540, 1358) to scene (300,
	 * 299.7), as 540 / 1080 * 600 and (1 - 1358 / 1920) * 1024. That point lies inside the chest
	 * sprite asserted below and under every face centre.
	 */
	private static final float[] CHEST = { 540, 1358 };

	private static Entity scene() {
		return CatrinaSceneManager.getInstance().getCurrentScene();
	}

	/**
	 * The second of looper time lets the fades started by the touch play out, so callers assert
	 * settled alphas rather than values caught midway.
	 */
	private static void tap(WallpaperService.Engine pEngine, float[] pPoint) {
		touch(pEngine, MotionEvent.ACTION_DOWN, pPoint[0], pPoint[1]);
		passTime(1000);
	}

	/**
	 * Child 2 is the chest sprite, so this is 1 while it shows and 0 once the skull replaces it.
	 */
	private static float chestAlpha() {
		return scene().getChildByIndex(2).getAlpha();
	}

	@Test
	public void startShowsTheSceneInOrder() {
		start();
		Entity scene = scene();
		assertSame(scene, CatrinaResourcesManager.getInstance().engine.getScene());
		assertEquals(20, scene.getChildCount());
		// x, y, width, height of background, skull and chest, below the faces, and of the dress on top.
		int[] children = { 0, 1, 2, 19 };
		float[][] expected = { { 300, 512, 600, 1024 }, { 300, 350, 400, 700 }, { 300, 400, 600, 800 }, { 300, 512, 600, 1024 } };
		for (int i = 0; i < 4; i++) {
			Sprite sprite = (Sprite) scene.getChildByIndex(children[i]);
			assertArrayEquals(expected[i], new float[] { sprite.getX(), sprite.getY(), sprite.getWidth(), sprite.getHeight() }, 0);
		}
		// By the same mapping, (360, 112) lands at (200, 964.3) and (720, 488) at (400, 763.7), so
		// each QUADRANT point hits its own face centre to within a unit.
		float[][] faceCentre = { { 200, 964 }, { 400, 964 }, { 200, 764 }, { 400, 764 } };
		for (int quadrant = 0; quadrant < 4; quadrant++) {
			for (int variant = 0; variant < 4; variant++) {
				CatrinaFace face = (CatrinaFace) scene.getChildByIndex(LiveWallpaperStart.FIRST_FACE_CHILD[quadrant] + variant);
				assertEquals(quadrant, face.getFacePart());
				assertArrayEquals(faceCentre[quadrant], new float[] { face.getX(), face.getY() }, 0);
				// Only variant 3 of each quadrant starts opaque.
				assertEquals(variant == 3 ? 1f : 0f, face.getAlpha(), 0);
			}
		}
	}

	@Test
	public void faceTouchShowsALowerVariant() {
		WallpaperService.Engine engine = start();
		tap(engine, QUADRANT[3]);
		int[] variants = opaqueVariants(scene());
		// randomNumber draws below the current variant, so from 3 the new one is 0, 1 or 2 at
		// random; hence a range check rather than one value.
		assertTrue(variants[3] >= 0 && variants[3] < 3);
		assertArrayEquals(new int[] { 3, 3, 3 }, new int[] { variants[0], variants[1], variants[2] });
	}

	@Test
	public void chestTouchShowsTheSkull() {
		WallpaperService.Engine engine = start();
		tap(engine, CHEST);
		// A chest touch from the start hides all sixteen faces and swaps the chest for the skull.
		assertArrayEquals(new int[] { -1, -1, -1, -1 }, opaqueVariants(scene()));
		assertEquals(0f, chestAlpha(), 0);
		assertEquals(1f, scene().getChildByIndex(1).getAlpha(), 0);
	}

	@Test
	public void skullShowsAtZeroEverywhereAndAChestTouchBringsTheFaceBack() {
		WallpaperService.Engine engine = start();
		// Each touch moves a quadrant strictly lower while it is above 0, so three rounds take
		// every quadrant from 3 to 0 even on the slowest path, 3, 2, 1, 0.
		for (int touches = 0; touches < 3; touches++) {
			for (float[] quadrant : QUADRANT) {
				tap(engine, quadrant);
			}
		}
		assertArrayEquals(new int[] { -1, -1, -1, -1 }, opaqueVariants(scene()));
		assertEquals(0f, chestAlpha(), 0);

		tap(engine, CHEST);
		assertArrayEquals(new int[] { 3, 3, 3, 3 }, opaqueVariants(scene()));
		assertEquals(1f, chestAlpha(), 0);
		// Every quadrant restarts at 3, so a touch lowers it again.
		tap(engine, QUADRANT[0]);
		int variant = opaqueVariants(scene())[0];
		assertTrue(variant >= 0 && variant < 3);
	}

	@Test
	public void setSceneDrivesTheEngineOfTheLatestService() {
		start();
		start();
		CatrinaSceneManager manager = CatrinaSceneManager.getInstance();
		Engine engine = CatrinaResourcesManager.getInstance().engine;
		CatrinaBaseScene catrinaScene = manager.getCurrentScene();
		// A blank scene goes in first, so the assertSame below proves that setScene put the stored
		// Catrina scene back rather than leaving the engine untouched.
		engine.setScene(new Scene());
		manager.setScene(CatrinaSceneManager.SceneType.SCENE_CATRINA);
		assertSame(catrinaScene, engine.getScene());

		CatrinaBaseScene otherScene = new CatrinaCalaveraScene();
		manager.setScene(otherScene);
		assertSame(otherScene, engine.getScene());
		assertSame(otherScene, manager.getCurrentScene());
		// Setting a scene object changes what the engine and the manager show but leaves the
		// recorded type at SCENE_CATRINA.
		assertEquals(CatrinaSceneManager.SceneType.SCENE_CATRINA, manager.getCurrentSceneType());
	}

	@Test
	public void disposeSceneLeavesNoChildAndNoAtlasLoaded() {
		start();
		CatrinaResourcesManager resources = CatrinaResourcesManager.getInstance();
		BitmapTextureAtlas[] atlases = { resources.backgroundTextureAtlas, resources.skullTextureAtlas,
				resources.humanChestTextureAtlas, resources.dressTextureAtlas, resources.faceTextureAtlas };
		for (BitmapTextureAtlas atlas : atlases) {
			assertTrue(resources.wallpaper.getTextureManager().hasTextureLoaded(atlas));
		}
		CatrinaBaseScene scene = CatrinaSceneManager.getInstance().getCurrentScene();
		scene.disposeScene();
		assertEquals(0, scene.getChildCount());
		assertTrue(scene.isDisposed());
		for (BitmapTextureAtlas atlas : atlases) {
			assertFalse(resources.wallpaper.getTextureManager().hasTextureLoaded(atlas));
		}
	}

	@Test
	public void randomNumberIsBelowTheCurrentIndexAndZeroAtZero() {
		start();
		CatrinaCalaveraScene scene = (CatrinaCalaveraScene) scene();
		// No variant lies below 0, so randomNumber(3, 0) is pinned to 0.
		assertEquals(0, scene.randomNumber(3, 0));
		for (int current = 1; current <= 3; current++) {
			for (int i = 0; i < 100; i++) {
				int random = scene.randomNumber(3, current);
				assertTrue(random >= 0 && random < current);
			}
		}
	}

	@Test
	public void onlyActionDownIsHandledAndNotDuringAFade() {
		WallpaperService.Engine engine = start();
		Engine andEngine = CatrinaResourcesManager.getInstance().engine;
		MotionEvent up = MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, QUADRANT[0][0], QUADRANT[0][1], 0);
		// The ACTION_UP goes to the AndEngine engine directly so that its result can be read:
		// false means the scene's listener took it for no touch area.
		assertFalse(andEngine.onTouchEvent(up));
		passTime(1000);
		assertArrayEquals(new int[] { 3, 3, 3, 3 }, opaqueVariants(scene()));

		touch(engine, MotionEvent.ACTION_DOWN, QUADRANT[0][0], QUADRANT[0][1]);
		passTime(100);
		// Sent 100 ms into the top-left fade, this touch and the chest touch are expected to be
		// dropped: top-right stays at 3 and the chest at alpha 1.
		touch(engine, MotionEvent.ACTION_DOWN, QUADRANT[1][0], QUADRANT[1][1]);
		touch(engine, MotionEvent.ACTION_DOWN, CHEST[0], CHEST[1]);
		passTime(1000);
		int[] variants = opaqueVariants(scene());
		assertTrue(variants[0] >= 0 && variants[0] < 3);
		assertArrayEquals(new int[] { 3, 3, 3 }, new int[] { variants[1], variants[2], variants[3] });
		assertEquals(1f, chestAlpha(), 0);
	}
}
