/*
 * Runs the quiz. Each of 81 questions shows three sequence images and four shuffled options, all
 * taken from that question's own image. onEnter restores progress from the activity's preferences,
 * then either waits for the start button or resumes the saved question. loadQuestion builds the
 * sprites and advances currentQuestion. onOptionTapped judges each tap: it loads the next
 * question, restarts at question 1 after two misses, or shows a certificate after the last
 * question. answerLocked is shared by the tap handler and loadQuestion's delayed callback, and it
 * decides whether a tap counts.
 */
package app.scene;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.widget.EditText;

import base.BaseScene;

import com.sinkalation.whatsnext.MainActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import manager.SceneManager;

import p2.f_2;

import x2.e_2;

public class GameScene extends BaseScene {

    /**
     * Preference keys for the progress that onEnter restores. Every write below uses commit, so
     * each value is stored before the call returns.
     */
    private static final String CURRENT_QUESTION_SAVE_KEY = "CURRENT_QUESTION_SAVE_KEY";
    private static final String MAX_EVER_QUESTION_SAVE_KEY = "MAX_EVER_QUESTION_SAVE_KEY";
    private static final String EVER_COMPLETED_PUZZLE_SAVE_KEY = "EVER_COMPLETED_PUZZLE_SAVE_KEY";
    private static final String WRONG_ATTEMPTS_SAVE_KEY = "WRONG_ATTEMPTS_SAVE_KEY";

    private List<e_2> optionSprites;
    private List<e_2> sequenceSprites;
    /**
     * Hint text keyed by the question number as a string. onOptionTapped looks it up using the
     * number taken from the correct option's label, and a question without an entry shows no hint.
     */
    private Map<String, String> answerHints;
    private z2.b_2 nameLabel;
    private z2.b_2 signatureLabel;
    private e_2 questionBanner;
    private boolean initialized = false;
    /**
     * Static, so the lock is shared by every GameScene instance. It is set when an answer is
     * accepted or the run restarts, and it is cleared only by the delayed callback in
     * loadQuestion.
     */
    private static boolean answerLocked;
    private boolean pendingReset;
    private boolean completed = false;
    /**
     * Holds the question that the next loadQuestion call will show, not the one on screen, because
     * loadQuestion advances it after building the sprites.
     */
    private int currentQuestion = 1;
    /**
     * Highest question reached so far. It is only raised and saved, never reset, so it survives
     * restarts after two misses.
     */
    private int maxQuestion = 1;
    private boolean everCompleted = false;
   private final int questionCount = 81;
    private final SharedPreferences prefs; 
    /**
     * Start of the interval for the rating prompt, first set when the scene is created;
     * onOptionTapped compares System.nanoTime against it.
     */
    private long lastRateCheck = System.nanoTime();
    /**
     * Counts misses since the last restart or completion. A correct answer does not reset it, so
     * two misses on different questions also end the run.
     */
    private int wrongAttempts = 0;



    /**
     * The hint map and prefs are assigned before initialized is set and onEnter is called
     * directly. onEnter uses both, and it ignores any call made while initialized is still false.
     */
    public GameScene() {

	answerHints = new HashMap<String, String>(100);
        initialized = true;
	prefs = activity.getPreferences(Activity.MODE_PRIVATE);
        camera.a0(-100, 100);
        onEnter();
    }

    /**
     * The flag is not read; this constructor behaves exactly like the no-argument one.
     */
    public GameScene(boolean reload) {
	this();
    }



    /**
     * Also clears completed and pendingReset. Each call puts the same keys, so calling it again
     * leaves the map as it was.
     */
    private void initHints() {
	completed = false;
	pendingReset = false;


	answerHints.put("1", "Rainbow colors - Red, Orange, Yellow, Green...");
	answerHints.put("3", "Butterfly life cycle");
	answerHints.put("4", "Four gospels");
	answerHints.put("8", "Squares");
	answerHints.put("9", "Skip two letters on alphabet");
	answerHints.put("10", "World cup winners since 2002");
	answerHints.put("12", "Sunday, Monday, Tuesday, Wednesday");
	answerHints.put("13", "Prime numbers");
	answerHints.put("14", "Playing cards");
	answerHints.put("15", "Food chain");
	answerHints.put("17", "Greek alphabet first letters");
	answerHints.put("18", "Increase in worth/value");
	answerHints.put("19", "Music notation");
	answerHints.put("20", "Chess piece values");
	answerHints.put("21", "Human dentition");
	answerHints.put("22", "Numerical prefixes (Greek/Science)");
	answerHints.put("23", "Numerical prefixes (Greek/Science)");
	answerHints.put("25", "Fisrt elements");
	answerHints.put("27", "BODMAS");
	answerHints.put("28", "Fobonacci numbers");
	answerHints.put("29", "QWERTY keyboard");
	answerHints.put("30", "Time");
	answerHints.put("36", "Months");
	answerHints.put("37", "Old numbers");
	answerHints.put("38", "Division");
	answerHints.put("39", "Four stroke engine cycle");
	answerHints.put("40", "Parts of a fruit");
	answerHints.put("41", "Plant cell");
	answerHints.put("42", "UN Secretary General history");
	answerHints.put("81", "Maslow's hierarchy of needs");
    }




