/*
 * Interactive skull scene: a background, a skull, a human chest over it, four face quadrants with
 * four variants each, and a dress on top. Each quadrant starts on variant 3, and touching a face
 * fades out the variant it shows and shows a random lower one, so the number only falls. When all
 * four reach 0, the faces and chest fade out to uncover the skull. Touching the chest fades
 * everything in or out at once, while faceIndex, onSkull and isAnimating gate each touch.
 */
package cymevex.lw.catrina;

import android.util.Log;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.scene.IOnAreaTouchListener;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.modifier.IModifier;

public class CatrinaCalaveraScene extends CatrinaBaseScene implements IOnAreaTouchListener{

	/**
	 * Indexed by variant 0-3; within a quadrant a higher index is attached later, so it draws
	 * above the lower ones.
	 */
	private CatrinaFace[] mFaceTopLeft;
	private CatrinaFace[] mFaceTopRight;
	private CatrinaFace[] mFaceBottomLeft;
	private CatrinaFace[] mFaceBottomRight;
	
	private Sprite mSkull;
	private Sprite mHumanChest;
	
	private boolean onSkull = false;
	/**
	 * Set by the start hook and cleared by the finish hook of the two modifiers below; each touch
	 * branch checks it so no new fade starts while a tracked one runs.
	 */
	private boolean isAnimating = false;
	/**
	 * Shown variant per quadrant, in facePart order: top-left, top-right, bottom-left,
	 * bottom-right.
	 */
	private int[] faceIndex = { 3, 3, 3, 3 };
	
	IEntityModifier.IEntityModifierListener mListener = new IEntityModifier.IEntityModifierListener() { 
		@Override 
	    public void onModifierStarted(IModifier<IEntity> pModifier, 
	            IEntity pItem) { 
	        Log.i("TEST","mListener onModifierStarted: " + pItem.getAlpha()); 
	    } 

		@Override 
	    public void onModifierFinished(IModifier<IEntity> pModifier, 
	            IEntity pItem) { 
	        Log.i("TEST","mListener onModifierFinished: " + pItem.getAlpha()); 
	    } 		
	};
	
	/**
	 * The same instance is reset and registered again on each use, because a finished modifier
	 * does nothing more until reset.
	 */
	AlphaModifier mModifierAlphaDown = new AlphaModifier(0.5f, 1.0f, 0.0f) {  
		@Override 
	    protected void onModifierStarted(IEntity pItem){ 
	        super.onModifierStarted(pItem); 
	        isAnimating = true; 
	    } 

	    @Override 
	    protected void onModifierFinished(IEntity pItem){ 
	        super.onModifierFinished(pItem); 
	        isAnimating = false; 
	    } 
	};
	
	AlphaModifier mModifierAlphaUp = new AlphaModifier(0.5f, 0.0f, 1.0f) {  
    	@Override  
    	protected void onModifierStarted(IEntity pItem) {  
    		super.onModifierStarted(pItem); 
    		isAnimating = true; 
    	} 

    	@Override  
    	protected void onModifierFinished(IEntity pItem) {  
    		super.onModifierFinished(pItem); 
    		isAnimating = false; 
    	} 
    };
    	
	/**
	 * Order matters: faces are placed from the chest's height, and the dress is attached last so
	 * it draws over every face.
	 */
	@Override
	public void createScene() {
		setupBackgroundAndChest();
		setupFace();
		putUpDress();
		setOnAreaTouchListener(this);
	}

	@Override
	public CatrinaSceneManager.SceneType getSceneType() {
		return CatrinaSceneManager.SceneType.SCENE_CATRINA;
	}

	@Override
	public void disposeScene() {
		detachChildren();
		reset();
		detachSelf();
		dispose();
		
		// Textures are unloaded only after the scene is detached and disposed.
		resourcesManager.unloadWallpaperGraphics();
	}

	private void setupBackgroundAndChest() {
		Sprite mBackground = new Sprite(300.0f, 512.0f,
				resourcesManager.backgroundTextureRegion, vbom);
		attachChild(mBackground);
		
		mSkull = new Sprite(0, 0, resourcesManager.skullTextureRegion, vbom);
		// Sprites are placed by their centre: x 300 is half the 600-wide camera, and y = height *
		// 0.5 rests the skull's bottom on y 0.
		mSkull.setPosition(300.0f,
				mSkull.getHeight() * 0.5f);
		attachChild(mSkull);
		
		mHumanChest = new Sprite(0, 0, resourcesManager.humanChestTextureRegion, vbom);
		mHumanChest.setPosition(300.0f,
				mHumanChest.getHeight() * 0.5f);
		// The chest is the only touch area that isn't a face, so the else branch of onAreaTouched
		// handles chest touches.
		registerTouchArea(mHumanChest);
		attachChild(mHumanChest);
	}
	
