/*
 * Shows the completion screen after a workout: onCreate stores today's date through DBAdapter,
 * styles the texts with the bundled font and loads a banner and an interstitial ad. The
 * interstitial appears once loaded unless back has already been pressed.
 */
package com.calrenex.tamarinyawmiya;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.example.database.DBAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class FinishExerciseActivity extends Activity {

	private TextView textViewFinishMessage;
	private AdView mAdView;
	private DBAdapter db;
	InterstitialAd intersitial;
	boolean appNotClosed = true;
	
		
	/**
	 * Returns to the main menu; FLAG_ACTIVITY_CLEAR_TOP removes the activities above MainActivity
	 * in the task instead of stacking another menu on top.
	 */
	public void goToMenu(View view)
    {
        Intent intent = new Intent(this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);               
    }
	
	
	
    // Add One Date to database 
    public void insertDate(String MyDate)
	{    		
		// Opens and closes the database around each insert, so no connection stays open between
		// calls.
		db.open();
		db.insertDate(MyDate);
		db.close();
	}
    
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Set after super, which finishes the activity, so an ad that loads later is not shown.
		appNotClosed = false;
      }
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_finish_exercise);
		
		textViewFinishMessage = (TextView) findViewById(R.id.textViewFinishMessage);
		textViewFinishMessage.setText(getString(R.string.finish_exercise_text));
		
		// Font
		TextView txtExerciseName = (TextView) findViewById(R.id.txtExerciseName);
	   	Button btnMenu = (Button) findViewById(R.id.btnMenu);
		// Load ADMOB
	   	mAdView = (AdView) findViewById(R.id.adViewad);
        AdRequest adRequest = new AdRequest.Builder().build();
    	mAdView.loadAd(adRequest);
	    
	    // Database
		db = new DBAdapter(this);
		// Locale.US keeps the yyyy-MM-dd digits in ASCII whatever the device language, so stored
		// dates share one format.
		SimpleDateFormat SD = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
	    Calendar calendar = Calendar.getInstance();
	    // Add date
	    insertDate(SD.format(calendar.getTime()));

		// Font
		 Typeface tf = Typeface.createFromAsset(getAssets(), "Fonts/DroidKufi-Regular.ttf");
		 textViewFinishMessage.setTypeface(tf);
	     txtExerciseName.setTypeface(tf);
	     btnMenu.setTypeface(tf);
	      //Intrestiel
		    
	     intersitial = new InterstitialAd(this);
         intersitial.setAdUnitId(getString(R.string.admob_intertestial_id));
         intersitial.loadAd(new AdRequest.Builder().build());
         displayInterstitial();
	}
	
	/**
	 * Shows the interstitial once it loads, unless the user has already gone back.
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
