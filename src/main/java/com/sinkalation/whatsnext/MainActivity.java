/*
 * Boots the app by building the camera and engine, handing them to ResourcesManager and asking
 * SceneManager for the splash, whose timer later brings in the menu. After that the activity only
 * routes input: back key presses go to whichever scene SceneManager holds. The quiz scene calls
 * onGameStarted and showRateDialog. The ads choice is kept in the activity's private preferences
 * under PERSONALIZED_ADS_SAVE_KEY, where the options dialog in the menu also writes it.
 */
package com.sinkalation.whatsnext;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;

import com.google.ads.consent.ConsentInformation;

import manager.ResourcesManager;
import manager.SceneManager;

/**
 * Starts the engine on a 480 x 800 camera, shows the splash and then the menu, and hands the back
 * key to the scene on show.
 */
public class MainActivity extends Z2.a_2 {

    /** True for personalised ads, false for non-personalised; absent until the user chooses. */
    public static final String PERSONALIZED_ADS_SAVE_KEY = "PERSONALIZED_ADS_SAVE_KEY";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	// The camera and engine must exist before prepareManager, because every BaseScene copies them
	// out of ResourcesManager in its constructor.
	h2.b_2 camera = new h2.b_2(0, 0, 480, 800);
	k2.a_2 engine = new k2.a_2();
	// engine.s() is the engine's buffer manager, which every scene later reads as batch.
	ResourcesManager.prepareManager(engine, this, camera, engine.s());
	// Must follow prepareManager, since the splash scene built here reads the shared fields at
	// once.
	SceneManager.getInstance().createSplashScene(engine);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
	// Returning true consumes the key, so back never finishes the activity; what it does is up to
	// the scene on show, and GameSceneTest shows the quiz going back to the menu. getCurrentScene
	// is set in onCreate, so it is not null here.
	if(keyCode == KeyEvent.KEYCODE_BACK) {
	    SceneManager.getInstance().getCurrentScene().onBackPressed();
	    return true;
	}
	return super.onKeyDown(keyCode, event);
    }

    /** Runs each time the quiz is entered: asks about ads while consent applies and none is saved. */
    public void onGameStarted() {
	// Both must hold: consent applies and no choice is saved. Only the key's presence is tested,
	// not its value, so after either button has been clicked once, later entries stay silent.
	if(ConsentInformation.getInstance(this).h()
		&& !getPreferences(MODE_PRIVATE).contains(PERSONALIZED_ADS_SAVE_KEY))
	    showAdsConsent();
    }

    public void showAdsConsent() {
	new AlertDialog.Builder(this)
	    .setTitle("Ads settings")
	    .setMessage("This free game shows ads. Would you like them personalised?")
	    .setPositiveButton("Personalised ads", saveAdsChoice(true))
	    .setNegativeButton("Non-personalised ads", saveAdsChoice(false))
	    .show();
    }

    /**
     * One factory serves both buttons; personalized is captured, so each listener saves its own
     * value. commit writes synchronously, so the contains() check in onGameStarted sees the choice
     * straight away.
     */
    private DialogInterface.OnClickListener saveAdsChoice(final boolean personalized) {
	return new DialogInterface.OnClickListener() {
	    @Override
	    public void onClick(DialogInterface dialog, int whichButton) {
		getPreferences(MODE_PRIVATE).edit()
		    .putBoolean(PERSONALIZED_ADS_SAVE_KEY, personalized).commit();
	    }
	};
    }

    public void showRateDialog() {
	new AlertDialog.Builder(this)
	    .setTitle("Rate")
	    .setMessage("Enjoying the game? Please rate it.")
	    .setPositiveButton("Rate now", new DialogInterface.OnClickListener() {
		@Override
		public void onClick(DialogInterface dialog, int whichButton) {
		    startActivity(new Intent(Intent.ACTION_VIEW,
			Uri.parse("market://details?id=" + getPackageName())));
		}
	    })
	    .setNegativeButton("Later", null)
	    .show();
    }
}
