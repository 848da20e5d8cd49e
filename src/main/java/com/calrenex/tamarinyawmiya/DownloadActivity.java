/*
 * Opens the URI in the play_more_apps string with whatever app handles ACTION_VIEW, then finishes
 * at once, so this activity shows no screen of its own and Back skips it.
 */
package com.calrenex.tamarinyawmiya;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

/**
 * Opens the store page of the maker's apps.
 */
public class DownloadActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.play_more_apps))));
		finish();
	}
}
