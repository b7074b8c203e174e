/*
 * Drives ListBatman, the overlay picker reached from MainActivity's camera button, and checks its
 * banner, its seven overlay buttons and the two outcomes of the store button. Each test builds a
 * fresh picker through openPicker and reads back the intents it started, in start order, from the
 * shadow.
 */
package com.mivotia.snapwithbatman;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.google.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ListBatmanTest {
	/**
	 * Starts ListBatman with the exact intent MainActivity fired, so the picker gets what a user's
	 * tap would give it; MergeTest reuses this.
	 */
	static ListBatman openPicker() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.camerabtn).performClick();
		return Robolectric.buildActivity(ListBatman.class,
				shadowOf(main).getNextStartedActivity()).setup().get();
	}

	@Test
	public void bannerIsPutIntoAmalan() {
		LinearLayout amalan = (LinearLayout) openPicker().findViewById(R.id.amalan);
		assertEquals(1, amalan.getChildCount());
		assertTrue(amalan.getChildAt(0) instanceof AdView);
	}

	@Test
	public void eachOverlayButtonChoosesItsOverlayAndOpensMerge() {
		ListBatman picker = openPicker();
		int[] buttons = { R.id.button1, R.id.button2, R.id.button3, R.id.button4,
				R.id.button5, R.id.button6, R.id.button7 };
		int[] overlays = { R.drawable.batman, R.drawable.robin, R.drawable.batmanbeyond,
				R.drawable.joker, R.drawable.catwoman, R.drawable.batmanadventures,
				R.drawable.batmanarkhamasylum };
		// getNextStartedActivity consumes one intent per call, so each pass checks the intent that
		// its own click started.
		for (int i = 0; i < buttons.length; i++) {
			picker.findViewById(buttons[i]).performClick();
			// Merge.Image is static, so this reads whatever the latest click wrote.
			assertEquals(overlays[i], Merge.Image);
			Intent next = shadowOf(picker).getNextStartedActivity();
			assertEquals(Merge.class.getName(), next.getComponent().getClassName());
		}
	}

	@Test
	public void storeButtonOpensTheMarketWhenAStoreAppHandlesIt() {
		ListBatman picker = openPicker();
		picker.findViewById(R.id.button8).performClick();
		Intent next = shadowOf(picker).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, next.getAction());
		// By default Robolectric lets any intent start, so the market link goes out as is.
		assertEquals("market://details?id=com.mivotia.camerahero", next.getDataString());
	}

	@Test
	public void storeButtonOpensMoreWhenNoStoreAppIsInstalled() {
		ListBatman picker = openPicker();
		// With activity checking on, starting an intent that no activity handles throws
		// ActivityNotFoundException, which sends ListBatman to its More fallback.
		shadowOf((Application) RuntimeEnvironment.getApplication()).checkActivities(true);
		picker.findViewById(R.id.button8).performClick();
		Intent next = shadowOf(picker).getNextStartedActivity();
		assertEquals(More.class.getName(), next.getComponent().getClassName());
		More more = Robolectric.buildActivity(More.class, next).setup().get();
		// The title and URL reach More through its static fields, not through the intent.
		assertEquals("MyCamera Hero", more.getTitle());
		WebView webkit = (WebView) more.findViewById(R.id.webkit);
		assertEquals("https://play.google.com/store/apps/details?id=com.mivotia.camerahero",
				shadowOf(webkit).getLastLoadedUrl());
	}
}
