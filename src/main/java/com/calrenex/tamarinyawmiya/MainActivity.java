/*
 * Shows the main menu: onCreate styles the buttons with the bundled font, loads a banner ad,
 * stores itself in SavingData and, when the database file is absent, copies a prebuilt database
 * from the app assets into the databases directory. Each button handler opens another screen, the
 * rate handler offers a dialog linking to the app's store page, and back asks for confirmation
 * before closing.
 */
package com.calrenex.tamarinyawmiya;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.Button;

import com.example.data.SavingData;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class MainActivity extends Activity {

	private AdView mAdView;
	Typeface tf;


  
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		tf = Typeface.createFromAsset(getAssets(), "Fonts/DroidKufi-Regular.ttf");
		mAdView = (AdView) findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
		Button exercise = (Button) findViewById(R.id.btnExercise);
		Button setting = (Button) findViewById(R.id.btnSettings);
		Button aps = (Button) findViewById(R.id.btnApps);
		Button calendrier = (Button) findViewById(R.id.btnCalendar);
		Button start = (Button) findViewById(R.id.btnStart);

		exercise.setTypeface(tf);
		setting.setTypeface(tf);
		aps.setTypeface(tf);
		calendrier.setTypeface(tf);
		start.setTypeface(tf);

		// Stores this activity in a static field of SavingData for use by other code.
		SavingData.mainActivity = this;
		
		// Creating Data Base
				  String FileName="/data/data/"+getPackageName()+"/databases";
				  // The copy runs whenever the database file is missing, even if the directory exists.
				  File d = new File(FileName);
				  File dbFile = new File(FileName+"/ExerciseDateDB");
				  if(!dbFile.exists())
				  {
				    // Creates the directory first, since FileOutputStream cannot create a file
				    // whose parent directory is missing.
				    d.mkdirs();
				           try {
							d.createNewFile();
							// Streams the bundled asset into the database file; CopyDB closes both
							// streams once the copy completes.
							CopyDB( getBaseContext().getAssets().open("exercisedatedb"),
							new FileOutputStream(dbFile));
						} catch (IOException e) {
							// Failures are printed, and a partial file is removed so that the
							// next launch copies again.
							e.printStackTrace();
							dbFile.delete();
						} 
				    
				   }
	}
	
    /**
     * Button handlers take a View so they can serve as click handlers; each starts one screen and
     * leaves the menu on the back stack.
     */
    public void viewExercisesActivity(View view)
    {
    	Intent intent = new Intent(this, ViewExercisesActivity.class);
   		startActivity(intent);    	
    }
    
    public void settingsActivity(View view)
    {
    	Intent intent = new Intent(this, SettingsActivity.class);
   		startActivity(intent);    	
    }
    
    public void calendarActivity(View view)
    {
    	Intent intent = new Intent(this, CalendarView.class);
    	startActivity(intent);
    }
    
    public void startTrainingActivity(View view)
    {
    	Intent intent = new Intent(this, ExerciseStartActivity.class);   	 	
    	startActivity(intent);
    }
    
    public void startbmicalculeActivity(View view)
    {
    	Intent intent = new Intent(this, bmi_calculator.class);
   		startActivity(intent);    	
    }

    public void btnConseilActivity(View view)
    {
    	Intent intent = new Intent(this, show_doaa_activity.class);
    	startActivity(intent);
    }
    
    public void btnPlanActivity(View view)
    {
    	Intent intent = new Intent(this, regime.class);
    	startActivity(intent);
    }
    public void appsActivity(View view)
    {
    	Intent intent = new Intent(this, DownloadActivity.class);
   		startActivity(intent);    	
   }
	public void btnRateActivity(View view)
    {
    	AlertDialog.Builder alert = new AlertDialog.Builder(this);
    	alert.setTitle(" المرجوا تقييم البرنامج");
    	alert.setIcon(R.drawable.ic_launcher);
    	alert.setMessage("شكرا لاستخدام هذا التطبيق المجاني. المرجوا تقييم البرنامج .");

    	// The positive button only closes the dialog.
    	alert.setPositiveButton(" ليس الآن", new DialogInterface.OnClickListener()
         {
             public void onClick(DialogInterface dialog, int whichButton)
             {
                 
             }
         });

    	alert.setNegativeButton("تقييم البرامج", new DialogInterface.OnClickListener() {
     		
            public void onClick(DialogInterface dialog, int which) {
            	String appName = getApplicationContext().getPackageName();
            	try {
            	     // Tries the market: scheme first; if no installed app handles it,
            	     // ActivityNotFoundException falls back to the address held in the
            	     // play_more_apps string.
            	     startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appName)));
            	} catch (ActivityNotFoundException anfe) {
            	     startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.play_more_apps))));
            	}
            }
        });
    	alert.show();
    }

   @Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		// Returning true makes the inflated menu appear.
		return true;
	}
   
   // Copy Database
   public void CopyDB(InputStream inputStream,
           OutputStream outputStream) throws IOException {
       //---copy 1K bytes at a time---
       byte[] buffer = new byte[1024];
       // Copies in 1024-byte chunks until read returns -1 at end of stream, writing only the bytes
       // actually read, e.g. a 2500-byte file takes reads of 1024, 1024 and 452.
       int length;
       while ((length = inputStream.read(buffer)) > 0) {
           outputStream.write(buffer, 0, length);
       }
       inputStream.close();
       outputStream.close();
   }

	@Override
	    public void onBackPressed() {	
				// A non-cancelable confirmation dialog; only the yes button finishes the menu.
				new AlertDialog.Builder(this)
		    .setMessage(R.string.are_you_sure)
		    .setCancelable(false)
		    .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
		        public void onClick(DialogInterface dialog, int id) {
		            MainActivity.this.finish();
		        }
		    })
		    .setNegativeButton(R.string.no, null)
		    .show();	
		    	}

}