    /**
     * Saves the question before advancing it. Example: with currentQuestion 5, it saves 5, reads
     * "5.png", labels the correct option "Correct 5" and leaves currentQuestion at 6. A later
     * onEnter then reads the saved 5 and shows the same question again.
     */
    private void loadQuestion() {

    final int questionNumber = currentQuestion;
    prefs.edit().putInt(CURRENT_QUESTION_SAVE_KEY, currentQuestion).commit();
    maxQuestion = Math.max(currentQuestion, maxQuestion);
    prefs.edit().putInt(MAX_EVER_QUESTION_SAVE_KEY, maxQuestion).commit();

    // Indices 0 to 2 feed the sequence sprites, 4 the correct option and 5 to 7 the wrong ones;
    // index 3 is not read here.
    T2.c_2 atlas = assets.loadQuestionRegion(currentQuestion + ".png");

    // Sequence images slide in from the right
    e_2 sequence1 = new e_2(83.0F, 557.0F, 
	    atlas.e(0), batch);
    e0(sequence1);
    sequence1.w0(new f_2(1.0F, 600.0F
	    , 557.0F, sequence1.P()
	    , sequence1.U()));
    e_2 sequence2 = new e_2(239.0F, 557.0F, 
	    atlas.e(1), batch);
    e0(sequence2);
    sequence2.w0(new f_2(1.75F, 650.0F, 
		557.0F, sequence2.P()
		, sequence2.U()));
    e_2 sequence3 = new e_2(397.0F, 557.0F, 
	    atlas.e(2), batch);
    e0(sequence3);
    sequence3.w0(new f_2(2.5F, 850.0F, 
		557.0F, sequence3.P()
		, sequence3.U()));
    sequenceSprites = new ArrayList<e_2>(3);
    sequenceSprites.add(sequence1);
    sequenceSprites.add(sequence2);
    sequenceSprites.add(sequence3);
    // One correct option and three wrong ones
    e_2 correct = new e_2(0.0F, 0.0F, 
	    atlas.e(4), batch) {
	@Override
	public boolean J(E2.a_2 event, float x, float y) {
	    if(event.g()) {
		onOptionTapped(this);
		return true;
	    }
	    return false;
	}
    };
    R0(correct);
    // The question number follows a space in the label. onOptionTapped splits on that space to
    // tell right from wrong and to find the hint.
    correct.B0("Correct " + currentQuestion);
    e_2 wrongOpt1 = new e_2(0.0F, 0.0F, 
	    atlas.e(5), batch) {
	@Override
	public boolean J(E2.a_2 event, float x, float y) {
	    if(event.g()) {
		onOptionTapped(this);
		return true;
	    }
	    return false;
	}
    };
    R0(wrongOpt1);
    wrongOpt1.B0("Wrong");
    e_2 wrongOpt2 = new e_2(0.0F, 0.0F, atlas.e(6), batch) {
	@Override
	public boolean J(E2.a_2 event, float x, float y) {
	    if(event.g()) {
		onOptionTapped(this);
		return true;
	    }
	    return super.J(event, x, y);
	}
    };
    R0(wrongOpt2);
    wrongOpt2.B0("Wrong");
    e_2 wrongOpt3 = new e_2(0.0F, 0.0F, atlas.e(7), batch) {
	@Override
	public boolean J(E2.a_2 event, float x, float y) {
	    if(event.g()) {
		onOptionTapped(this);
		return true;
	    }
	    return super.J(event, x, y);
	}
    };
    R0(wrongOpt3);
    wrongOpt3.B0("Wrong");
    optionSprites = new ArrayList<e_2>(4);
    optionSprites.add(correct);
    optionSprites.add(wrongOpt1);
    optionSprites.add(wrongOpt2);
    optionSprites.add(wrongOpt3);
    // Shuffling before placement puts the correct option in a random one of the four fixed
    // positions below, which form a 2 by 2 grid.
    Collections.shuffle(optionSprites);
    optionSprites.get(0).p(143F, 319F);
    optionSprites.get(1).p(343F, 319F);
    optionSprites.get(2).p(143F, 87F);
    optionSprites.get(3).p(343F, 87F);
    // Runs after a 3-second delay. Clearing answerLocked here is what lets taps count again, so a
    // tap before this callback runs is still ignored after an accepted answer or a restart.
    x0(new l2.b_2(3F, new l2.a_2() {
      @Override
      public void a(l2.b_2 t) {
	   Iterator<e_2> i = optionSprites.iterator();
	   while(i.hasNext()) {
	       o2.a_2 opt = i.next();
	       if(!opt.M())
		   e0(opt);
	       answerLocked = false;
	   }
	   questionBanner = new e_2(240F, 200F, 
	       assets.questionBannerRegion, batch);
	   final z2.b_2 bannerText = new z2.b_2(
	       240.0F, 300.0F, assets.questionFont,
	       "Question " + questionNumber, new z2.c_2(b3.a_2.CENTER), batch);
	   questionBanner.e0(bannerText);
	    e0(questionBanner);
            // Fade out the question banner
	    x0(new l2.b_2(1F, new l2.a_2() {
		@Override
		public void a(l2.b_2 t) {
		      bannerText.w0(new p2.d_2(1.5F));
		      questionBanner.w0(new p2.d_2(1.8F));
		      x0(new l2.b_2(4F, new l2.a_2() {
			  @Override
			  public void a(l2.b_2 t) {
			      bannerText.i0();
			      questionBanner.i0();
			  }
		      }));
		}
	    }));
       }
    }));
    // Setting up next question
    if(currentQuestion < questionCount) {
	currentQuestion++;
	completed = false;
    } else if(currentQuestion == questionCount) {
	currentQuestion = 1;
	completed = true;
    }
}
private void playGameOverSound() {
	e2.a_2 sound = assets.gameOverSound;

	// Skip if the sound is missing
	if (sound != null) {
		sound.f();
	}
}
private void playWrongSound() {
	e2.a_2 sound = assets.wrongSound;

	// Skip if the sound is missing
	if (sound != null) {
		sound.f();
	}
}
private void playCorrectSound() {
	e2.a_2 sound = assets.correctSound;

	// Skip if the sound is missing
	if (sound != null) {
		sound.f();
	}
}
private void playFinishSound() {
	e2.a_2 sound = assets.finishSound;

	// Skip if the sound is missing
	if (sound != null) {
		sound.f();
	}
}

