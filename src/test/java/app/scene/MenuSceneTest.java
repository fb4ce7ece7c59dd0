/*
 * Tests the menu shown after the 2-second splash. Play leads through an animated loading scene to
 * the quiz. Item id 1 opens an options dialog whose children are a volume SeekBar and an
 * ads-settings button. Taps call the stage listener directly, and dialogs are read and clicked
 * through Robolectric's ShadowAlertDialog.
 */
package app.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.SeekBar;

import com.sinkalation.whatsnext.MainActivity;

import java.time.Duration;

import manager.SceneManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MenuSceneTest {

    private MainActivity activity;

    private MenuScene launchToMenu() {
	activity = Robolectric.buildActivity(MainActivity.class).setup().get();
	idle(2);
	return (MenuScene) SceneManager.getInstance().getCurrentScene();
    }

    private static void idle(int seconds) {
	shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** Taps the item with this id through the listener of the menu stage that MenuScene built. */
    private static void tap(MenuScene menu, int id) {
	// Asserts that the listener reports the tap as handled; an id with no matching item taps
	// nothing.
	s2.a_2 stage = (s2.a_2) menu.childScene;
	for(u2.a_2 item : stage.items)
	    if(item.x() == id)
		assertTrue(stage.listener.v(stage, item, 0, 0));
	idle(0);
    }

    private static float volume() {
	// The master volume kept by the engine's sound manager.
	return manager.ResourcesManager.getInstance().engine.r().volume;
    }

    private ViewGroup openOptions() {
	tap(launchToMenu(), 1);
	AlertDialog options = ShadowAlertDialog.getLatestAlertDialog();
	return (ViewGroup) shadowOf(options).getView();
    }

    private static void click(int button) {
	ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
	idle(0);
    }

    private SharedPreferences prefs() {
	return activity.getPreferences(Activity.MODE_PRIVATE);
    }

    @Test
    public void playPassesThroughLoadingToTheQuiz() {
	tap(launchToMenu(), 0);
	LoadingScene loading = (LoadingScene) SceneManager.getInstance().getCurrentScene();
	x2.a_2 bar = (x2.a_2) loading.children.get(1);
	// The bar is child 1 of the loading scene and animates every 100 ms, looping.
	assertEquals(100L, bar.frameMillis);
	assertTrue(bar.loop);
	idle(1);
	assertTrue(SceneManager.getInstance().getCurrentScene() instanceof GameScene);
    }

    @Test
    public void okAppliesAndSavesTheVolumeCancelKeepsItAndRelaunchRestoresIt() {
	SeekBar slider = (SeekBar) openOptions().getChildAt(0);
	assertEquals(30, slider.getProgress());
	slider.setProgress(70);
	click(AlertDialog.BUTTON_NEGATIVE);
	assertEquals(0.3F, volume(), 0.0001F);
	assertEquals(30, prefs().getInt("SOUND_VOLUME_SAVE_KEY", -1));

	slider = (SeekBar) openOptions().getChildAt(0);
	slider.setProgress(70);
	click(AlertDialog.BUTTON_POSITIVE);
	assertEquals(0.7F, volume(), 0.0001F);
	assertEquals(70, prefs().getInt("SOUND_VOLUME_SAVE_KEY", -1));

	launchToMenu();
	assertEquals(0.7F, volume(), 0.0001F);
    }

    @Test
    public void adsSettingsSavesEachChoice() {
	Button adsSettings = (Button) openOptions().getChildAt(1);
	assertEquals("Change Ads settings", adsSettings.getText().toString());
	adsSettings.performClick();
	click(AlertDialog.BUTTON_POSITIVE);
	assertTrue(prefs().getBoolean(MainActivity.PERSONALIZED_ADS_SAVE_KEY, false));

	adsSettings.performClick();
	click(AlertDialog.BUTTON_NEGATIVE);
	assertFalse(prefs().getBoolean(MainActivity.PERSONALIZED_ADS_SAVE_KEY, true));
    }
}
