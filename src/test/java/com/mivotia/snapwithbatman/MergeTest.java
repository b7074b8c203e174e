/*
 * Exercises Merge, the camera screen that lays the chosen overlay over a photo and saves the
 * result, through Robolectric's camera shadow. openCamera reaches Merge through MainActivity and
 * ListBatman, then calls surfaceCreated itself because no real surface appears. Tests then click
 * Merge's buttons, call its surface callbacks or call its picture callback merger directly, and
 * read the saved files back from the folder.
 */
package com.mivotia.snapwithbatman;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.hardware.Camera;
import android.hardware.Camera.PictureCallback;
import android.os.Environment;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.ImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MergeTest {
	/** Opens the camera screen as a user does, with the overlay of the given picker button. */
	static Merge openCamera(int button) {
		ListBatman picker = ListBatmanTest.openPicker();
		picker.findViewById(button).performClick();
		Merge merge = Robolectric.buildActivity(Merge.class,
				shadowOf(picker).getNextStartedActivity()).setup().get();
		// The system calls this once the preview surface exists.
		merge.surfaceCreated(merge.holder);
		return merge;
	}

	/**
	 * listFiles gives null while the folder does not exist, so callers index this only after a
	 * capture.
	 */
	static File[] savedPictures() {
		return new File(Environment.getExternalStorageDirectory(), "SnapWithBatman").listFiles();
	}

	@Test
	public void previewShowsOverlayAndFollowsTheSurface() {
		Merge merge = openCamera(R.id.button2);
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, merge.getRequestedOrientation());
		assertTrue((merge.getWindow().getAttributes().flags
				& WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
		ImageView indicator = (ImageView) merge.findViewById(R.id.imageView1);
		assertEquals(R.drawable.robin, shadowOf(indicator.getDrawable()).getCreatedFromResId());

		// The first camera is kept so the test can show that a recreated surface gets a new one.
		Camera first = merge.mergecamera;
		assertTrue(shadowOf(first).isPreviewing());
		// Losing the surface must stop the preview and release the camera. A released Camera
		// cannot be reused, so recreating the surface must open a fresh one.
		merge.surfaceDestroyed(merge.holder);
		assertFalse(shadowOf(first).isPreviewing());
		assertTrue(shadowOf(first).isReleased());
		merge.surfaceCreated(merge.holder);
		assertNotSame(first, merge.mergecamera);
		assertTrue(shadowOf(merge.mergecamera).isPreviewing());
	}

	/** A device without a back camera, where Camera.open() returns null. */
	@Implements(Camera.class)
	public static class ShadowNoBackCamera extends ShadowCamera {
		@Implementation
		protected static Camera open() {
			return null;
		}
	}

	@Test
	@Config(shadows = ShadowNoBackCamera.class)
	public void withoutABackCameraTheScreenOpensAndClosesWithoutACrash() {
		Merge merge = openCamera(R.id.button1);
		merge.findViewById(R.id.focus).performClick();
		merge.findViewById(R.id.mergecam).performClick();
		merge.surfaceDestroyed(merge.holder);
		// The test passes if the clicks and the surface teardown all run without a camera and none
		// of them leaves one assigned.
		assertNull(merge.mergecamera);
	}

	@Test
	public void focusDisablesCaptureUntilTheCameraHasFocused() {
		Merge merge = openCamera(R.id.button1);
		merge.findViewById(R.id.focus).performClick();
		assertFalse(merge.findViewById(R.id.mergecam).isEnabled());
		// This makes the shadow report a successful focus, which is what re-enables capture.
		shadowOf(merge.mergecamera).invokeAutoFocusCallback(true, merge.mergecamera);
		assertTrue(merge.findViewById(R.id.mergecam).isEnabled());
	}

	@Test
	public void galleryButtonToastsBeforeAnyCapture() {
		Merge merge = openCamera(R.id.button1);
		merge.findViewById(R.id.mergegallery).performClick();
		assertEquals("You have not taken any photos yet", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(merge).getNextStartedActivity());
	}

	@Test
	public void captureSavesAJpegThatTheGalleryButtonShows() {
		Merge merge = openCamera(R.id.button4);
		// A real camera stops its preview when it takes a picture.
		merge.mergecamera.stopPreview();
		// Merge's own callback is kept so the wrapper below can check the button state and then
		// save as usual.
		PictureCallback save = merge.merger;
		// Until the picture arrives, a second tap on capture must find it off.
		merge.merger = (data, camera) -> {
			assertFalse(merge.findViewById(R.id.mergecam).isEnabled());
			save.onPictureTaken(data, camera);
		};
		// The assertions that follow depend on the picture callback having run before performClick
		// returns.
		merge.findViewById(R.id.mergecam).performClick();
		assertTrue(merge.findViewById(R.id.mergecam).isEnabled());
		File[] saved = savedPictures();
		assertEquals(1, saved.length);
		assertTrue(saved[0].getName().matches("pic_\\d+\\.jpg"));
		assertTrue(saved[0].length() > 0);
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Image saved: "));
		// The preview must be running again after the save, undoing the stopPreview above.
		assertTrue(shadowOf(merge.mergecamera).isPreviewing());

		// The folder now exists, so the gallery button starts Galery, which lists the one picture.
		merge.findViewById(R.id.mergegallery).performClick();
		Intent next = shadowOf(merge).getNextStartedActivity();
		Galery galery = Robolectric.buildActivity(Galery.class, next).setup().get();
		assertEquals(1, ((GridView) galery.findViewById(R.id.gridView1)).getAdapter().getCount());
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void savedPictureIsTheHalvedPhotoWithTheScaledOverlayFromTheMiddle() {
		Merge merge = openCamera(R.id.button2);
		Bitmap photo = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
		photo.eraseColor(Color.BLUE);
		ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
		photo.compress(Bitmap.CompressFormat.JPEG, 100, jpeg);
		// Calling merger directly feeds in a known 200 by 100 blue JPEG in place of a camera
		// capture.
		merge.merger.onPictureTaken(jpeg.toByteArray(), merge.mergecamera);

		Bitmap saved = BitmapFactory.decodeFile(savedPictures()[0].getPath());
		// Halving gives 200/2 = 100 wide and 100/2 = 50 high.
		assertEquals(100, saved.getWidth());
		assertEquals(50, saved.getHeight());
		// The 40x80 robin overlay scales to 25x50 and is drawn from x = 50 to 75.
		assertTrue(isBlue(saved.getPixel(45, 25)));
		assertTrue(isRed(saved.getPixel(52, 25)));
		assertTrue(isRed(saved.getPixel(62, 2)));
		assertTrue(isRed(saved.getPixel(72, 25)));
		assertTrue(isBlue(saved.getPixel(80, 40)));
		assertTrue(isBlue(saved.getPixel(51, 2)));
	}

	/**
	 * The thresholds are loose to allow for the colour drift that JPEG compression causes.
	 */
	static boolean isBlue(int pixel) {
		return Color.blue(pixel) > 200 && Color.red(pixel) < 60;
	}

	static boolean isRed(int pixel) {
		return Color.red(pixel) > 150 && Color.blue(pixel) < 100;
	}
}
