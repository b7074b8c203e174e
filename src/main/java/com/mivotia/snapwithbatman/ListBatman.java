/*
 * Lets the user pick an overlay for the camera screen and shows a banner ad above the list. Each
 * overlay button writes a drawable ID into Merge's static Image field and then starts Merge. Merge
 * reads that field when it builds its screen and again when it saves a photo, so the write has to
 * come before the start. The store button tries a store app first and falls back to an in-app page
 * when none is installed.
 */
package com.mivotia.snapwithbatman;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.LinearLayout;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

/**
 * Overlay picker. Each of the first seven buttons chooses an overlay drawable and opens the camera
 * screen. The eighth opens a store listing.
 */
public class ListBatman extends Activity {
	/**
	 * Created in onCreate and destroyed in onDestroy, so it is kept in a field where both methods
	 * can reach it.
	 */
	private AdView adView;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.listofbatman);
		// The banner is built in code rather than from the layout, added to the container with ID
		// amalan, and asked to load an ad with a default request.
		adView = new AdView(this, AdSize.BANNER, "YOUR_ADMOB_PUBLISHER_ID");
		LinearLayout layout = (LinearLayout) findViewById(R.id.amalan);
		layout.addView(adView);
		adView.loadAd(new AdRequest());

		Button batman = (Button) findViewById(R.id.button1);
		Button robin = (Button) findViewById(R.id.button2);
		Button batmanBeyond = (Button) findViewById(R.id.button3);
		Button joker = (Button) findViewById(R.id.button4);
		Button catwoman = (Button) findViewById(R.id.button5);
		Button batmanAdventures = (Button) findViewById(R.id.button6);
		Button batmanArkhamAsylum = (Button) findViewById(R.id.button7);
		Button market = (Button) findViewById(R.id.button8);
		
		// The seven overlay handlers differ only in the drawable they store. The static field
		// keeps its value after Merge closes, so the last choice stays in force until another
		// button is tapped.
		batman.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				Merge.Image = R.drawable.batman;
				startActivity(new Intent(ListBatman.this, Merge.class));
			}
		});

		robin.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				Merge.Image = R.drawable.robin;
				startActivity(new Intent(ListBatman.this, Merge.class));
			}
		});

		batmanBeyond.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				Merge.Image = R.drawable.batmanbeyond;
				startActivity(new Intent(ListBatman.this, Merge.class));
			}
		});

		joker.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				Merge.Image = R.drawable.joker;
				startActivity(new Intent(ListBatman.this, Merge.class));
			}
		});

		catwoman.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				Merge.Image = R.drawable.catwoman;
				startActivity(new Intent(ListBatman.this, Merge.class));
			}
		});

		batmanAdventures.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				Merge.Image = R.drawable.batmanadventures;
				startActivity(new Intent(ListBatman.this, Merge.class));
			}
		});

		batmanArkhamAsylum.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				Merge.Image = R.drawable.batmanarkhamasylum;
				startActivity(new Intent(ListBatman.this, Merge.class));
			}
		});

		market.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				try {
					// The market scheme is handled by a store app if one is installed. When none
					// is, startActivity throws ActivityNotFoundException and the catch block runs
					// instead.
					startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.mivotia.camerahero")));
				} catch (ActivityNotFoundException anfe) {
					// No store app installed: show the store page in the in-app viewer
					More.Title = "MyCamera Hero";
					// The title and address reach More through its static fields rather than
					// Intent extras, so both must be set before the activity is started.
					More.ADR = "https://play.google.com/store/apps/details?id=com.mivotia.camerahero";
					startActivity(new Intent(ListBatman.this, More.class));
				}
			}
		});

	}

	@Override
	protected void onDestroy() {
		// Destroys the banner before the activity itself is torn down.
		adView.destroy();
		super.onDestroy();
	}
}
