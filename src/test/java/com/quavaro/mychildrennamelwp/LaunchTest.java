/*
 * Tests SlapScreen, the launcher entry, which finishes at once and starts WallpaperSetting. The
 * first launch stores default flags, the screen width, four default names and a background file
 * sized to the stored WIDTH and HEIGHT. A later launch goes to settings again and leaves stored
 * names as they are. launch() is the entry that the other test classes build on.
 */
package com.quavaro.mychildrennamelwp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;

import com.quavaro.mychildrennamelwp.pref.ObjectPreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

	/**
	 * Returns the intent that SlapScreen started; the isFinishing check confirms that SlapScreen
	 * only hands off and does not stay open.
	 */
	static Intent launch() {
		SlapScreen slap = Robolectric.buildActivity(SlapScreen.class).setup().get();
		assertTrue(slap.isFinishing());
		return shadowOf(slap).getNextStartedActivity();
	}

	@Test
	public void firstLaunchStoresDefaultsAndBackgroundThenOpensSettings() {
		Intent next = launch();
		assertEquals(WallpaperSetting.class.getName(), next.getComponent().getClassName());

		ObjectPreference app = (ObjectPreference) RuntimeEnvironment.getApplication();
		SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(app);
		// The default of true means this passes only if the launch wrote false.
		assertFalse(pref.getBoolean("IsFirstTime", true));
		for (String key : new String[] { "CENTER", "LR", "ALLSIDE", "ROTATE" }) {
			assertTrue(key, pref.getBoolean(key, false));
		}
		DisplayMetrics metrics = app.getResources().getDisplayMetrics();
		assertEquals(metrics.widthPixels, pref.getInt("WIDTH", 0));
		String[] keys = { "Rotate", "Center", "LRcorner", "FoursideTravel" };
		// In this key order the defaults are NAME 1 to NAME 4 with fonts 9, 11, 13 and 15; for
		// example i = 2 ("LRcorner") expects "NAME 3" and fonts/(9 + 4).ttf = fonts/13.ttf.
		for (int i = 0; i < keys.length; i++) {
			FontDetails details = app.getComplexPreference().getObject(keys[i], FontDetails.class);
			assertEquals("NAME " + (i + 1), details.getText());
			assertEquals("fonts/" + (9 + 2 * i) + ".ttf", details.getTypeface());
			assertEquals(48, details.getSize());
		}
		// Only the Rotate colour is checked, against the blue colour resource.
		assertEquals(app.getColor(R.color.blue), app.getComplexPreference().getObject("Rotate", FontDetails.class).getColor());

		Bitmap bg = BitmapFactory.decodeFile(new File(Environment.getExternalStorageDirectory(), "TempC/appbg1.jpg").getPath());
		// The background must match the stored size, and WIDTH was already tied to the screen
		// width above.
		assertEquals(pref.getInt("WIDTH", 0), bg.getWidth());
		assertEquals(pref.getInt("HEIGHT", 0), bg.getHeight());

		WallpaperSetting setting = Robolectric.buildActivity(WallpaperSetting.class, next).setup().get();
		assertNotNull(setting.findViewById(R.id.btnSetAsWallpaperForSetting));
	}

	@Test
	public void laterLaunchGoesStraightToSettingsAndKeepsTheNames() {
		// The first launch writes the defaults; Center is then overwritten, so the second launch
		// shows whether the defaults are written again.
		launch();
		ObjectPreference app = (ObjectPreference) RuntimeEnvironment.getApplication();
		app.getComplexPreference().putObject("Center", new FontDetails(1, "Ann", 20, "fonts/3.ttf"));
		app.getComplexPreference().commit();

		Intent next = launch();
		assertEquals(WallpaperSetting.class.getName(), next.getComponent().getClassName());
		// Center is still "Ann", so a later launch does not reset stored names.
		assertEquals("Ann", app.getComplexPreference().getObject("Center", FontDetails.class).getText());
	}
}