    /**
     * Opened by a tap on the certificate's name label. The dialog is built inside runOnUiThread
     * because it creates Android views, and setCancelable(false) means only its two buttons close
     * it.
     */
    private void showNameDialog() {


	activity.runOnUiThread(new Runnable() {

	    @Override
	    public void run() {
		final EditText input = new EditText(activity);
		new AlertDialog.Builder(activity)
		    .setTitle("Genius!")
		    .setMessage("Congratulations!\n" +
			"Enter your name for your certificate")
		    .setIcon(android.R.drawable.ic_dialog_info)
		    .setCancelable(false)
		    .setView(input)
		    .setPositiveButton(
			android.R.string.ok, 
			new DialogInterface.OnClickListener() {
			    @Override
			    public void onClick(DialogInterface dialog,
				    int whichButton) {
				String name = input.getText().toString();
				if(name != null) {
				    // Capped at 20 characters, matching the 20-character template of nameLabel.
				    if(name.length() > 20)
					name = name.substring(0, 20).trim();
				    // A name of 20 characters or fewer keeps its surrounding spaces, because only
				    // this check trims it. A blank name leaves both labels unchanged.
				    if(!name.trim().isEmpty()) {
					nameLabel.c1(name);
					// The signature label gets the fixed signer text plus today's date as day,
					// month and two-digit year.
					String today = new SimpleDateFormat(
						"dd.MM.yy").format(new Date());
					signatureLabel.c1("Prof. T\n" + today);
				    }
				}
			    }
			})
		    .setNegativeButton(
			android.R.string.cancel, 
			new DialogInterface.OnClickListener() {
			    @Override
			    public void onClick(DialogInterface dialog, 
				    int whichButton) {
				// Cancelling leaves the labels as they were; nameLabel can be tapped again.
				dialog.cancel();
			    }
		    }).create().show();
	    }
	});
    }

