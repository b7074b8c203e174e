// Stand-in for the ad service's AdView: not the real SDK. It fetches no ad; once loadAd is called
// it shows a plain banner-sized placeholder.
package com.google.ads;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends TextView {
	private final AdSize adSize;

	/**
	 * The ad unit id is ignored, unlike the SDK, which uses it to request ads.
	 */
	public AdView(Activity activity, AdSize adSize, String adUnitId) {
		super(activity);
		this.adSize = adSize;
	}

	/**
	 * Makes no network request, unlike the SDK. It sizes a gray text placeholder from the AdSize
	 * in dp; for example, BANNER at density 2 gives at least 640 by 100 pixels.
	 */
	public void loadAd(AdRequest request) {
		float density = getResources().getDisplayMetrics().density;
		setMinimumWidth((int) (adSize.width * density));
		setMinimumHeight((int) (adSize.height * density));
		setGravity(Gravity.CENTER);
		setBackgroundColor(Color.LTGRAY);
		setTextColor(Color.BLACK);
		setText("Ad");
	}

	/** Stops the ad's work. The placeholder runs none, so there is nothing to stop. */
	public void destroy() {
	}
}
