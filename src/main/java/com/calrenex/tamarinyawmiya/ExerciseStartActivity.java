/*
 * Runs one workout session: onCreate loads the finish sound, builds a shuffled exercise list for
 * the saved difficulty and shows the first exercise with its looping animation and repetition
 * count. The done button shows a rest screen, and the rest countdown or the skip button moves on
 * to the next exercise, while the progress bar rises ten points per finished exercise. When the
 * count of shown exercises reaches the list length, done opens FinishExerciseActivity instead.
 * These steps share the exercise counter, the title index into exoTable and a static
 * CountDownTimer that each new rest replaces, and banner and interstitial ads load alongside.
 */
package com.calrenex.tamarinyawmiya;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.example.data.Exercise;
import com.example.data.SavingData;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class ExerciseStartActivity extends Activity {

	/**
	 * Cleared when the user confirms leaving, so an interstitial that finishes loading afterwards
	 * is not shown.
	 */
	boolean appNotClosed = true;
	/**
	 * indice picks the title from exoTable and advances once per displayExercise call, apart from
	 * exerciseNbr.
	 */
	int ads=0,indice=0;
         /**
          * Ten ordinal titles shown in place of each exercise's own name, chosen by position in
          * the session, so the title follows display order rather than which shuffled exercise is
          * on screen.
          */
         public String exoTable[] = {"التمرين الأول" , "التمرين الثاني",
                "التمرين الثالت","التمرين الرابع","التمرين الخامس",
                "التمرين السادس","التمرين السابع","التمرين الثامن",
                "التمرين التاسع","التمرين العاشر",};
	
	
	
	// The currently exercise
	private Exercise currentExercise;
	
	// Number of currently exercise
	private int exerciseNbr;

	// Maximum number of exercises for current difficulty
	private int maxExercises;
	
	// The current exercises object, used for getting later exercises
	private FitnessExercise myExercises;
	
	// Exercise image and animation view
	private ImageView imageview;
	private AnimationDrawable exerciseAnimation;			
	
	// Text view for exercise name
	private TextView txtExerciseName;
	
	// Text view for exercise details
	private TextView txtExerciseDetails;
	
	// Text view for rest time
	private TextView txtRestTime;	
	
	// Buttons
	private Button btnSkip;
	
	// Progress Bar
	private ProgressBar mProgress;
			
	// Sound  
	private SoundPool sp;
		
	// Countdowntimer is an abstract class, so extend and override it
	private static CountDownTimer countDownTimer = null;
	
	// How frequently do we get a message (in ms)
	private static final long interval = 500;
	
	// Start time of the countdown timer (in ms)
	private long startTime = 30000;
	
	// Is the activity in the background or foreground?
	private boolean activityState = false;
	
	// Sound Id
	private int finishSound = 0;
	
         private AdView mAdView;
 	
	InterstitialAd intersitial;

        /**
         * Builds the easy list of ten exercises, each pairing a localized name with the drawable
         * name of its animation and the repetition count shown to the user; each call makes a new
         * array, so shuffling one list leaves later calls unaffected.
         */
        private Exercise[] difficultyEasy()
	{
	    	Exercise[] newExercises = { 	new Exercise(getString(R.string.exercise_1), "alternateheels", 20), 
	    									new Exercise(getString(R.string.exercise_2), "crunch_leg_up", 20),
			   								new Exercise(getString(R.string.exercise_3), "crunch", 20),
			   								new Exercise(getString(R.string.exercise_4), "crunch_cycle", 10),
			   								new Exercise(getString(R.string.exercise_5), "armreaching", 20),
			   								new Exercise(getString(R.string.exercise_6), "flutterkicks", 40),
			   								new Exercise(getString(R.string.exercise_7), "legraises", 10),
			   								new Exercise(getString(R.string.exercise_8), "plank", 20),
			   								new Exercise(getString(R.string.exercise_9), "vcrunches", 10),
			   								new Exercise(getString(R.string.exercise_10), "verticalcrunches", 10),


	    									};
	    	
    		return newExercises;    		
	}

	/**
	 * Same ten exercises and drawables as the easy list with higher counts, e.g. flutterkicks
	 * rises from 40 to 60.
	 */
	private Exercise[] difficultyMedium()
	{
	    	Exercise[] newExercises = { 	new Exercise(getString(R.string.exercise_1), "alternateheels", 30), 
	    									new Exercise(getString(R.string.exercise_2), "crunch_leg_up", 40),
			   								new Exercise(getString(R.string.exercise_3), "crunch", 30),
			   								new Exercise(getString(R.string.exercise_4), "crunch_cycle", 20),
			   								new Exercise(getString(R.string.exercise_5), "armreaching", 40),
			   								new Exercise(getString(R.string.exercise_6), "flutterkicks", 60),
			   								new Exercise(getString(R.string.exercise_7), "legraises", 20),
			   								new Exercise(getString(R.string.exercise_8), "plank", 30),
			   								new Exercise(getString(R.string.exercise_9), "vcrunches", 20),
			   								new Exercise(getString(R.string.exercise_10), "verticalcrunches", 20),

	    									};
	    	
    		return newExercises;    		
	}
	
	/**
	 * Highest counts of the three lists; flutterkicks reaches 120 repetitions.
	 */
	private Exercise[] difficultyHard()
	{
	    	Exercise[] newExercises = { 	new Exercise(getString(R.string.exercise_1), "alternateheels", 60), 
	    									new Exercise(getString(R.string.exercise_2), "crunch_leg_up", 90),
			   								new Exercise(getString(R.string.exercise_3), "crunch", 60),
			   								new Exercise(getString(R.string.exercise_4), "crunch_cycle", 40),
			   								new Exercise(getString(R.string.exercise_5), "armreaching", 60),
			   								new Exercise(getString(R.string.exercise_6), "flutterkicks", 120),
			   								new Exercise(getString(R.string.exercise_7), "legraises", 40),
			   								new Exercise(getString(R.string.exercise_8), "plank", 40),
			   								new Exercise(getString(R.string.exercise_9), "vcrunches", 40),
			   								new Exercise(getString(R.string.exercise_10), "verticalcrunches", 40),

			   					
	    									};
	    	
    		return newExercises;    		
	}



     

    	
    /**
     * Switches the screen to exercise mode: hides the rest countdown, sets the title and
     * repetition text, then loads and starts the animation named by the exercise's image.
     */
    private void displayExercise()
    {
    	String name = currentExercise.getExerciseName();
    	String image = currentExercise.getExerciseLargeImagePath();
    	int length = currentExercise.getExerciseLength();  	
    	    	
    	imageview.setVisibility(View.VISIBLE);
    	txtExerciseDetails.setVisibility(View.VISIBLE);
    	txtRestTime.setVisibility(View.GONE);
    	btnSkip.setVisibility(View.VISIBLE);
    	   	    	
        // indice must stay below exoTable's length of ten, so a session may display at most ten
        // exercises.
        name = exoTable[indice];

    	txtExerciseName.setText(name);
        indice++;
        
    	// Puts the exercise's repetition count between the two fixed words, e.g. a length of 20
    	// shows 20.
    	txtExerciseDetails.setText("كررها " + " "+ length + " مرة  "); 
    	
    	// Looks the drawable up by its resource name at runtime; getIdentifier returns 0 when no
    	// drawable has that name.
    	int id = getResources().getIdentifier("" + image, "drawable", getPackageName());
     	// The drawable must be an animation list, because the cast that follows expects an
     	// AnimationDrawable.
     	imageview.setImageResource(id);
     	    	
     	// Get the drawable, which has been compiled to an AnimationDrawable object.
         exerciseAnimation = (AnimationDrawable) imageview.getDrawable();         
                
         // Start the animation (looped playback by default).
         exerciseAnimation.start();         
    }
    
    /**
     * Switches to rest mode, showing the countdown label instead of the repetition text, then lets
     * startingTimer decide whether a rest runs at all.
     */
    private void displayRestTime()
    {
    	imageview.setVisibility(View.VISIBLE);
    	txtRestTime.setVisibility(View.VISIBLE);
    	txtExerciseDetails.setVisibility(View.GONE);
    	btnSkip.setVisibility(View.VISIBLE);	  
    	
        startingTimer();  	    	       
    }
    
    /**
     * Ends the session: opens the finish screen and finishes this activity, so back does not
     * return to the completed workout.
     */
    private void finishedExerciseActivity()
    {			
   		Intent intent = new Intent(this, FinishExerciseActivity.class);
   		startActivity(intent);
   		finish();
    }
    
    /**
     * Resets the counter, builds and shuffles the list for the saved difficulty and shows the
     * first exercise, so exerciseNbr is 1 when the first workout appears.
     */
    private void initExercise()
    {    	
    	exerciseNbr = 0;
    	Exercise[] newExercises = loadExercises(SavingData.getDifficulty());
    	if (newExercises == null)
    	{
    		newExercises = difficultyEasy();
    	}
    	
    	myExercises = new FitnessExercise(newExercises);
    	myExercises.randomize();
    	
    	// maxExercises bounds both done and skipRestTime; with the built-in lists it is 10.
    	maxExercises = myExercises.nbrOfExercises();
    	    	    	
    	nextExercise();    	
    }

   
    
    /**
     * Cancels the previous timer so two countdowns cannot both call nextExercise, then starts a
     * new one for startTime; as the field is static, this also replaces a timer started by an
     * earlier instance of the activity.
     */
    private void initTimer()
    {
    	if (countDownTimer != null)
    	{
    		countDownTimer.cancel();
    	}
    	countDownTimer = new MyCountDownTimer(startTime, interval);

    	if (txtRestTime != null)  	
    	{
    		// Seeds the label before the first tick, e.g. 30000 ms shows 30.
    		txtRestTime.setText(String.valueOf(startTime/1000));
    	}
		countDownTimer.start();   	
    }
    
    /**
     * Maps the saved difficulty, stored as the id of the chosen radio button, to a new exercise
     * list; any other value falls back to the easy list.
     */
    private Exercise[] loadExercises(int difficulty)
    {
    	Exercise[] newExercises; 
        switch (difficulty)
        {
    	case R.id.radio_easy:
    		newExercises = difficultyEasy();
    		break;
    	case R.id.radio_medium:
    		newExercises = difficultyMedium();
    		break;
    	case R.id.radio_hard:
    		newExercises = difficultyHard();
    		break;
    	default:
    		newExercises = difficultyEasy();
    		break;
        }
        return newExercises;
    }
    
    /**
     * The SoundPool is created first because load needs it; the returned id is kept for onFinish.
     */
    private void loadSounds()  
    {
    	createSoundPoolWithConstructor();     	 	
        finishSound = sp.load(this, R.raw.finish, 1);
    }
    
    /**
     * Takes the next exercise from the shuffled list and shows it before incrementing exerciseNbr,
     * so exerciseNbr counts the exercises shown so far.
     */
    private void nextExercise()
    {
    	currentExercise = myExercises.nextExercise();
    	displayExercise();
    	exerciseNbr++;
    }
    
    /**
     * Rest time comes from settings in seconds: a nonzero value runs a countdown of rest times
     * 1000 ms, e.g. 15 gives 15000, while zero skips the rest and shows the next exercise at once.
     */
    private void startingTimer()
    {
        int rest = SavingData.getRestTime();

        if (rest != 0)
        {
        	startTime = rest * 1000; // Convert seconds to milliseconds    	    	
        	initTimer();
        }
        
        if (rest == 0)
        {
        	startTime = 0;
        	nextExercise();
        } 	
    }
    
    @SuppressWarnings("deprecation")
	protected void createSoundPoolWithConstructor() {
	    // Allows up to five sounds at once on the notification stream; this constructor is
	    // deprecated, hence the suppression.
	    sp = new SoundPool(5, AudioManager.STREAM_NOTIFICATION, 0);
	}

    
    /*****************
     * 
     * Activity Callbacks
     *
     *****************/

    @Override
    public void onPause(){
    super.onPause();
    // Marks the activity as in the background so onFinish skips the sound; the countdown keeps
    // running and still advances.
    activityState = true;
    }
    
    @Override
    public void onResume(){
    super.onResume();
    activityState = false;
    }
    
    @Override
    protected void onDestroy(){
    super.onDestroy();
    // Frees the pool that loadSounds created in onCreate.
    sp.release();
    }
    
    /**
     * Inner class, so it reads the activity's views, sound pool and state flag directly.
     */
    public class MyCountDownTimer extends CountDownTimer {

		public MyCountDownTimer(long startTime, long interval) {
			super(startTime, interval);
			
		}

		@Override
		public void onFinish() {
			// When the rest ends, plays the finish sound only in the foreground, then moves to the
			// next exercise.
			if (txtRestTime != null)  	
	    	{
				// Play audio
        	    {
    	    		// Play the file
    	    		if (finishSound != 0 && !activityState)
					{
					    // Full volume on both channels, priority 0, no loop and normal playback
					    // rate.
					    sp.play(finishSound, (float) 1.0, (float) 1.0, 0, 0, (float) 1.0);
					}					
        	    }   

				nextExercise();	    		
	    	}			  
		}

		@Override
		public void onTick(long millisUntilFinished) {
			if (txtRestTime != null)  	
	    	{
	    		// Adds a second before dividing so the label rounds up: 29500 ms left shows 30,
	    		// and 400 ms left shows 1 rather than 0.
	    		txtRestTime.setText(""+(millisUntilFinished + 1000)/1000);
	    	}
		}
	}
    

    
    /**************
     * 
     * Buttons
     * 
     **************/
    public void done(View view)
    {    	
		// Progress is ten points per exercise shown, e.g. after the third it reads 30; below
		// maxExercises a rest starts, otherwise the bar reaches 100 and the finish screen opens.
		if (exerciseNbr < maxExercises)
		{
    		mProgress.setProgress(exerciseNbr*10);
    		displayRestTime();
		}
		else
		{
    		mProgress.setProgress(exerciseNbr*10);
			finishedExerciseActivity();
		}
    }    
    
    /**
     * The timer is cancelled first. Otherwise its onFinish would call nextExercise a second time.
     * On the last exercise there is nothing to skip to.
     */
    public void skipRestTime(View view)
    {    	
    	//Cancel the timer
    	if (countDownTimer != null)
    	{
    		countDownTimer.cancel();
    	}
    	if (exerciseNbr < maxExercises)
    	{
    		nextExercise();
    	}
    }
	
	@Override
	public void onBackPressed() {	
		// Asks for confirmation before leaving; the dialog cannot be dismissed by touching outside
		// it.
		new AlertDialog.Builder(this)
	    .setMessage(R.string.are_you_sure)
	    .setCancelable(false)
	    .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
	        public void onClick(DialogInterface dialog, int id) {
	        	//Cancel the timer
	        	if (countDownTimer != null)
	        	{
	        		// Stops the shared timer so its onFinish cannot advance an activity that is
	        		// closing.
	        		countDownTimer.cancel();
	        	}
	        	
	        	appNotClosed = false;
	            ExerciseStartActivity.this.finish();
	        }
	    })
	    .setNegativeButton(R.string.no, null)
	    .show();	}
	
	

	/**
	 * Binds the views, loads the banner and font, loads the sound before initExercise shows the
	 * first exercise, and starts the interstitial load last.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.exercise_start);
		
		// Connect layout elements to objects
        imageview = (ImageView) findViewById(R.id.imageView);
        txtExerciseName = (TextView) findViewById(R.id.txtExerciseName);
        txtExerciseDetails = (TextView) findViewById(R.id.txtExerciseDetails);
        txtRestTime = (TextView) findViewById(R.id.txtRestTime);
        btnSkip = (Button) findViewById(R.id.btnSkip);
        mProgress = (ProgressBar) findViewById(R.id.progressBar);
        mAdView = (AdView) findViewById(R.id.adViewad);
        AdRequest adRequest = new AdRequest.Builder().build();
    	mAdView.loadAd(adRequest);
        
    	Typeface tf = Typeface.createFromAsset(getAssets(), "Fonts/DroidKufi-Regular.ttf");
    	
    	btnSkip.setTypeface(tf);
    	txtExerciseDetails.setTypeface(tf);
    	txtExerciseName.setTypeface(tf);

        loadSounds();
        initExercise();
        intersitial = new InterstitialAd(this);
        intersitial.setAdUnitId(getString(R.string.admob_intertestial_id));
        intersitial.loadAd(new AdRequest.Builder().build());
        displayInterstitial();
	}
	
	/**
	 * Registers a listener that shows the interstitial as soon as it loads, unless the user has
	 * already confirmed leaving.
	 */
	public void displayInterstitial() 
	{ 		
		intersitial.setAdListener(new AdListener() {

		    @Override
		    public void onAdLoaded() {
		        if (intersitial.isLoaded()) {
		            if(appNotClosed) {  
		            
		                intersitial.show();
		            }
		        }
		    }
		});
    }	

	
}
