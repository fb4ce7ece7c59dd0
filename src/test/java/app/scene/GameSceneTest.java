/*
 * Drives GameScene end to end under Robolectric. Each test launches MainActivity, seeds the
 * activity's preferences, and waits out the 2-second splash by idling the main looper, where x0
 * posts timers. It then taps the first menu item and waits one second for the loading scene. Taps
 * reach touch areas through J. Assertions read the scene's children and touch areas, sound play
 * counts, toasts, dialogs and saved preferences. idle(n) advances Robolectric's looper clock by n
 * seconds rather than sleeping.
 */
package app.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.EditText;

import com.sinkalation.whatsnext.MainActivity;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import manager.ResourcesManager;
import manager.SceneManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GameSceneTest {

    private MainActivity activity;

    /**
     * Runs every task posted to the main looper that falls due within the next seconds, including
     * the scene timers; idle(0) runs only what is already due.
     */
    private static void idle(int seconds) {
	shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private SharedPreferences prefs() {
	return activity.getPreferences(Activity.MODE_PRIVATE);
    }

    private static base.BaseScene current() {
	return SceneManager.getInstance().getCurrentScene();
    }

    private static ResourcesManager assets() {
	return ResourcesManager.getInstance();
    }

    /** Launches with this question saved and an ads choice made, then plays from the menu. */
    private GameScene enterQuiz(int savedQuestion) {
	activity = Robolectric.buildActivity(MainActivity.class).setup().get();
	// Written after setup but before idle(2), so the keys are in place before the menu and
	// GameScene are built. Saving the ads choice keeps the consent dialog from coming up.
	prefs().edit().putInt("CURRENT_QUESTION_SAVE_KEY", savedQuestion)
	    .putBoolean(MainActivity.PERSONALIZED_ADS_SAVE_KEY, true).commit();
	idle(2);
	return play();
    }

    private static GameScene play() {
	// The menu's items live on a child s2.a_2 stage; calling its listener with the first item,
	// Play, takes the place of a touch.
	s2.a_2 stage = (s2.a_2) current().childScene;
	stage.listener.v(stage, stage.items.get(0), 0, 0);
	// One second for the loading scene's timer, after which the GameScene is current.
	idle(1);
	return (GameScene) current();
    }

    private static void tap(o2.a_2 area) {
	// Sends only a touch-down at 0,0 to the area's J, then runs whatever that posted to the
	// looper.
	area.J(new E2.a_2(MotionEvent.ACTION_DOWN), 0, 0);
	idle(0);
    }

    /** The registered option whose user data starts with this label. */
    private static o2.a_2 option(GameScene game, String label) {
	// Matches by prefix and skips areas with no user data, so "Wrong" takes whichever wrong option
	// is registered first.
	for(o2.a_2 area : game.touchAreas)
	    if(area.n0() != null && area.n0().toString().startsWith(label))
		return area;
	throw new AssertionError("No option " + label);
    }

    private static List<x2.e_2> shown(GameScene game, T2.b_2 region) {
	List<x2.e_2> sprites = new ArrayList<x2.e_2>();
	// Compares by file path, so sprites made from separately loaded regions of the same image
	// still count.
	for(o2.a_2 child : game.children)
	    if(child instanceof x2.e_2 && ((x2.e_2) child).region.file.equals(region.file))
		sprites.add((x2.e_2) child);
	return sprites;
    }

    /** The atlas of the sequence on show. */
    private static String question(GameScene game) {
	// Tile 0 is the first tile of the sequence, so its file names the question on show, e.g.
	// gfx/3.png. The method returns null when no sequence is shown.
	for(o2.a_2 child : game.children)
	    if(child instanceof x2.e_2 && ((x2.e_2) child).region.tile == 0)
		return ((x2.e_2) child).region.file;
	return null;
    }

    /** Taps the name label and submits this text in the name dialog. */
    private static void enterName(z2.b_2 name, String text) {
	tap(name);
	// The dialog's view is the name's EditText; the positive button submits it.
	AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
	((EditText) shadowOf(dialog).getView()).setText(text);
	dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
	idle(0);
    }

    @Test
    public void startRemovesIntroAndButtonAndLoadsQuestionOne() {
	GameScene game = enterQuiz(1);
	x2.e_2 intro = shown(game, assets().introRegion).get(0);
	x2.c_2 start = (x2.c_2) shown(game, assets().startButtonRegion).get(0);
	tap(start);
	assertFalse(intro.M());
	assertFalse(start.M());
	assertTrue(start.u());
	assertFalse(game.touchAreas.contains(start));
	assertEquals("gfx/1.png", question(game));
    }

    @Test
    public void questionShowsSequenceThenUnlocksShuffledOptionsAndBanner() {
	GameScene game = enterQuiz(2);
	for(int tile = 0; tile < 3; tile++)
	    assertEquals(tile, ((x2.e_2) game.children.get(tile + 1)).region.tile);
	o2.a_2 correct = option(game, "Correct 2");
	assertEquals(4, ((x2.e_2) correct).region.tile);
	assertFalse(correct.M());
	Set<String> slots = new HashSet<String>();
	for(o2.a_2 area : game.touchAreas)
	    slots.add(area.P() + "," + area.U());
	assertEquals(Set.of("143.0,319.0", "343.0,319.0", "143.0,87.0", "343.0,87.0"), slots);

	idle(3);
	assertTrue(correct.M());
	x2.e_2 banner = shown(game, assets().questionBannerRegion).get(0);
	assertEquals("Question 2", ((z2.b_2) banner.children.get(0)).text);
	idle(5);
	assertFalse(banner.M());
    }

    @Test
    public void rightAnswerShowsItsHintPlaysAndLoadsTheNextQuestion() {
	GameScene game = enterQuiz(1);
	tap(shown(game, assets().startButtonRegion).get(0));
	idle(3);
	tap(option(game, "Correct 1"));
	assertEquals("Rainbow colors - Red, Orange, Yellow, Green...", ShadowToast.getTextOfLatestToast());
	assertEquals(1, assets().correctSound.plays);
	assertEquals("gfx/2.png", question(game));
	assertEquals(2, prefs().getInt("CURRENT_QUESTION_SAVE_KEY", 0));
	assertEquals(2, prefs().getInt("MAX_EVER_QUESTION_SAVE_KEY", 0));

	idle(3);
	tap(option(game, "Correct 2"));
	assertEquals(1, ShadowToast.shownToastCount());
	assertEquals("gfx/3.png", question(game));
    }

    @Test
    public void secondWrongAnswerEndsTheGameAtQuestionOneKeepingTheHighest() {
	GameScene game = enterQuiz(3);
	idle(3);
	tap(option(game, "Wrong"));
	assertEquals(1, assets().wrongSound.plays);
	assertEquals(1, prefs().getInt("WRONG_ATTEMPTS_SAVE_KEY", 0));
	assertEquals("gfx/3.png", question(game));

	tap(option(game, "Wrong"));
	assertEquals(1, assets().gameOverSound.plays);
	// The default of -1 makes this fail if the key was removed rather than set to 0.
	assertEquals(0, prefs().getInt("WRONG_ATTEMPTS_SAVE_KEY", -1));
	assertEquals("gfx/1.png", question(game));
	assertEquals(3, prefs().getInt("MAX_EVER_QUESTION_SAVE_KEY", 0));
    }

    @Test
    public void enteringResumesAtTheSavedQuestion() {
	GameScene game = enterQuiz(5);
	assertTrue(shown(game, assets().startButtonRegion).isEmpty());
	assertEquals("gfx/5.png", question(game));
    }

    @Test
    public void lastRightAnswerGivesTheCertificateAndTheNextGameStartsOver() {
	GameScene game = enterQuiz(81);
	idle(3);
	tap(option(game, "Correct 81"));
	assertEquals(1, assets().finishSound.plays);
	assertEquals(1, shown(game, assets().certificateRegion).size());
	z2.b_2 name = (z2.b_2) game.touchAreas.get(game.touchAreas.size() - 2);
	z2.b_2 signature = (z2.b_2) game.children.get(game.children.size() - 2);

	// Blank input leaves the placeholder in the name and the signature empty.
	enterName(name, "   ");
	assertEquals("{Type Name here}", name.text);
	assertEquals("", signature.text);

	// The 27-character input is cut to its first 20 characters, and the signature reads "Prof. T"
	// over today's date in dd.MM.yy.
	enterName(name, "Abcdefghij Klmnopqrst Uvwxy");
	assertEquals("Abcdefghij Klmnopqrs", name.text);
	assertEquals("Prof. T\n" + new SimpleDateFormat("dd.MM.yy").format(new Date()), signature.text);

	// The menu button goes through the one-second loading scene; the next game shows Start again,
	// so finishing has reset the saved question.
	tap(shown(game, assets().menuButtonRegion).get(0));
	idle(1);
	assertTrue(current() instanceof MenuScene);
	game = play();
	assertEquals(1, shown(game, assets().startButtonRegion).size());
    }

    @Test
    public void rightAnswerAfter180SecondsAsksForARating() throws Exception {
	GameScene game = enterQuiz(2);
	Field lastRateCheck = GameScene.class.getDeclaredField("lastRateCheck");
	lastRateCheck.setAccessible(true);
	lastRateCheck.setLong(game, System.nanoTime() - 181_000_000_000L);
	idle(3);
	tap(option(game, "Correct 2"));
	ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
	idle(0);
	Intent rate = shadowOf(activity).getNextStartedActivity();
	assertEquals(Intent.ACTION_VIEW, rate.getAction());
	assertEquals("market://details?id=com.sinkalation.whatsnext", rate.getDataString());
    }

    @Test
    public void backGoesToTheMenuKeepingProgress() {
	enterQuiz(7);
	activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
	idle(1);
	assertTrue(current() instanceof MenuScene);
	assertEquals(7, prefs().getInt("CURRENT_QUESTION_SAVE_KEY", 0));
    }

    @Test
    public void enteringAsksForAdsConsentUntilAChoiceIsSaved() {
	enterQuiz(1);
	assertNull(ShadowAlertDialog.getLatestAlertDialog());
	prefs().edit().remove(MainActivity.PERSONALIZED_ADS_SAVE_KEY).commit();
	activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
	idle(1);
	play();
	assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }
}