	private void setupFace () {
		// Bottom Right
		mFaceBottomRight = new CatrinaFace[4];
		// Bottom-right uses regions 8-11 and facePart 3, with its left edge on x 300 and its
		// bottom edge at 83% of the chest height; only variant 3 starts opaque.
		for (int i = 0; i < 4; i++) {
			CatrinaFace faceBottomRight = new CatrinaFace(0, 0,
					resourcesManager.faceTextureRegion[i + 8], vbom, 3);
			faceBottomRight.setPosition(
					300.0f
							+ (faceBottomRight.getWidth() * 0.5f),
					(mHumanChest.getHeight() * 0.83f)
							+ (faceBottomRight.getHeight() * 0.5f));
			if (i < 3) {
				faceBottomRight.setAlpha(0f);
			}
			registerTouchArea(faceBottomRight);
			mFaceBottomRight[i] = faceBottomRight;
			attachChild(mFaceBottomRight[i]);
		}

		// Bottom Left
		mFaceBottomLeft = new CatrinaFace[4];
		for (int i = 0; i < 4; i++) {
			CatrinaFace faceBottomLeft = new CatrinaFace(0, 0,
					resourcesManager.faceTextureRegion[i + 12], vbom, 2);
			faceBottomLeft.setPosition(
					300.0f
							- (faceBottomLeft.getWidth() * 0.5f),
					(mHumanChest.getHeight() * 0.83f)
							+ (faceBottomLeft.getHeight() * 0.5f));
			if (i < 3) {
				faceBottomLeft.setAlpha(0f);
			}
			registerTouchArea(faceBottomLeft);
			mFaceBottomLeft[i] = faceBottomLeft;
			attachChild(mFaceBottomLeft[i]);
		}

		// Top Right
		mFaceTopRight = new CatrinaFace[4];
		for (int i = 0; i < 4; i++) {
			CatrinaFace faceTopRight = new CatrinaFace(0, 0,
					resourcesManager.faceTextureRegion[i + 4], vbom, 1);
			// Top faces stack on the bottom ones: a 100-high bottom face centred at y 382 tops out
			// at 432, so a 100-high top face is centred at 482.
			faceTopRight.setPosition(
					300.0f
							+ (faceTopRight.getWidth() * 0.5f),
					(mFaceBottomRight[0].getHeight() * 0.5f)
							+ mFaceBottomRight[0].getY()
					+ (faceTopRight.getHeight() * 0.5f));
			if (i < 3) {
				faceTopRight.setAlpha(0f);
			}
			registerTouchArea(faceTopRight);
			mFaceTopRight[i] = faceTopRight;
			attachChild(mFaceTopRight[i]);
		}

		// Top Left
		mFaceTopLeft = new CatrinaFace[4];
		for (int i = 0; i < 4; i++) {
			CatrinaFace faceTopLeft = new CatrinaFace(0, 0,
					resourcesManager.faceTextureRegion[i], vbom, 0);
			faceTopLeft.setPosition(
					300.0f
							- (faceTopLeft.getWidth() * 0.5f),
					(mFaceBottomLeft[0].getHeight() * 0.5f)
							+ mFaceBottomLeft[0].getY()
							+ (faceTopLeft.getHeight() * 0.5f));
			if (i < 3) {
				faceTopLeft.setAlpha(0f);
			}
			registerTouchArea(faceTopLeft);
			mFaceTopLeft[i] = faceTopLeft;
			attachChild(mFaceTopLeft[i]);
		}
	}

