package com.quavaro.mychildrennamelwp;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.widget.TextView;

import java.io.File;

/**
 * Helpers shared by the screens: bundled fonts, bitmap scaling and decoding, dp conversion and the
 * colour swatches of the name editor.
 */
public class Utility {

	/** Colour resources offered as swatches in WriteTextAct, five to a row. */
	public static int[] mColorArray = { R.color.white, R.color.black, R.color.red, R.color.green,
			R.color.blue, R.color.yellow, R.color.DarkGreen, R.color.Tomato, R.color.orange,
			R.color.purple, R.color.pink, R.color.gray };

	/**
	 * The typeface is loaded from assets on every call, and the view with this id must be a
	 * TextView.
	 */
	public static void setFont(Activity activity, int id) {
		((TextView) activity.findViewById(id)).setTypeface(Typeface.createFromAsset(
				activity.getAssets(), "fonts/1.ttf"));
	}

	/**
	 * This uses the header font and asks for bold style on top of it.
	 */
	public static void setHeaderFont(Activity activity, int id) {
		((TextView) activity.findViewById(id)).setTypeface(Typeface.createFromAsset(
				activity.getAssets(), "fonts/2.ttf"), Typeface.BOLD);
	}

	/** Scales the bitmap to newWidth x newHeight; the height comes first, as all callers pass it. */
	public static Bitmap getResizedBitmap(Bitmap bm, int newHeight, int newWidth) {
		return Bitmap.createScaledBitmap(bm, newWidth, newHeight, true);
	}

	public static Bitmap getAppsBg(int drawableId, Context context) {
		return BitmapFactory.decodeResource(context.getResources(), drawableId);
	}

	/**
	 * Decodes the file sampled down by the largest power of two that keeps it at least width x
	 * height.
	 */
	public static Bitmap decodeFile(File f, int width, int height) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		// This pass only reads the bounds: it fills outWidth and outHeight without allocating
		// pixels.
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(f.getAbsolutePath(), options);
		int scale = 1;
		// For a 1000 x 1600 file and 240 x 400, the halved sizes 500 x 800 and 250 x 400 still
		// fit, but 125 does not, so scale ends at 4 and the result is 250 wide.
		while (options.outWidth / (scale * 2) >= width && options.outHeight / (scale * 2) >= height) {
			scale *= 2;
		}
		// A fresh Options object is used so that the second pass decodes pixels, not just the
		// bounds.
		BitmapFactory.Options sampled = new BitmapFactory.Options();
		sampled.inSampleSize = scale;
		return BitmapFactory.decodeFile(f.getAbsolutePath(), sampled);
	}

	public static int dpToPx(Context context, int dp) {
		// At density 2.0, 48 dp gives 96 px. At 1.5, 3 dp is 4.5, which rounds to 5.
		return Math.round(dp * context.getResources().getDisplayMetrics().density);
	}
}