   /**
    * Called only when the saved question is 1. A press on the start button acts on the intro
    * sprite and the button itself, then calls loadQuestion, so the first question waits for the
    * player.
    */
   private void showStartButton() {
	final e_2 introSprite =
	    new e_2(240F, 400F, 
		assets.introRegion, batch);
	final x2.c_2 startButton =
	    new x2.c_2(354F, 38F, 
		assets.startButtonRegion, batch) {

	    @Override
	    public boolean J(E2.a_2 event, float x, float y) {
		if(event.g()) {
		    if(!introSprite.u()) {
			introSprite.i0();
			introSprite.c();
		    }
		    GameScene.this.Z0(this);
		    i0();
		    if(!u())
			c();
		    loadQuestion();
		}
		return super.J(event, x, y);
	    }
	};
	R0(startButton);
	e0(introSprite);
	e0(startButton);
    }
    /**
     * Hands off to MainActivity on the UI thread. onOptionTapped calls it at most once per
     * 180-second window.
     */
    private void showRateDialog() {
    activity.runOnUiThread(new Runnable() {
      @Override
      public void run() {
        ((MainActivity)activity).showRateDialog();
      }
    });
  }

    /**
     * Decides the outcome of a tap on any option. A miss counts toward the two-miss restart. A
     * correct answer shows its hint and clears the sprites, then either loads the next question
     * or, after the last one, builds the certificate screen.
     */
    private void onOptionTapped(e_2 tapped) {

		// Ignore double taps
		if(answerLocked)
			return;
		// Check if right one
		String label = tapped.n0().toString().split(" ")[0];
		if(!label.equals("Correct"))
		{
			wrongAttempts++; 

			// Second miss: restart at question 1. The lock is set first so taps during the
			// teardown are ignored, and loadQuestion then saves 1 as the current question.
			// Example: a miss on question 7 makes the count 1, and a miss on question 12 makes it
			// 2, which restarts the run.
			if (wrongAttempts >= 2) 
			{
				currentQuestion = 1;
				wrongAttempts = 0;
				answerLocked = true;
				clearSequence();
				clearOptions();
				loadQuestion();
				playGameOverSound();
			} 
			else 
			{
				playWrongSound();
			}

			// Save PREFERENCE changes to file
			prefs.edit().putInt(WRONG_ATTEMPTS_SAVE_KEY, wrongAttempts).commit();
			return;
		}

		// Locking before the teardown means a second tap is ignored until loadQuestion's delayed
		// callback unlocks.
		answerLocked = true;	

		// The second token is the question number: "Correct 13" gives "13", whose hint is "Prime
		// numbers".
		label = tapped.n0().toString().split(" ")[1];
		String explanation = answerHints.get(label);

		if(explanation != null && !explanation.trim().isEmpty()) {
			((Z2.a_2)activity).g(explanation, 0, 0, -45);
		}
    
			// Remove the sequence and option sprites
			clearSequence();
			clearOptions();

			// Last question answered: show the certificate
			if(completed && currentQuestion == 1)
			{

				playFinishSound();
				wrongAttempts = 0;

				// Save PREFERENCE changes to file
				prefs.edit().putInt(WRONG_ATTEMPTS_SAVE_KEY, wrongAttempts).commit();

				// Saving question 1 makes the next onEnter show the start button, beginning a new
				// run.
				currentQuestion = 1;
				// Save PREFERENCE changes to file
				prefs.edit().putInt(CURRENT_QUESTION_SAVE_KEY, currentQuestion).commit();

				prefs.edit().putBoolean(EVER_COMPLETED_PUZZLE_SAVE_KEY, true).commit();
				e_2 certificate = new e_2(240F, 400F, 
						assets.certificateRegion, batch);
				e0(certificate);
				// Created with a 20-digit template, then given a prompt text. Tapping it opens
				// showNameDialog, so the name can be entered or changed repeatedly.
				nameLabel = new z2.b_2(240F, 500F, 
						assets.certificateFont, "{12345678901234567890}",
						new z2.c_2(b3.a_2.CENTER), batch) {
							@Override
							public boolean J(E2.a_2 event, float x, float y) {
								if(event.g()) {
									showNameDialog();
									return true;
								}
								return super.J(event, x, y);
							}
						};
				nameLabel.c1("{Type Name here}");
				e0(nameLabel);
				R0(nameLabel);
				signatureLabel = new z2.b_2(360F, 330F,
						assets.certificateFont, "{12345678901234567890}",
						new z2.c_2(b3.a_2.LEFT), batch);
				// Stays empty until showNameDialog accepts a non-blank name.
				signatureLabel.c1("");
				e0(signatureLabel);
				final x2.c_2 menuButton = new x2.c_2(240F, 38F, 
						assets.menuButtonRegion, batch) {

					@Override
					public boolean J(E2.a_2 event, float x, float y) {
						if(event.g()) {
							i0();
							c();
							SceneManager.getInstance().loadMenuScene(game, false);
							return true;
						}
						return false;
					}
				};
				R0(menuButton);
				e0(menuButton);
			}
			else
			{
				playCorrectSound();
				loadQuestion();
			}

			// 180 seconds in nanoseconds
			if(System.nanoTime() - lastRateCheck > 1.8E11) 
			{
		      	  showRateDialog();
		      	  lastRateCheck = System.nanoTime();
			}
		
    }