	private void putUpDress() {
		Sprite mDress = new Sprite(300.0f, 512.0f,
				resourcesManager.dressTextureRegion, vbom);
		attachChild(mDress);
	}
	
	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
			ITouchArea pTouchArea, float pTouchAreaLocalX,
			float pTouchAreaLocalY) {
		if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
			// Every variant of a quadrant has the same facePart, so it doesn't matter which
			// overlapping, possibly transparent variant receives the touch.
			if (pTouchArea instanceof CatrinaFace) {
				if (!isAnimating && !onSkull) {

					mModifierAlphaDown.reset();
					
					CatrinaFace catrinaFace = (CatrinaFace) pTouchArea;
					if (catrinaFace.getFacePart() == 0) {
						if (faceIndex[0] != 0) {
							// Example: from 3 the draw gives 0, 1 or 2; the old variant fades out
							// while the new one turns opaque at once beneath it.
							int randomIndex = randomNumber(3, faceIndex[0]);
							mFaceTopLeft[faceIndex[0]]
									.registerEntityModifier(mModifierAlphaDown);
							mFaceTopLeft[randomIndex].setAlpha(1.0f);
							faceIndex[0] = randomIndex;
						}
					} else if (catrinaFace.getFacePart() == 1) {
						if (faceIndex[1] != 0) {
							int randomIndex = randomNumber(3, faceIndex[1]);
							mFaceTopRight[faceIndex[1]]
									.registerEntityModifier(mModifierAlphaDown);
							mFaceTopRight[randomIndex].setAlpha(1.0f);
							faceIndex[1] = randomIndex;
						}
					} else if (catrinaFace.getFacePart() == 2) {
						if (faceIndex[2] != 0) {
							int randomIndex = randomNumber(3, faceIndex[2]);
							mFaceBottomLeft[faceIndex[2]]
									.registerEntityModifier(mModifierAlphaDown);
							mFaceBottomLeft[randomIndex].setAlpha(1.0f);
							faceIndex[2] = randomIndex;
						}
					} else {
						if (faceIndex[3] != 0) {
							int randomIndex = randomNumber(3, faceIndex[3]);
							mFaceBottomRight[faceIndex[3]]
									.registerEntityModifier(mModifierAlphaDown);
							mFaceBottomRight[randomIndex].setAlpha(1.0f);
							faceIndex[3] = randomIndex;
						}
					}

					// All quadrants are at variant 0. Fade those faces and the chest to reveal the
					// skull underneath. The touched quadrant's previous variant already runs the
					// original modifier, which tracks isAnimating, so the chest and each face get
					// their own copy because a modifier keeps its own elapsed state.
					if ((faceIndex[0] == 0 && faceIndex[1] == 0
							&& faceIndex[2] == 0 && faceIndex[3] == 0)) {
						onSkull = true;
						mFaceTopLeft[0].registerEntityModifier(mModifierAlphaDown.deepCopy());
						mFaceTopRight[0].registerEntityModifier(mModifierAlphaDown.deepCopy());
						mFaceBottomLeft[0].registerEntityModifier(mModifierAlphaDown.deepCopy());
						mFaceBottomRight[0].registerEntityModifier(mModifierAlphaDown.deepCopy());
						mHumanChest.registerEntityModifier(mModifierAlphaDown.deepCopy());
					}
				}
			} else {
				// While the skull shows, a chest touch restores the faces; otherwise it hides them
				// to show the skull.
				if (onSkull) {
					if (!isAnimating) {
						mModifierAlphaUp.reset();
						onSkull = false;
						// Variant 3 fades in to match the faceIndex reset below; the chest gets
						// the original instance, so isAnimating follows this fade.
						mFaceTopLeft[3].registerEntityModifier(mModifierAlphaUp.deepCopy());
						mFaceTopRight[3].registerEntityModifier(mModifierAlphaUp.deepCopy());
						mFaceBottomLeft[3].registerEntityModifier(mModifierAlphaUp.deepCopy());
						mFaceBottomRight[3].registerEntityModifier(mModifierAlphaUp.deepCopy());
						mHumanChest.registerEntityModifier(mModifierAlphaUp);
						
						for (int i = 0; i < 4; i++) {
							faceIndex[i] = 3;
						}
					}
				} else {
					if (!isAnimating) {
						mModifierAlphaDown.reset();
						onSkull = true;
						// Fades whichever variant each quadrant shows; faceIndex stays as is until
						// the next chest touch resets it to 3.
						mFaceTopLeft[faceIndex[0]].registerEntityModifier(mModifierAlphaDown.deepCopy());
						mFaceTopRight[faceIndex[1]].registerEntityModifier(mModifierAlphaDown.deepCopy());
						mFaceBottomLeft[faceIndex[2]].registerEntityModifier(mModifierAlphaDown.deepCopy());
						mFaceBottomRight[faceIndex[3]].registerEntityModifier(mModifierAlphaDown.deepCopy());
						mHumanChest.registerEntityModifier(mModifierAlphaDown);
					}
				}
			}
			
			// Every ACTION_DOWN is consumed, even when a guard blocked it.
			return true;
		} else {
			return false;
		}
	}
	
	/**
	 * Returns a value below current, or 0 when current is 0, by redrawing until one fits. With
	 * range 3, rounding Math.random() * 2 gives 0, 1 or 2 with chances 1/4, 1/2, 1/4; from 2 a
	 * draw of 2 is redrawn, and from 1 only 0 is accepted.
	 */
	public int randomNumber(final int range, final int current) {
		int random;
		if (current == 0) {
			random = 0;
		} else {
			while (true) {
				random = (int) Math.round(Math.random() * (range - 1));
				
				// Check condition if it's true, then exit from loop
				if (current > random) {
					break;
				}
				
				// Otherwise draw again
			}
		}
		return random;
	}
}
