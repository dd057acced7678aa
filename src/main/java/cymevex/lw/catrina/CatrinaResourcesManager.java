/*
 * Singleton shared by the service and scenes: prepareManager stores the engine, wallpaper service,
 * camera and vertex buffer manager, loadWallpaperResources then creates and loads the textures,
 * and unloadWallpaperGraphics releases them. Call them in that order, since loading needs the
 * wallpaper's texture manager and assets. Background, skull, chest and dress each get their own
 * 1024x1024 atlas holding one image at its origin; the sixteen face images are packed together
 * into one buildable atlas.
 */
package cymevex.lw.catrina;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class CatrinaResourcesManager {
	
	
	//---------------------------------------------
	// VARIABLES
	//---------------------------------------------
	
	private static final CatrinaResourcesManager INSTANCE = new CatrinaResourcesManager();
	
	//---------------------------------------------
	// TEXTURES & TEXTURE REGIONS
	//---------------------------------------------
	public BitmapTextureAtlas skullTextureAtlas;
	public ITextureRegion skullTextureRegion;
	
	public BitmapTextureAtlas backgroundTextureAtlas;
	public ITextureRegion backgroundTextureRegion;
	
	public BitmapTextureAtlas humanChestTextureAtlas;
	public ITextureRegion humanChestTextureRegion;
	
	public BitmapTextureAtlas dressTextureAtlas;
	public ITextureRegion dressTextureRegion;
	
	// Face part
	public ITiledTextureRegion faceTopLeftTextureRegion;
	public ITiledTextureRegion faceTopRightTextureRegion;
	public ITiledTextureRegion faceBottomLeftTextureRegion;
	public ITiledTextureRegion faceBottomRightTextureRegion;
	
	/**
	 * Index is the number in the file name face<i>.png; the scene takes them in blocks of four:
	 * 0-3 top-left, 4-7 top-right, 8-11 bottom-right, 12-15 bottom-left.
	 */
	public ITextureRegion[] faceTextureRegion;
	public BuildableBitmapTextureAtlas faceTextureAtlas;
	
	//---------------------------------------------
	// CLASS LOGIC
	//---------------------------------------------
	
	public void loadWallpaperResources()
	{
		loadWallpaperGraphics();
	}
	
	private void loadWallpaperGraphics()
	{
		// The base path is static factory state, so the four single images must be created before
		// it switches to gfx/face/ below.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		
		backgroundTextureAtlas = new BitmapTextureAtlas(wallpaper.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR);
		skullTextureAtlas = new BitmapTextureAtlas(wallpaper.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR);
		humanChestTextureAtlas = new BitmapTextureAtlas(wallpaper.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR);
		dressTextureAtlas = new BitmapTextureAtlas(wallpaper.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR);
		faceTextureAtlas = new BuildableBitmapTextureAtlas(wallpaper.getTextureManager(), 1024, 1024, TextureOptions.DEFAULT);	
		
		skullTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(skullTextureAtlas, wallpaper, "Skull.png", 0, 0);
		backgroundTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(backgroundTextureAtlas, wallpaper, "Background.jpg", 0, 0);
		humanChestTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(humanChestTextureAtlas, wallpaper, "HumanChest.png", 0, 0);
		dressTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(dressTextureAtlas, wallpaper, "Dress.png", 0, 0);
		
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/face/");
		
		faceTextureRegion = new ITextureRegion[16];
		
		for (int i = 0; i < 16; i++) {
			faceTextureRegion[i] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(faceTextureAtlas, wallpaper, "face"+i+".png");
		}
		
		backgroundTextureAtlas.load();
		skullTextureAtlas.load();
		humanChestTextureAtlas.load();
		dressTextureAtlas.load();
		
		try {
			// Packs the faces with 0 atlas border spacing, 1 pixel between sources and 0 padding;
			// build must come before load. If the images don't fit, the exception is only printed
			// and the face atlas stays unloaded while the rest continues.
			faceTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 0));
			faceTextureAtlas.load();
		} catch (final ITextureAtlasBuilder.TextureAtlasBuilderException e) {
			e.printStackTrace();
		}	
	}
	
	/**
	 * Needs a prior loadWallpaperGraphics; before that the atlas fields are null and the first
	 * unload throws NullPointerException.
	 */
	public void unloadWallpaperGraphics() {
		backgroundTextureAtlas.unload();
		skullTextureAtlas.unload();
		humanChestTextureAtlas.unload();
		dressTextureAtlas.unload();
		faceTextureAtlas.unload();
	}
	
	/**
	 * @param engine
	 * @param wallpaper
	 * @param camera
	 * @param vbom
	 * <br><br>
	 * We use this method at beginning of game loading, to prepare Resources Manager properly, 
	 * setting all needed parameters, so we can latter access them from different classes (eg. scenes)
	 */
	public static void prepareManager(Engine engine, CatrinaLiveWallpaperService wallpaper, Camera camera, VertexBufferObjectManager vbom) {
		// Fills in the shared references that the scene base constructor copies; getInstance
		// returns the same object each time.
		getInstance().engine = engine;
		getInstance().wallpaper = wallpaper;
		getInstance().camera = camera;
		getInstance().vbom = vbom;
	}
	
	public static CatrinaResourcesManager getInstance() {
		return INSTANCE;
	}

	/**
	 * Null until prepareManager runs.
	 */
	public Engine engine;
	public CatrinaLiveWallpaperService wallpaper;
	public Camera camera;
	public VertexBufferObjectManager vbom;
	
	
}
