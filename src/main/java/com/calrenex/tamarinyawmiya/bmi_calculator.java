/*
 * Computes a body mass index from two typed numbers and shows one of four verdicts in the message
 * view. onCreate applies one asset font to the labels, fields and button and requests a banner ad.
 * btnCalculer re-reads both fields, divides the first by the square of the second and picks the
 * verdict band. Pressing back asks for confirmation first.
 */
package com.calrenex.tamarinyawmiya;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class bmi_calculator extends Activity  {

	MediaPlayer mediaPlayer,mediaPlayer2;
	int id;
	Animation right;
	TextView txt1,txt4,txt5,txt6,txt7;
	private AdView mAdView;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bmicalcul);

		TextView mm = (TextView) findViewById(R.id.mm);
		TextView kg = (TextView) findViewById(R.id.kg);
		txt1 = (TextView) findViewById(R.id.title1);
		Button bt = (Button) findViewById(R.id.btnCalculer);
		txt4 = (TextView) findViewById(R.id.message);
		EditText val1 = (EditText) findViewById(R.id.editText1);
		EditText val2 = (EditText) findViewById(R.id.editText2);

		txt5 = (TextView) findViewById(R.id.title5);
		
		// The font is loaded from the app's assets each time the screen is created, so the file
		// must exist at this exact path.
		Typeface letra = Typeface.createFromAsset(getAssets(),"Fonts/DroidKufi-Regular.ttf");
		

		txt1.setTypeface(letra);
		txt5.setTypeface(letra);
		val1.setTypeface(letra);
		val2.setTypeface(letra);
		txt4.setTypeface(letra);
		bt.setTypeface(letra);
		mm.setTypeface(letra);
		kg.setTypeface(letra);
		
		mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

	}

	public void btnCalculer(View arg0) {
		EditText val1 = (EditText) findViewById(R.id.editText1);
		EditText val2 = (EditText) findViewById(R.id.editText2);
		txt4 = (TextView) findViewById(R.id.message);
		// Only the exact empty string is caught here; a field of spaces passes this check and is
		// then rejected by the parse below.
		if (!val1.getText().toString().equals("") && !val2.getText().toString().equals("")) {
			double r_value;
			try {
				// Example: 70 and 1.75 give 70 / 3.0625 ≈ 22.86, the second band. A second field
				// of 0 gives Infinity, which lands in the last band, while 0 over 0 gives NaN,
				// which matches no band and leaves the previous message showing.
				r_value = Double.parseDouble(val1.getText().toString()) / Math.pow(Double.parseDouble(val2.getText().toString()), 2);
			} catch (NumberFormatException e) {
				// A field that is not a number, such as a lone decimal point, gets the prompt too.
				txt4.setText("المرجوا ملء الخانات");
				return;
			}
			// Bands checked in order: below 18.5, 18.5 up to 24.9, 24.9 through 29.9, and above
			// 29.9.
			if (r_value < 18.5)
				txt4.setText("وزنك  ناقص عن الطبيعي");
			if (r_value >= 18.5 && r_value < 24.9)
				txt4.setText("وزنك  طبيعي");
			if (r_value >= 24.9 && r_value <= 29.9)
				txt4.setText(" وزنك  زائد عن الطبيعي");
			if (r_value > 29.9)
				txt4.setText("إنت  شخص بدين");
		} else {
			txt4.setText("المرجوا ملء الخانات");

		}

	}
	
	/**
	 * Touching outside cannot dismiss the dialog; the positive button finishes the activity, and
	 * the negative one, having no listener, only closes the dialog.
	 */
	@Override
    public void onBackPressed() {
        new AlertDialog.Builder(this).setMessage(getString(R.string.are_you_sure)).setCancelable(false).setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener()
                {
           	 public void onClick(DialogInterface dialog, int id)
           	 {
                    	finish();

           	 }
                }).setNegativeButton(getString(R.string.no), null).show();
		
    }
}
