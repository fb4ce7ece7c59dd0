/*
 * Single shared instance that scenes read their art, fonts and sounds from. MainActivity fills
 * engine, activity, camera and batch once through prepareManager. SceneManager then calls a load
 * method just before building the scene that reads the matching fields. Each load call replaces
 * its fields with new objects; the menu set, for example, is loaded both on the splash timer and
 * on every return from the quiz. Images are opened under gfx/ and sounds under sfx/ in the app's
 * assets.
 */
package manager;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;

import java.io.IOException;

/**
 * Holds the engine, the activity, the camera and the buffer manager, and loads each scene's art,
 * fonts and sounds from the app's assets.
 */
public class ResourcesManager {

    /**
     * Created when the class loads, so getInstance never returns null. The load methods, however,
     * need prepareManager first, because they open files through activity.
     */
    private static final ResourcesManager INSTANCE = new ResourcesManager();

    public k2.a_2 engine;
    public Activity activity;
    public h2.b_2 camera;
    public W2.e_2 batch;

    public T2.b_2 splashRegion;
    public T2.b_2 menuBackgroundRegion;
    public T2.b_2 playRegion;
    public T2.b_2 optionsRegion;
    public T2.b_2 loadingBackgroundRegion;
    /**
     * Four frames across one row, the frames of the loading scene's animated bar.
     */
    public T2.c_2 loadingRegion;
    public T2.b_2 gameBackgroundRegion;
    public T2.b_2 introRegion;
    public T2.b_2 startButtonRegion;
    public T2.b_2 questionBannerRegion;
    public T2.b_2 certificateRegion;
    public T2.b_2 menuButtonRegion;
    public f3.a_2 questionFont;
    public f3.a_2 certificateFont;
    /** Null where the sound's file does not load; GameScene then skips it. */
    public e2.a_2 correctSound;
    public e2.a_2 wrongSound;
    public e2.a_2 gameOverSound;
    public e2.a_2 finishSound;

    public static ResourcesManager getInstance() {
	return INSTANCE;
    }

    public static void prepareManager(k2.a_2 engine, Activity activity, h2.b_2 camera,
	    W2.e_2 batch) {
	INSTANCE.engine = engine;
	INSTANCE.activity = activity;
	INSTANCE.camera = camera;
	INSTANCE.batch = batch;
    }

    public void loadSplashResources() {
	splashRegion = region("splash.png");
    }

    /** The menu's art, and the loading scene's, which the menu leads to. */
    public void loadMenuResources() {
	menuBackgroundRegion = region("menu_background.png");
	playRegion = region("play.png");
	optionsRegion = region("options.png");
	loadingBackgroundRegion = region("loading_background.png");
	// Loaded along with the menu, so the loading scene that the menu leads to already has its art
	// when it is built.
	loadingRegion = new T2.c_2(activity, "gfx/loading.png", 4, 1);
    }

    public void loadGameResources() {
	gameBackgroundRegion = region("game_background.png");
	introRegion = region("intro.png");
	startButtonRegion = region("start.png");
	questionBannerRegion = region("question_banner.png");
	certificateRegion = region("certificate.png");
	menuButtonRegion = region("menu.png");
	// System typefaces, so no font file is read for these.
	questionFont = new f3.a_2(Typeface.DEFAULT_BOLD, 40F, Color.WHITE);
	certificateFont = new f3.a_2(Typeface.SERIF, 28F, Color.BLACK);
	correctSound = sound("correct.wav");
	wrongSound = sound("wrong.wav");
	gameOverSound = sound("game_over.wav");
	finishSound = sound("finish.wav");
    }

    /**
     * Question N's atlas, "N.png": 4 x 2 tiles, 0-2 the sequence, 4 the right option and 5-7 the
     * wrong ones.
     */
    public T2.c_2 loadQuestionRegion(String fileName) {
	// Builds a new atlas on every call, with nothing cached. For example, "5.png" opens gfx/5.png
	// as 4 columns by 2 rows, with tiles counted along the rows.
	return new T2.c_2(activity, "gfx/" + fileName, 4, 2);
    }

    /**
     * Unlike sound(), this catches nothing, so a failure in the T2.b_2 constructor goes straight
     * to the load method's caller.
     */
    private T2.b_2 region(String fileName) {
	return new T2.b_2(activity, "gfx/" + fileName);
    }

    /**
     * Only IOException is caught. Any other exception still propagates, and a failed sound leaves
     * its field null.
     */
    private e2.a_2 sound(String fileName) {
	try {
	    return new e2.a_2(activity, "sfx/" + fileName);
	} catch(IOException e) {
	    return null;
	}
    }
}
