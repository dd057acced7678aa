package cymevex.lw.catrina;

import org.andengine.ui.IGameInterface;

public class CatrinaSceneManager {
	
	//---------------------------------------------
	// SCENES
	//---------------------------------------------
	
	private CatrinaBaseScene catrinaScene;
	
	private CatrinaBaseScene currentScene;
	private static final CatrinaSceneManager INSTANCE = new CatrinaSceneManager();
	private SceneType currentSceneType = SceneType.SCENE_CATRINA;
	
	public enum SceneType
	{
		SCENE_CATRINA,
	}
	
	//---------------------------------------------
	// CLASS LOGIC
	//---------------------------------------------
	
	public void setScene(CatrinaBaseScene scene)
	{
		// Engine, currentScene and currentSceneType are updated together so the getters match what
		// the engine shows. The engine is the one that the current service handed to prepareManager.
		CatrinaResourcesManager.getInstance().engine.setScene(scene);
		currentScene = scene;
		currentSceneType = scene.getSceneType();
	}
	
	public void setScene(SceneType sceneType)
	{
		//change the current scene
		switch(sceneType)
		{
			case SCENE_CATRINA:
				setScene(catrinaScene);
				break;
			default:
				break;
		}
	}
	
	/**
	 * Textures must be loaded before the scene is constructed, because its constructor builds the
	 * sprites from the regions. The scene is handed over through the callback, not setScene.
	 */
	public void createGameScene(final IGameInterface.OnCreateSceneCallback pOnCreateSceneCallback)
	{
		CatrinaResourcesManager.getInstance().loadWallpaperResources();
		catrinaScene = new CatrinaCalaveraScene();
		currentScene = catrinaScene;
		pOnCreateSceneCallback.onCreateSceneFinished(catrinaScene);
	}
	
	public static CatrinaSceneManager getInstance()
	{
		return INSTANCE;
	}
	
	public SceneType getCurrentSceneType()
	{
		return currentSceneType;
	}
	
	public CatrinaBaseScene getCurrentScene()
	{
		return currentScene;
	}
}
