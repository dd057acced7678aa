/*
 * Abstract scene base that copies the engine, wallpaper service, vertex buffer manager and camera
 * from the resources manager singleton, then builds its content through createScene.
 */
package cymevex.lw.catrina;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.entity.scene.Scene;
import org.andengine.extension.ui.livewallpaper.BaseLiveWallpaperService;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public abstract class CatrinaBaseScene extends Scene
{
	// ---------------------------------------------
	// VARIABLES
	// ---------------------------------------------
	
	protected CatrinaResourcesManager resourcesManager;
	protected Engine engine;
	protected BaseLiveWallpaperService wallpaper;
	protected VertexBufferObjectManager vbom;
	protected Camera camera;
	
	
	//---------------------------------------------
	// CONSTRUCTOR
	//---------------------------------------------
	
	public CatrinaBaseScene()
	{
		// prepareManager must already have run, or all four references are copied as null.
		this.resourcesManager = CatrinaResourcesManager.getInstance();
		this.engine = resourcesManager.engine;
		this.wallpaper = resourcesManager.wallpaper;
		this.vbom = resourcesManager.vbom;
		this.camera = resourcesManager.camera;
		// Runs inside this constructor, before any subclass field initializer, so a subclass field
		// assigned in createScene must have no initializer or it is overwritten.
		createScene();
	}
	
	
	//---------------------------------------------
	// ABSTRACTION
	//---------------------------------------------
	
	public abstract void createScene();
	
	public abstract void disposeScene();
	public abstract CatrinaSceneManager.SceneType getSceneType();
}
