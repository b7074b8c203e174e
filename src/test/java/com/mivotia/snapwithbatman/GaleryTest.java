/*
 * Creates two empty files in the picture folder, reaches Galery through MainActivity's gallery
 * button, and checks that the grid holds one entry per file.
 */
package com.mivotia.snapwithbatman;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.widget.GridView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GaleryTest {
	@Test
	public void galeryShowsEachPictureInTheFolder() throws Exception {
		File folder = new File(Environment.getExternalStorageDirectory(), "SnapWithBatman");
		// The folder must exist before the click, because MainActivity starts Galery only once it
		// does.
		folder.mkdirs();
		new FileOutputStream(new File(folder, "pic_1.jpg")).close();
		new FileOutputStream(new File(folder, "pic_2.jpg")).close();
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.gallerybtn).performClick();
		Galery galery = Robolectric.buildActivity(Galery.class,
				shadowOf(main).getNextStartedActivity()).setup().get();
		GridView grid = (GridView) galery.findViewById(R.id.gridView1);
		assertEquals(2, grid.getAdapter().getCount());
		// Both cells must be laid out as child views, not only counted by the adapter, even though
		// the empty files decode to no bitmap.
		assertEquals(2, grid.getChildCount());
	}
}
