/*
 * Tests the main settings screen and holds the helpers that other test classes reuse. open()
 * passes through a full launch, pref() reads the default preferences, tap() sends a touch pair,
 * assertOnScreen() checks real layout and clicked() returns the intent a click started. The tests
 * cover the effect switches and ISUPDATE, opening each screen, saving a picked image as the
 * background, picks that fail, and the wallpaper, rate, share and get-more intents.
 */
package com.quavaro.mychildrennamelwp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class WallpaperSettingTest {

	static WallpaperSetting open() {
		return Robolectric.buildActivity(WallpaperSetting.class, LaunchTest.launch()).setup().get();
	}

	static SharedPreferences pref(Activity activity) {
		return PreferenceManager.getDefaultSharedPreferences(activity);
	}

	/**
	 * Sends a down event and an up event 50 ms later at the same point (5, 5) inside the view, so
	 * views that react to touch events, not only to click, see a complete tap.
	 */
	static void tap(View view) {
		long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 5, 5, 0));
	}

	static void assertOnScreen(Activity activity, int... ids) {
		for (int id : ids) {
			View view = activity.findViewById(id);
			// A view counts as shown only if part of it is visible in the window and its height is
			// above zero; the resource entry name labels any failure.
			assertTrue(activity.getResources().getResourceEntryName(id),
					view.getGlobalVisibleRect(new Rect()) && view.getHeight() > 0);
		}
	}

	static Intent clicked(Activity activity, int id) {
		activity.findViewById(id).performClick();
		// Gives null if the click started no activity.
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void effectSwitchesStoreTheirKeysAndOnlyChangesAfterResumeSetIsUpdate() {
		LaunchTest.launch();
		WallpaperSetting first = open();
		// A first settings screen stores SMOKE false and a wrong WIDTH of 1. The second open then
		// shows that WIDTH is written again with the screen width, while SMOKE keeps the value the
		// user chose.
		pref(first).edit().putBoolean("SMOKE", false).putInt("WIDTH", 1).commit();

		WallpaperSetting setting = open();
		SharedPreferences pref = pref(setting);
		assertTrue(pref.getBoolean("RAIN", false));
		assertFalse(pref.getBoolean("SMOKE", true));
		assertEquals(setting.getResources().getDisplayMetrics().widthPixels, pref.getInt("WIDTH", 0));
		// Opening settings does not count as a change; only the switch clicks below set ISUPDATE.
		assertFalse(pref.getBoolean("ISUPDATE", false));

		setting.findViewById(R.id.tbRainForSetting).performClick();
		setting.findViewById(R.id.tbBubbleForSetting).performClick();
		assertFalse(pref.getBoolean("RAIN", true));
		assertFalse(pref.getBoolean("BUBBLE", true));
		assertTrue(pref.getBoolean("ISUPDATE", false));
	}

	@Test
	public void tapOnARowOrThePreviewOpensItsScreen() {
		WallpaperSetting setting = open();
		shadowOf(Looper.getMainLooper()).idle();
		assertOnScreen(setting, R.id.ivPreviewForSetting, R.id.rippleAddImageImgForSetting);

		tap(setting.findViewById(R.id.rippleAddImageImgForSetting));
		assertEquals(AddImage.class.getName(), shadowOf(setting).getNextStartedActivity().getComponent().getClassName());
		tap(setting.findViewById(R.id.rippleBackgroundImgForSetting));
		assertEquals(GalleryActivity.class.getName(), shadowOf(setting).getNextStartedActivity().getComponent().getClassName());
		tap(setting.findViewById(R.id.rippleGalleryImgForSetting));
		// The gallery row starts an activity for result, so its intent is read from the for-result
		// queue; it asks for any image through ACTION_GET_CONTENT.
		Intent pick = shadowOf(setting).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
		assertEquals("image/*", pick.getType());
		assertEquals(PreviewScreen.class.getName(), clicked(setting, R.id.ivPreviewForSetting).getComponent().getClassName());
	}

	@Test
	public void pickedImageIsScaledToTheScreenAndSaved() throws Exception {
		WallpaperSetting setting = open();
		File picked = new File(setting.getCacheDir(), "picked.png");
		Bitmap image = Bitmap.createBitmap(400, 600, Bitmap.Config.ARGB_8888);
		image.eraseColor(Color.GREEN);
		try (FileOutputStream out = new FileOutputStream(picked)) {
			image.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		File saved = new File(Environment.getExternalStorageDirectory(), "TempC/appbg1.jpg");
		// Deleting the old file means the decode below can only read what this pick wrote.
		saved.delete();
		// The background file lives under external storage, which is reported as mounted here.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);

		// A progress dialog shows while the picked image is scaled and saved, and the result
		// arrives later on the main looper.
		setting.onActivityResult(10, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		// BG turns true once the save completes; the loop sleeps and drains the main looper up to
		// 100 times, about five seconds, so the posted result can run.
		for (int i = 0; i < 100 && !pref(setting).getBoolean("BG", false); i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}

		assertTrue(pref(setting).getBoolean("BG", false));
		assertEquals("Image Saved", ShadowToast.getTextOfLatestToast());
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		Bitmap bg = BitmapFactory.decodeFile(saved.getPath());
		assertEquals(pref(setting).getInt("WIDTH", 0), bg.getWidth());
		assertEquals(pref(setting).getInt("HEIGHT", 0), bg.getHeight());
		// High green and low red show that the green picked image, not an earlier background, was
		// saved.
		assertTrue(Color.green(bg.getPixel(10, 10)) > 200 && Color.red(bg.getPixel(10, 10)) < 50);
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void unreadablePickKeepsTheBackgroundAndSaysSo() throws Exception {
		WallpaperSetting setting = open();
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		File saved = new File(Environment.getExternalStorageDirectory(), "TempC/appbg1.jpg");
		long size = saved.length();
		File notImage = new File(setting.getCacheDir(), "notes.png");
		try (FileOutputStream out = new FileOutputStream(notImage)) {
			out.write("not an image".getBytes());
		}
		// On an older device a Uri with no path; then, as here, a file that does not decode and
		// one that is gone.
		int[] sdks = { 18, Build.VERSION.SDK_INT, Build.VERSION.SDK_INT };
		File[] picks = { notImage, notImage, new File(setting.getCacheDir(), "gone.png") };
		for (int i = 0; i < picks.length; i++) {
			// SDK_INT is set through reflection before each pick, so the first pick takes the
			// older-device path and the other two take the current one.
			ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdks[i]);
			setting.onActivityResult(10, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picks[i])));
			// Each failure closes the dialog too, so the loop waits for it to close instead of
			// waiting for a flag.
			for (int wait = 0; wait < 100 && ShadowDialog.getLatestDialog().isShowing(); wait++) {
				Thread.sleep(50);
				shadowOf(Looper.getMainLooper()).idle();
			}
			assertFalse(picks[i].getName() + " " + sdks[i], ShadowDialog.getLatestDialog().isShowing());
			assertEquals("Image Not Saved", ShadowToast.getTextOfLatestToast());
		}
		// BG is never written and the saved file keeps its length, so a failed pick leaves the
		// background as it was.
		assertFalse(pref(setting).contains("BG"));
		assertEquals(size, saved.length());
	}

	@Test
	public void cancelledOrEmptyPickChangesNothing() {
		WallpaperSetting setting = open();
		setting.onActivityResult(10, Activity.RESULT_CANCELED, new Intent().setData(Uri.parse("file:///none.png")));
		setting.onActivityResult(10, Activity.RESULT_OK, null);
		// Neither the cancelled result nor the result with no data opens a dialog, so none was
		// ever created.
		assertNull(ShadowDialog.getLatestDialog());
		assertFalse(pref(setting).contains("BG"));
	}

	@Test
	public void wallpaperRateShareAndGetMoreSendTheirIntents() {
		WallpaperSetting setting = open();
		Intent wallpaper = clicked(setting, R.id.btnSetAsWallpaperForSetting);
		assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, wallpaper.getAction());
		// The intent opens the system live wallpaper chooser with BallShakeActivity as the
		// wallpaper to preview.
		assertEquals(new ComponentName(setting, BallShakeActivity.class),
				wallpaper.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));

		tap(setting.findViewById(R.id.rippleRateUsForSetting));
		// Rate uses the market scheme with this app's package name.
		assertEquals("market://details?id=com.quavaro.mychildrennamelwp",
				shadowOf(setting).getNextStartedActivity().getDataString());
		tap(setting.findViewById(R.id.rippleShareForSetting));
		Intent share = shadowOf(setting).getNextStartedActivity();
		assertEquals("text/plain", share.getType());
		// The share text has two spaces after "free", exactly as the app produces it.
		assertEquals("Get free  Names Live Wallpaper at here : https://play.google.com/store/apps/details?id="
				+ "com.quavaro.mychildrennamelwp", share.getStringExtra(Intent.EXTRA_TEXT));
		assertEquals("market://search?q=pub:Example Publisher",
				clicked(setting, R.id.ivGetMoreForSetting).getDataString());
	}
}
