// Stand-in for the Google Mobile Ads interstitial, which no reachable registry serves. There is no ad
// network here: a load never fills, isLoaded() stays false and no listener is told.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	/**
	 * The listener is dropped in this stub, while the library keeps it and calls it on ad events.
	 */
	public void setAdListener(AdListener listener) {
	}

	public void loadAd(AdRequest request) {
	}

	public boolean isLoaded() {
		return false;
	}

	/** Shows nothing: no ad is ever loaded. */
	public void show() {
	}
}
