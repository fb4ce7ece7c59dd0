/*
 * Main menu. It draws a background and a two-item menu whose presses arrive in v: item 0 opens the
 * game scene and item 1 opens an options dialog. The dialog edits a 0 to 100 volume, which
 * applyVolume scales to 0 to 1, passes to the game object and stores in preferences. onEnter reads
 * the stored value back each time the menu appears, using 30 when none is stored.
 */
package app.scene;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import base.BaseScene;

import com.google.ads.consent.ConsentInformation;
import com.sinkalation.whatsnext.MainActivity;

import manager.SceneManager;

import x2.e_2;

public class MenuScene extends BaseScene
	implements s2.a_2.a_3 {

    private static final String SOUND_VOLUME_SAVE_KEY = "SOUND_VOLUME_SAVE_KEY";

    private s2.a_2 menuStage;
    /**
     * SeekBar progress, 0 to 100 because the bar keeps its default maximum; it is also the value
     * that is stored.
     */
    private int volume;
    private SharedPreferences prefs;


    private void showOptionsDialog() {
	AlertDialog.Builder alert = new AlertDialog.Builder(activity);
	alert.setTitle("Options");
	alert.setMessage("Sound volume");
	LinearLayout layout = new LinearLayout(activity);
	layout.setOrientation(LinearLayout.VERTICAL);
	final SeekBar volumeBar = new SeekBar(activity);
	volumeBar.setProgress(volume);
	layout.addView(volumeBar);
	Button adsSettingsButton = new Button(activity.getApplicationContext());
	adsSettingsButton.setTransformationMethod(null);
	adsSettingsButton.setText("Change Ads settings");
	adsSettingsButton.setOnClickListener(new View.OnClickListener() {
	  @Override
	  public void onClick(View view) {
	      openAdsSettings();
	  }
	});
	// The ads settings button is added only when this consent check returns true; it forwards to
	// MainActivity.showAdsConsent.
	if(ConsentInformation.getInstance(activity).h())
	  layout.addView(adsSettingsButton);
	alert.setView(layout);
	alert.setPositiveButton(
		"Ok", new DialogInterface.OnClickListener() {
		    @Override
		    public void onClick(DialogInterface dialog, int whichButton) {
			// Only OK applies the new position; Cancel keeps the previous volume.
			volume = volumeBar.getProgress();
			applyVolume(volume);
		    }
		});
	alert.setNegativeButton(
		"Cancel", new DialogInterface.OnClickListener() {
		    @Override
		    public void onClick(DialogInterface dialog, int whichButton) {
			// Canceled.
		    }
		});
	alert.show(); 
	}

    private void openAdsSettings() {



      ((MainActivity)activity).showAdsConsent();
    }
    private void addBackground() {
	e_2 background = new e_2(240.0F, 400.0F,
		assets.menuBackgroundRegion, batch) {
		    @Override
		    protected void v0(
			    U2.d_2 gl, h2.b_2 camera) {
			super.v0(gl, camera);
			gl.l();
		    }
	};
	e0(background);
    }

    private void buildMenuButtons() {
	menuStage = new s2.a_2(camera);
	menuStage.p(0, 0);
	v2.b_2 playItem =
	    new v2.b_2(new u2.b_2(0,
		assets.playRegion, batch), 1.2F, 1.0F);
	v2.b_2 optionsItem =
	    new v2.b_2(new u2.b_2(1,
		assets.optionsRegion, batch), 1.2F, 1.0F);
	menuStage.a1(playItem);
	menuStage.a1(optionsItem);
	menuStage.b1();
	menuStage.T0(false);
	optionsItem.p(optionsItem.P(), optionsItem.U() - 10F);
	// Registers this scene as the listener, so item presses reach v.
	menuStage.e1(this);
	U0(menuStage);
    }
    private void applyVolume(int vol) {
          // Divides by 100 as a float, e.g. 30 becomes 0.3.
          game.r().e(vol/100f);

	// Save new settings
	prefs.edit().putInt(SOUND_VOLUME_SAVE_KEY, vol).commit();
    }

    @Override
    public void onEnter() {
	addBackground();
	buildMenuButtons();
	// prefs must be assigned before applyVolume, because applyVolume writes to it.
	prefs = activity.getPreferences(Activity.MODE_PRIVATE);
	// Read and restore last state of volume
	volume = prefs.getInt(SOUND_VOLUME_SAVE_KEY, 30);
	applyVolume(volume);
    }

    @Override
    public void onExit() {

    }

    @Override
    public SceneManager.SceneType getSceneType() {
	return SceneManager.SceneType.SCENE_MENU;
    }

    @Override
    public void onBackPressed() {
	// Ends the whole process instead of returning to an earlier scene.
	System.exit(0);
    }

    @Override
    public boolean v(s2.a_2 stage, u2.a_2 button, float localX,
	    float localY) {
	// The ids match the first argument given to each item in buildMenuButtons: 0 for play, 1 for
	// options.
	switch(button.x()) {
	case 0:
	    SceneManager.getInstance().loadGameScene(game, false);
	    return true;
	case 1:
	    // The dialog is built inside runOnUiThread because it creates Android views.
	    activity.runOnUiThread(new Runnable() {
		  @Override
		  public void run() {
		    showOptionsDialog();
		  }
	    });
	    return true;
	default:
	    return false;
	}
    }
}
