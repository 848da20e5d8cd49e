// Stand-in for the Google Mobile Ads banner view, which no reachable registry serves. It takes the
// banner's place in the layouts and shows nothing: there is no ad network here.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** No ad network here: the request never fills. */
	public void loadAd(AdRequest request) {
	}
}
