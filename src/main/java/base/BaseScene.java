/*
 * Base for every scene SceneManager puts on the engine. It copies the shared activity, camera,
 * buffer manager and engine out of ResourcesManager, and declares the hooks the rest of the app
 * calls: SceneManager calls onExit when the scene is replaced, and MainActivity calls
 * onBackPressed for the back key.
 */
package base;

import android.app.Activity;

import manager.ResourcesManager;
import manager.SceneManager;

/**
 * A scene with what every scene draws on, taken from ResourcesManager. The constructor calls
 * onEnter, so a subclass's own fields are not yet set when it runs.
 */
public abstract class BaseScene extends q2.e_2 {

    protected final Activity activity;
    protected final h2.b_2 camera;
    protected final ResourcesManager assets;
    protected final W2.e_2 batch;
    protected final k2.a_2 game;

    /**
     * ResourcesManager.prepareManager must already have run, or these fields are copied as null
     * and stay null, since they are final.
     */
    public BaseScene() {
	assets = ResourcesManager.getInstance();
	activity = assets.activity;
	camera = assets.camera;
	batch = assets.batch;
	game = assets.engine;
	onEnter();
    }

    public abstract void onEnter();

    public abstract void onExit();

    public abstract SceneManager.SceneType getSceneType();

    public abstract void onBackPressed();
}
