/*
 * Runs at launch and chooses between first-run setup and going straight to the settings screen. On
 * the first run it stages default display flags and the screen size in the default shared
 * preferences, and it stores four font configurations through the application's complex
 * preferences. It then writes the bundled background, scaled to the screen, into the TempC folder,
 * opens WallpaperSetting and finishes. The staged flags and the first-run marker are committed
 * together, and only once the background file has been written.
 */
package com.quavaro.mychildrennamelwp;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;

import com.quavaro.mychildrennamelwp.pref.ComplexPreferences;
import com.quavaro.mychildrennamelwp.pref.ObjectPreference;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

public class SlapScreen extends Activity {
	/**
	 * Absolute path of the TempC folder on external storage. SaveBG builds the same path
	 * separately, so the two must change together.
	 */
	String folder = Environment.getExternalStorageDirectory()
			.getAbsolutePath() + "/TempC";
	private SharedPreferences pref;
	SharedPreferences.Editor editor;
	ProgressDialog pd;
	private ObjectPreference objectPreference;
	Display display;
	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		display = wm.getDefaultDisplay();
		pref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
		editor = pref.edit();
		File myDir = new File(folder);
		// A missing key reads as true, so a fresh install takes the setup branch.
		if (pref.getBoolean("IsFirstTime", true)) {
			

		
			// These puts are only staged on the editor. SaveBG commits them together with
			// IsFirstTime, so a failed write loses them all.
			editor.putBoolean("CENTER", true);
			editor.putBoolean("LR", true);
			editor.putBoolean("ALLSIDE", true);
			editor.putBoolean("ROTATE", true);
			editor.putInt("WIDTH", display.getWidth());
			editor.putInt("HEIGHT", display.getHeight());

			// The application class must be an ObjectPreference, or this cast throws.
			objectPreference = (ObjectPreference) getApplication();
			myDir.mkdirs();
			
			FontDetails  fontRotate=  new FontDetails(getResources().getColor(R.color.blue),
					"NAME 1", 48, "fonts/9.ttf");
			
			FontDetails  fontCenter=  new FontDetails(getResources().getColor(R.color.yellow),
					"NAME 2", 48, "fonts/11.ttf");
			
			FontDetails  fontLRcorner=  new FontDetails(getResources().getColor(R.color.DarkGreen),
					"NAME 3", 48, "fonts/13.ttf");
			
			FontDetails  fontFoursideTravel=  new FontDetails(getResources().getColor(R.color.Tomato),
					"NAME 4", 48, "fonts/15.ttf");
			


			// If no complex preferences exist, nothing is committed and the activity logs and
			// stays open, so the next launch runs setup again.
			ComplexPreferences complexPrefenreces = objectPreference.getComplexPreference();
			if (complexPrefenreces!=null) {
				complexPrefenreces.putObject("Center", fontCenter);
				complexPrefenreces.putObject("FoursideTravel", fontFoursideTravel);
				complexPrefenreces.putObject("LRcorner", fontLRcorner);
				complexPrefenreces.putObject("Rotate", fontRotate);
				complexPrefenreces.commit();
				SaveBG("appbg1.jpg");
				Intent i = new Intent(this, WallpaperSetting.class);
				startActivity(i);
				finish();
			} else {
				Log.d("Pref", "Preference is null");
			}

		} else {
			Intent i = new Intent(this, WallpaperSetting.class);
			startActivity(i);
			finish();
		}

	}

	void SaveBG(String name) {
		Bitmap bitmap = BitmapFactory.decodeResource(getResources(),
				R.drawable.bg1);
		// Height is passed before width, the same order used when WallpaperSetting resizes a
		// picked image.
		Bitmap photo = Utility.getResizedBitmap(bitmap, display.getHeight(),
				display.getWidth());

		File filepath = Environment.getExternalStorageDirectory();
		File dir = new File(filepath.getAbsolutePath() + "/TempC/");
		dir.mkdirs();
		File file = new File(dir, name);
		try {
			OutputStream output = new FileOutputStream(file);
			photo.compress(Bitmap.CompressFormat.JPEG, 100, output);
			output.flush();
			output.close();
			// This is set only after the JPEG stream is closed. An exception while writing skips
			// the commit and keeps first-run setup pending.
			editor.putBoolean("IsFirstTime", false);
			editor.commit();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
}
