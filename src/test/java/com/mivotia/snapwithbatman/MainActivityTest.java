/*
 * Checks MainActivity's start-up orientation and where its two buttons lead. What the gallery
 * button does depends on whether the SnapWithBatman folder exists at the moment of the click.
 */
package com.mivotia.snapwithbatman;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Environment;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	@Test
	public void startsInPortraitAndCameraButtonOpensPicker() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, main.getRequestedOrientation());
		assertTrue(main.findViewById(R.id.gallerybtn).isShown());
		main.findViewById(R.id.camerabtn).performClick();
		Intent next = shadowOf(main).getNextStartedActivity();
		assertEquals(ListBatman.class.getName(), next.getComponent().getClassName());
	}

	@Test
	public void galleryButtonToastsUntilTheFolderExistsThenOpensGalery() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.gallerybtn).performClick();
		assertEquals("You have not taken any photos yet", ShadowToast.getTextOfLatestToast());
		// A null next intent proves that the toast came instead of starting Galery.
		assertEquals(null, shadowOf(main).getNextStartedActivity());

		// mkdirs returns true only if it created the folder, so this also proves the folder was
		// absent for the first click.
		assertTrue(new File(Environment.getExternalStorageDirectory(), "SnapWithBatman").mkdirs());
		// This is the same activity instance as before, so the folder is checked on every click,
		// not once when the screen was created.
		main.findViewById(R.id.gallerybtn).performClick();
		Intent next = shadowOf(main).getNextStartedActivity();
		assertEquals(Galery.class.getName(), next.getComponent().getClassName());
	}
}
