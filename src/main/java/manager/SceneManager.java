/*
 * Holds the single scene on show and moves between scenes with timers hung on the outgoing scene.
 * The splash waits SPLASH_SECONDS, then loads the menu art and builds the menu. loadGameScene and
 * loadMenuScene first swap in an animated LoadingScene; LOADING_SECONDS later they load the
 * target's resources and build it. Resources are always loaded before the scene's constructor,
 * because BaseScene's constructor runs onEnter, which reads them.
 */
package manager;

import app.scene.GameScene;
import app.scene.LoadingScene;
import app.scene.MenuScene;
import app.scene.SplashScene;

import base.BaseScene;

/**
 * Puts one scene at a time on the engine. The game and the menu are reached through the loading
 * scene, which shows while their resources load.
 */
public class SceneManager {

    public enum SceneType {
	SCENE_SPLASH, SCENE_MENU, SCENE_GAME, SCENE_LOADING
    }

    /** Seconds the splash shows, and that the loading scene shows before the next scene. */
    private static final float SPLASH_SECONDS = 2F;
    private static final float LOADING_SECONDS = 1F;

    private static final SceneManager INSTANCE = new SceneManager();

    /**
     * Null until the splash is set; MainActivity's back handling reads it.
     */
    private BaseScene currentScene;

    public static SceneManager getInstance() {
	return INSTANCE;
    }

    public BaseScene getCurrentScene() {
	return currentScene;
    }

    /**
     * The engine switches first and only then does the old scene's onExit run; on the first call
     * there is no old scene. Because constructors already ran onEnter, the new scene is entered
     * before the old one exits.
     */
    private void setScene(k2.a_2 engine, BaseScene scene) {
	engine.A(scene);
	if(currentScene != null)
	    currentScene.onExit();
	currentScene = scene;
    }

    public void createSplashScene(final k2.a_2 engine) {
	final ResourcesManager assets = ResourcesManager.getInstance();
	assets.loadSplashResources();
	BaseScene splash = new SplashScene();
	setScene(engine, splash);
	// The timer is registered on the splash itself; after 2 seconds its callback loads the menu
	// art and builds the menu.
	splash.x0(new l2.b_2(SPLASH_SECONDS, new l2.a_2() {
	    @Override
	    public void a(l2.b_2 timer) {
		assets.loadMenuResources();
		setScene(engine, new MenuScene());
	    }
	}));
    }

    /** The reload flag goes on to the GameScene. */
    public void loadGameScene(final k2.a_2 engine, final boolean reload) {
	// reload is final so the callback can still read it when the timer fires one second later.
	showLoadingScene(engine).x0(new l2.b_2(LOADING_SECONDS, new l2.a_2() {
	    @Override
	    public void a(l2.b_2 timer) {
		// Loading runs inside the callback, after the loading scene is already on show, so the
		// animated bar shows while the files open.
		ResourcesManager.getInstance().loadGameResources();
		setScene(engine, new GameScene(reload));
	    }
	}));
    }

    public void loadMenuScene(final k2.a_2 engine, boolean reload) {
	showLoadingScene(engine).x0(new l2.b_2(LOADING_SECONDS, new l2.a_2() {
	    @Override
	    public void a(l2.b_2 timer) {
		ResourcesManager.getInstance().loadMenuResources();
		setScene(engine, new MenuScene());
	    }
	}));
    }

    /**
     * The loading scene is set before its bar is animated, and it is returned so callers can hang
     * their timer on it.
     */
    private LoadingScene showLoadingScene(k2.a_2 engine) {
	LoadingScene loading = new LoadingScene();
	setScene(engine, loading);
	loading.animateBar();
	return loading;
    }
}
