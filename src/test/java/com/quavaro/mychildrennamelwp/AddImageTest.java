/*
 * Tests the AddImage screen that is reached from the settings screen. Each of its four switches
 * writes false under its own flag in the default preferences and sets ISUPDATE. Each row and each
 * row label opens WriteTextAct with the key of that row. A market link is checked last.
 */
package com.quavaro.mychildrennamelwp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AddImageTest {

	/**
	 * Reaches AddImage the way a user does. It opens settings, idles the main looper so layout and
	 * pending posts run, taps the add-image row, then builds the activity from the intent that
	 * settings started; WriteTextActTest builds on this.
	 */
	static AddImage open() {
		WallpaperSetting setting = WallpaperSettingTest.open();
		shadowOf(Looper.getMainLooper()).idle();
		WallpaperSettingTest.tap(setting.findViewById(R.id.rippleAddImageImgForSetting));
		return Robolectric.buildActivity(AddImage.class, shadowOf(setting).getNextStartedActivity()).setup().get();
	}

	@Test
	public void switchesStoreTheirKeysAndRowsOpenTheEditorWithTheirKey() {
		AddImage addImage = open();
		WallpaperSettingTest.assertOnScreen(addImage, R.id.tbCenterImgForAddImg, R.id.llRotateImg3ForAddImg,
				R.id.ivGetMoreForAddImg);
		SharedPreferences pref = WallpaperSettingTest.pref(addImage);
		// CENTER starts true because of the first-launch defaults, and ISUPDATE is still false
		// because no setting has changed yet.
		assertTrue(pref.getBoolean("CENTER", false));
		assertFalse(pref.getBoolean("ISUPDATE", false));

		int[] switches = { R.id.tbCenterImgForAddImg, R.id.tbRotate1ImgForAddImg, R.id.tbRotate2ImgForAddImg,
				R.id.tbRotate3ImgForAddImg };
		String[] flags = { "CENTER", "LR", "ALLSIDE", "ROTATE" };
		for (int i = 0; i < switches.length; i++) {
			addImage.findViewById(switches[i]).performClick();
			// The default of true means this check passes only if the click really stored false.
			assertFalse(flags[i], pref.getBoolean(flags[i], true));
		}
		assertTrue(pref.getBoolean("ISUPDATE", false));

		int[] rows = { R.id.llCenterImgForAddImg, R.id.tvCenterImgForAddImg, R.id.llRotateImg1ForAddImg,
				R.id.tvRotate1ForAddImg, R.id.llRotateImg2ForAddImg, R.id.tvRotate2ForAddImg,
				R.id.llRotateImg3ForAddImg, R.id.tvRotate3ForAddImg };
		String[] keys = { "Center", "LRcorner", "FoursideTravel", "Rotate" };
		// rows holds two views per key, the row and its label, so i / 2 picks the key; for example
		// i = 5 (tvRotate2ForAddImg) gives keys[2], "FoursideTravel".
		for (int i = 0; i < rows.length; i++) {
			Intent editor = WallpaperSettingTest.clicked(addImage, rows[i]);
			assertEquals(WriteTextAct.class.getName(), editor.getComponent().getClassName());
			assertEquals(keys[i / 2], editor.getStringExtra("key"));
		}
		assertEquals("market://search?q=pub:Example Publisher",
				WallpaperSettingTest.clicked(addImage, R.id.ivGetMoreForAddImg).getDataString());
	}
}
