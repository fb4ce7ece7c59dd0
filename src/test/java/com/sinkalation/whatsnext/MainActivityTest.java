/*
 * Checks the launch path. Straight after setup the splash is on show; 2 simulated seconds later
 * the menu is current, its stage holds two items, and the master volume is 0.3, the value used
 * when nothing is saved.
 */
package com.sinkalation.whatsnext;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.scene.MenuScene;
import app.scene.SplashScene;

import java.time.Duration;

import manager.ResourcesManager;
import manager.SceneManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launchShowsSplashThenMenuAtStoredVolume() {
	Robolectric.buildActivity(MainActivity.class).setup();
	// setup() runs onCreate, which sets the splash synchronously, so no idling is needed before
	// this check.
	assertTrue(SceneManager.getInstance().getCurrentScene() instanceof SplashScene);

	shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
	MenuScene menu = (MenuScene) SceneManager.getInstance().getCurrentScene();
	assertEquals(2, ((s2.a_2) menu.childScene).items.size());
	assertEquals(0.3F, ResourcesManager.getInstance().engine.r().volume, 0.0001F);
    }
}