    /**
     * Needs the list that loadQuestion creates. The list is emptied afterwards, so a second call
     * does nothing until loadQuestion fills it again.
     */
    private void clearOptions() {
	Iterator<e_2> i = optionSprites.iterator();
	while(i.hasNext()) {
	    e_2 s = i.next();
	    s.p(-500F, -500F);
	    Z0(s);
	    s.i0();
	    s.c();
	}
	optionSprites.clear();
    }
    /**
     * Same pattern as clearOptions, for the three sequence sprites.
     */
    private void clearSequence() {
	Iterator<e_2> i = sequenceSprites.iterator();
	while(i.hasNext()) {
	    e_2 s = i.next();
	    s.p(-500F, -500F);
	    Z0(s);
	    s.i0();
	    s.c();
	}
	sequenceSprites.clear();
    }
    private void addBackground() {
	e_2 background = new e_2(240.0F, 400.0F, 
		assets.gameBackgroundRegion, batch) {
		    @Override
		    protected void v0(
			    U2.d_2 gl,
			    h2.b_2 camera) {
			super.v0(gl, camera);
			gl.l();
		    }
	};
	e0(background);
    }

    @Override
    public void onEnter() {
	// Any call made before the constructor sets initialized does nothing, since answerHints and
	// prefs may not exist yet.
	if(!initialized)
	    return;
	initHints();
	addBackground();
	// The defaults give a new player question 1, question 1 as the highest reached, no completion
	// and no misses.
	currentQuestion = 
	    prefs.getInt(CURRENT_QUESTION_SAVE_KEY, 1);
	maxQuestion = 
	    prefs.getInt(MAX_EVER_QUESTION_SAVE_KEY, 1);
	everCompleted = 
	    prefs.getBoolean(EVER_COMPLETED_PUZZLE_SAVE_KEY, false);
	wrongAttempts = 
    	prefs.getInt(WRONG_ATTEMPTS_SAVE_KEY, 0);

	// A saved question of 1 means a new, finished or restarted run, so the start button is shown;
	// any other value loads that question at once.
	if(currentQuestion == 1)
	    showStartButton();
	else
	    loadQuestion();
	activity.runOnUiThread(new Runnable() {
	  @Override
	  public void run() {
	    ((MainActivity)activity).onGameStarted();
	  }
        });
    }
    @Override
    public void onExit() {
	// Passes the camera null and the point 240, 400, the same point the full-screen sprites in
	// these scenes are placed at.
	camera.Y(null);
	camera.X(240F, 400F);
    }

    @Override
    public SceneManager.SceneType getSceneType() {
	return SceneManager.SceneType.SCENE_GAME;
    }

    /**
     * Returns to the menu. Progress already committed by loadQuestion and onOptionTapped is kept.
     */
    @Override
    public void onBackPressed() {

	SceneManager.getInstance().loadMenuScene(game, false);
    }
}
