/*
 * Home screen locked to portrait with two buttons. The camera button opens the overlay list. The
 * gallery button opens the photo gallery only when the SnapWithBatman folder on external storage
 * exists, and otherwise shows a short toast.
 */
package com.mivotia.snapwithbatman;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageButton;
import android.widget.Toast;

import java.io.File;

public class MainActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(R.layout.main);

		ImageButton cam = (ImageButton) findViewById(R.id.camerabtn);
		ImageButton gallery = (ImageButton) findViewById(R.id.gallerybtn);
		cam.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				startActivity(new Intent(MainActivity.this, ListBatman.class));
			}
		});

		gallery.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				File myDirectory = new File(
						Environment.getExternalStorageDirectory(),
						"/SnapWithBatman/");
				// Only the folder's existence is checked, so an existing but empty folder still
				// opens the gallery.
				if (!myDirectory.exists()) {
					popup("You have not taken any photos yet");
				} else {
					startActivity(new Intent(MainActivity.this, Galery.class));
				}
			}
		});
	}

	/**
	 * Short toast used for the missing-folder message.
	 */
	private void popup(String message) {
		Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
	}
}
