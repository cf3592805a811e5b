/*
 * Checks the background picker that the settings screen opens. Selecting an item shows that
 * drawable in the large view and highlights that one item only. The set button then writes the
 * drawable to the shared background file at screen height, and a toast confirms it.
 */
package com.quavaro.mychildrennamelwp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.os.Looper;
import android.widget.Gallery;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class GalleryActivityTest {

	@Test
	public void selectedBackgroundIsShownHighlightedAndSavedScaledToTheScreen() {
		WallpaperSetting setting = WallpaperSettingTest.open();
		shadowOf(Looper.getMainLooper()).idle();
		WallpaperSettingTest.tap(setting.findViewById(R.id.rippleBackgroundImgForSetting));
		GalleryActivity activity = Robolectric.buildActivity(GalleryActivity.class,
				shadowOf(setting).getNextStartedActivity()).setup().get();
		Gallery gallery = activity.findViewById(R.id.gallery);
		// Positions start at zero, so selecting position 3 is expected to show bg4.
		assertEquals(10, gallery.getAdapter().getCount());

		gallery.setSelection(3);
		// Idling lets the selection listener run before the large view is read.
		shadowOf(Looper.getMainLooper()).idle();
		ImageView large = activity.findViewById(R.id.switcher);
		assertEquals(R.drawable.bg4, shadowOf(large.getDrawable()).getCreatedFromResId());
		for (int i = 0; i < 10; i++) {
			ImageView item = gallery.getAdapter().getView(i, null, gallery).findViewById(R.id.imgGalleryItem);
			int highlight = ((ColorDrawable) item.getBackground()).getColor();
			// Unselected items carry a ColorDrawable of colour 0, so exactly one item in the ten
			// has the highlight.
			assertEquals(i == 3 ? activity.getColor(R.color.AliceBlue) : 0, highlight);
		}

		activity.findViewById(R.id.btnBackground).performClick();
		assertEquals("Background Set Successfully !", ShadowToast.getTextOfLatestToast());
		Bitmap saved = BitmapFactory.decodeFile(new File(Environment.getExternalStorageDirectory(), "TempC/appbg1.jpg").getPath());
		// Only the height is compared with the screen here, unlike the launch background, whose
		// width and height are both checked.
		assertEquals(activity.getResources().getDisplayMetrics().heightPixels, saved.getHeight());
		int expected = BitmapFactory.decodeResource(activity.getResources(), R.drawable.bg4).getPixel(0, 0);
		int pixel = saved.getPixel(20, 20);
		// The file is saved as JPEG, which shifts colour values slightly, so red and blue are
		// compared within 8 rather than exactly.
		assertTrue(Math.abs(Color.red(pixel) - Color.red(expected)) < 8 && Math.abs(Color.blue(pixel) - Color.blue(expected)) < 8);
	}
}
