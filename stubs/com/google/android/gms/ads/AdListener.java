// Stand-in for the Google Mobile Ads listener, which no reachable registry serves. The stand-in ads
// never load, so it is never told.
package com.google.android.gms.ads;

public abstract class AdListener {

	public void onAdLoaded() {
	}
}
