/*
 * Tests the sampling steps of Utility.decodeFile, the height-first argument order of
 * getResizedBitmap, and the null that ComplexPreferences returns for a key that holds nothing.
 */
package com.quavaro.mychildrennamelwp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.graphics.Bitmap;

import com.quavaro.mychildrennamelwp.pref.ObjectPreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class UtilityTest {

	@Test
	public void decodeFileSamplesDownByPowersOfTwoButNotBelowTheSize() throws Exception {
		File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "big.png");
		try (FileOutputStream out = new FileOutputStream(file)) {
			Bitmap.createBitmap(1000, 1600, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		// Against 240x400: 1000/2 = 500 and 1600/2 = 800 fit, so scale is 2; 250 and 400 fit, so
		// scale is 4; at 8, 125 < 240 stops, so the width is 1000/4 = 250.
		assertEquals(250, Utility.decodeFile(file, 240, 400).getWidth());
		// With a width of 260, 250 < 260 stops at scale 2, which gives 500.
		assertEquals(500, Utility.decodeFile(file, 260, 400).getWidth());
		// 1000/2 = 500 < 600, so the scale stays 1 and the full width is kept.
		assertEquals(1000, Utility.decodeFile(file, 600, 400).getWidth());
	}

	@Test
	public void resizedBitmapTakesTheHeightFirst() {
		Bitmap resized = Utility.getResizedBitmap(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888), 470, 320);
		assertEquals(320, resized.getWidth());
		assertEquals(470, resized.getHeight());
	}

	@Test
	public void complexPreferencesGiveNullForAnAbsentKey() {
		ObjectPreference app = (ObjectPreference) RuntimeEnvironment.getApplication();
		// No launch runs in this test, so nothing has been stored under Center.
		assertNull(app.getComplexPreference().getObject("Center", FontDetails.class));
	}
}
