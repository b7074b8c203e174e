/*
 * Camera screen that shows a landscape preview with the chosen overlay beside it, and on capture
 * saves a JPEG that combines the photo and the overlay. The surface callbacks own the camera:
 * surfaceCreated opens it and starts the preview, surfaceDestroyed stops and releases it, and the
 * preview flag prevents a second open while one is held. The capture button calls takePicture with
 * the merger callback. That callback decodes the photo at half size, scales the overlay to the
 * photo's height, draws it onto the right half through overlay, and writes the result into the
 * SnapWithBatman folder.
 */
package com.mivotia.snapwithbatman;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.hardware.Camera.AutoFocusCallback;
import android.hardware.Camera.PictureCallback;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Toast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.OutputStream;

public class Merge extends Activity implements SurfaceHolder.Callback {
	Camera mergecamera;
	SurfaceView mergesurface;
	SurfaceHolder holder;
	ImageButton capture, gallery, focus;
	ImageView indicator;
	File myDirectory;
	boolean preview = false;
	/**
	 * Drawable ID of the overlay, written by the picker before this activity starts. It is read
	 * for the preview image and again when a picture is merged.
	 */
	static int Image;
	BitmapFactory.Options options;
	Bitmap Bitmap1, Bitmap2, bmOverlay, resizedbitmap, resizedBitmap, Combined;
	byte[] byteArray;
	/**
	 * Decoded photo size, set in onPictureTaken and read by overlay, so overlay only works after a
	 * picture has been decoded.
	 */
	int width, height;
	Config photoConfig;
	Uri mImageUri;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.camera);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		mergesurface = (SurfaceView) findViewById(R.id.camerapreview2);
		holder = mergesurface.getHolder();
		holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
		holder.addCallback(this);
		options = new BitmapFactory.Options();
		// A sample size of 2 decodes the camera JPEG at half its width and half its height, so a
		// 2560x1920 picture becomes a 1280x960 bitmap.
		options.inSampleSize = 2;
		myDirectory = new File(Environment.getExternalStorageDirectory(),
				"/SnapWithBatman/");
		indicator = (ImageView)findViewById(R.id.imageView1);
		capture = (ImageButton) findViewById(R.id.mergecam);
		gallery = (ImageButton) findViewById(R.id.mergegallery);
		focus = (ImageButton) findViewById(R.id.focus);
		indicator.setImageResource(Image);
		capture.setOnClickListener(new OnClickListener() {
			public void onClick(View arg0) {
				if (mergecamera != null) {
					// Capture stays disabled until the picture callback, so a second tap cannot call
					// takePicture while a picture is still being taken.
					capture.setEnabled(false);
					mergecamera.takePicture(null, null, merger);
				}
			}
		});

		gallery.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				myDirectory = new File(Environment
						.getExternalStorageDirectory(), "/SnapWithBatman/");
				if (!myDirectory.exists()) {
					popup("You have not taken any photos yet");
				} else
					startActivity(new Intent(Merge.this, Galery.class));

			}
		});

		focus.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				if (mergecamera != null) {
					capture.setEnabled(false);
					// Capture stays disabled until onAutoFocus runs, whether or not focusing
					// succeeded.
					mergecamera.autoFocus(myAutoFocusCallback);
				}
			}
		});
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		if (!preview) {
			// Opens the first back-facing camera. The preview flag keeps this from running twice
			// while the camera is held.
			mergecamera = Camera.open();
			if (mergecamera != null) {
				try {
					mergecamera.setPreviewDisplay(holder);
				} catch (IOException e) {
					e.printStackTrace();
				}
				mergecamera.startPreview();
				preview = true;
				// A picture or focus callback dropped by the released camera must not leave capture off.
				capture.setEnabled(true);
			}
		}
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		// Camera.open() returns null on a device without a back camera.
		if (mergecamera != null) {
			mergecamera.stopPreview();
			mergecamera.release();
			mergecamera = null;
		}
		preview = false;
	}

	PictureCallback merger = new PictureCallback() {

		public void onPictureTaken(byte[] data, Camera camera) {
			// Creates the folder on the first save. Using pic_ plus the current milliseconds gives
			// each picture its own file name.
			if (!myDirectory.exists()) {
				myDirectory.mkdirs();
			}

			mImageUri = Uri.fromFile(new File(myDirectory, "pic_" + String
					.valueOf(System.currentTimeMillis()) + ".jpg"));
			Bitmap1 = BitmapFactory.decodeByteArray(data, 0, data.length,
					options);
			Bitmap2 = BitmapFactory.decodeResource(getResources(), Image);
			// Because inJustDecodeBounds is left false, outWidth and outHeight hold the decoded
			// size after halving, not the camera's full size.
			width = options.outWidth;
			height = options.outHeight;
			Log.w("Picture Taken", height + "," + width);
			photoConfig = options.inPreferredConfig;
			int width2 = Bitmap2.getWidth();
			int height2 = Bitmap2.getHeight();
			// Scale the overlay image to the photo's height, keeping its aspect ratio
			float ratio = (float) height2 / width2;
			// Worked example: a 400x800 overlay gives a ratio of 2.0. With a photo 960 high,
			// wantedwidth is 960 / 2.0 = 480, so the overlay becomes 480x960.
			float wantedwidth = height / ratio;
			resizedbitmap = getResizedBitmap(Bitmap2, height,
					wantedwidth);
			Bitmap2.recycle();
			Combined = overlay(Bitmap1, resizedbitmap);
			Bitmap1.recycle();
			resizedbitmap.recycle();
			resizedBitmap.recycle();

			ByteArrayOutputStream stream = new ByteArrayOutputStream();
			// Encodes at full JPEG quality into memory, and the bytes are then written in one
			// call. Try-with-resources closes the stream on both the success and the failure path.
			Combined.compress(Bitmap.CompressFormat.JPEG, 100, stream);
			byteArray = stream.toByteArray();

			try (OutputStream imageFileOS = getContentResolver().openOutputStream(mImageUri)) {
				imageFileOS.write(byteArray);
				imageFileOS.flush();
				Toast
						.makeText(Merge.this,
								"Image saved: " + mImageUri.toString(),
								Toast.LENGTH_SHORT).show();
			} catch (FileNotFoundException e) {
				Log.w("File Not Found", "File Not Found");
				e.printStackTrace();
				popup("Image could not be saved");
			} catch (IOException e) {
				Log.w("IO Exception", "IO Exception");
				e.printStackTrace();
				popup("Image could not be saved");

			}

			// The preview stops once takePicture delivers the picture, so it is restarted here
			// before capture is enabled again.
			camera.startPreview();
			capture.setEnabled(true);

		}
	};

	public Bitmap overlay(Bitmap bmp1, Bitmap bmp2) {
		// The canvas takes the decoded photo's size and config. The photo is drawn at the origin
		// and the overlay's left edge at half the width. For a 1280-wide photo that is x = 640, so
		// a 480-wide overlay spans 640 to 1120, and anything past the right edge is clipped.
		bmOverlay = Bitmap.createBitmap(width, height, photoConfig);
		Canvas canvas = new Canvas(bmOverlay);
		canvas.drawBitmap(bmp1, new Matrix(), null);
		canvas.drawBitmap(bmp2, width / 2, 0, null);
		return bmOverlay;
	}

	public Bitmap getResizedBitmap(Bitmap bm, int newHeight, float newWidth) {
		int width = bm.getWidth();
		int height = bm.getHeight();
		// Separate x and y factors let the target width and height be set independently. For the
		// 400x800 overlay scaled to 480 by 960, both factors are 1.2.
		float scaleWidth = newWidth / width;
		float scaleHeight = ((float) newHeight) / height;
		Matrix matrix = new Matrix();
		matrix.postScale(scaleWidth, scaleHeight);
		resizedBitmap = Bitmap.createBitmap(bm, 0, 0, width, height, matrix,
				false);
		return resizedBitmap;
	}

	AutoFocusCallback myAutoFocusCallback = new AutoFocusCallback() {

		public void onAutoFocus(boolean success, Camera camera) {
			// Re-enables capture after any autofocus result, success or failure.
			capture.setEnabled(true);
		}
	};

	private void popup(String message) {
		Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		holder = null;
	}

	@Override
	protected void onPause() {
		super.onPause();
	}
}
