/*
 * Shows a fixed daily diet plan. Five menu lists are built as small HTML strings, parsed with
 * Html.fromHtml and placed into five of the eleven text views, while all eleven get the same asset
 * font. A banner ad is requested once the text is set, and pressing back asks for confirmation
 * before closing.
 */
package com.calrenex.tamarinyawmiya;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.Html;
import android.view.animation.Animation;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class regime extends Activity {
	MediaPlayer mediaPlayer, mediaPlayer2;
	int id;
	Animation right;
	TextView txt1, txt2, txt3, txt4, txt5, txt6, txt7, txt8, txt9, txt10,
			txt11;
	private AdView mAdView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.regime);

		// "&#45;" is the HTML entity for a hyphen and "<br>" is a line break. Both are turned into
		// text by Html.fromHtml below.
		String ftor = "&#45; 4تمرات" + " <br>" + "&#45; 1 حبة كيوي" + " <br>"
				+ "&#45; شريحتين أناناس" + " <br>" + "&#45; كوب حليب خالي الدّسم ";
		String kbalghda = "&#45; عصير تفّاح أو برتقال أو جريب فروت ";
		String ghda = "&#45; الغداء نصف دجاجة" + " <br>" + "&#45; سلطة" + " <br>"
				+ "&#45;  شريحة أناناس ";
		// Unlike the other lists, this one ends with a line break, so its view shows an empty line
		// after the single item.
		String kbalacha = "&#45; تفّاحة واحدة" + " <br>";
		String acha = "&#45; نصف سمكة صغيرة" + " <br>"
				+ "&#45; كوب من الخضار المسلوقة" + " <br>"
				+ "&#45; حليب رائب خالي من الدّسم" + " <br>"
				+ "&#45; نصف رغيف من الخبز الأسمر ";

		// The layout must define all eleven ids, because each view is used below without a null
		// check.
		txt1 = (TextView) findViewById(R.id.title1);
		txt2 = (TextView) findViewById(R.id.title2);
		txt3 = (TextView) findViewById(R.id.title3);
		txt4 = (TextView) findViewById(R.id.title4);
		txt5 = (TextView) findViewById(R.id.title5);
		txt6 = (TextView) findViewById(R.id.title6);
		txt7 = (TextView) findViewById(R.id.title7);
		txt8 = (TextView) findViewById(R.id.title8);
		txt9 = (TextView) findViewById(R.id.title9);
		txt10 = (TextView) findViewById(R.id.title10);
		txt11 = (TextView) findViewById(R.id.title11);

		Typeface letra = Typeface.createFromAsset(getAssets(),
				"Fonts/DroidKufi-Regular.ttf");

		txt1.setTypeface(letra);
		txt5.setTypeface(letra);
		txt2.setTypeface(letra);
		txt3.setTypeface(letra);
		txt4.setTypeface(letra);
		txt5.setTypeface(letra);
		txt6.setTypeface(letra);
		txt7.setTypeface(letra);
		txt8.setTypeface(letra);
		txt9.setTypeface(letra);
		txt10.setTypeface(letra);
		txt11.setTypeface(letra);

		// The five lists go to views 2, 4, 7, 9 and 11 in the order they are declared above; the
		// other six keep whatever text the layout gives them.
		txt2.setText(Html.fromHtml(ftor));
		txt4.setText(Html.fromHtml(kbalghda));
		txt7.setText(Html.fromHtml(ghda));
		txt9.setText(Html.fromHtml(kbalacha));
		txt11.setText(Html.fromHtml(acha));

		mAdView = (AdView) findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);

	}

	/**
	 * The dialog cannot be cancelled by touching outside it; yes finishes the activity, and no,
	 * having no listener, only closes the dialog.
	 */
	@Override
	public void onBackPressed() {
		new AlertDialog.Builder(this)
				.setMessage(getString(R.string.are_you_sure))
				.setCancelable(false)
				.setPositiveButton(getString(R.string.yes),
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								finish();

							}
						}).setNegativeButton(getString(R.string.no), null)
				.show();

	}
}
