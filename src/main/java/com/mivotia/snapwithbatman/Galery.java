/*
 * Lists every file in the SnapWithBatman folder on external storage and shows each one as a
 * thumbnail in a grid. onCreate reads and sorts the folder once. An anonymous ArrayAdapter then
 * decodes a cell's file each time the grid asks for that cell's view.
 */
package com.mivotia.snapwithbatman;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import java.io.File;
import java.util.Arrays;

/**
 * Gallery of the pictures that Merge saved in the SnapWithBatman folder, oldest first. It is
 * started only once that folder exists.
 */
public class Galery extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.galery);
		final BitmapFactory.Options options = new BitmapFactory.Options();
		// Thumbnails need only an eighth of each side.
		options.inSampleSize = 8;
		File[] pictures = new File(Environment.getExternalStorageDirectory(),
				"/SnapWithBatman/").listFiles();
		// Files are ordered by comparing their path strings character by character, so pic_10.jpg
		// sorts before pic_9.jpg.
		Arrays.sort(pictures);
		GridView grid = (GridView) findViewById(R.id.gridView1);
		// Resource id 0 is never read, because getView builds its own ImageView instead of
		// inflating a layout.
		grid.setAdapter(new ArrayAdapter<File>(this, 0, pictures) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				ImageView picture = convertView == null ? new ImageView(Galery.this)
						: (ImageView) convertView;
				picture.setAdjustViewBounds(true);
				// Nothing is cached, so a scrolled-back cell decodes its file again; a file that
				// cannot be decoded gives a null bitmap and an empty cell.
				picture.setImageBitmap(BitmapFactory.decodeFile(getItem(position)
						.getPath(), options));
				return picture;
			}
		});
	}
}
