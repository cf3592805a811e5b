/*
 * Lets the user choose one of ten bundled backgrounds and store it as an image file. The Gallery
 * strip is backed by GalleryAdapter over appsBg. Selecting an item records its index in
 * currSelection, shows it in the large ImageView and redraws the strip so only that thumbnail is
 * highlighted. Pressing the button gets the chosen drawable as a bitmap through Utility, resizes
 * it with the display size and writes it as JPEG to TempC/appbg1.jpg on external storage, then
 * reports the outcome in a Toast. An interstitial ad is requested on create and shown once it
 * loads.
 */
package com.quavaro.mychildrennamelwp;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.view.Display;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

public class GalleryActivity extends Activity implements OnItemSelectedListener, OnClickListener {
	Gallery gallery;
	ImageView imgMain;

	/**
	 * Index into appsBg of the shown background; it starts at 0 and is set only in onItemSelected
	 * from a gallery position, so it stays between 0 and 9.
	 */
	int currSelection;

	GalleryAdapter galleryAdapter;
	private int[] appsBg = { R.drawable.bg1, R.drawable.bg2, R.drawable.bg3, R.drawable.bg4, R.drawable.bg5,
			R.drawable.bg6, R.drawable.bg7, R.drawable.bg8, R.drawable.bg9, R.drawable.bg10 };
	Button btnSetBackground;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gallery_layout);
		// bindView must come first, since init and addListener use the gallery field.
		bindView();
		init();
		addListener();
		loadAd();
	}

	private void loadAd() {
		try {

			final InterstitialAd interstitial = new InterstitialAd(GalleryActivity.this);
			interstitial.setAdUnitId(getString(R.string.admob_inter));
			AdRequest adRequest1 = new AdRequest.Builder().build();
			interstitial.loadAd(adRequest1);

			interstitial.setAdListener(new AdListener() {
				public void onAdLoaded() {
					if (interstitial != null) {
						if (interstitial.isLoaded()) {
							interstitial.show();
						}
					}
				}

				public void onAdFailedToLoad(int errorCode) {
				}

				;
			});

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void bindView() {
		gallery = (Gallery) findViewById(R.id.gallery);
		imgMain = (ImageView) findViewById(R.id.switcher);

	}

	public void init() {

		galleryAdapter = new GalleryAdapter(this);
		gallery.setAdapter(galleryAdapter);
		Utility.setFont(this, R.id.btnBackground);
	}

	public void addListener() {

		gallery.setOnItemSelectedListener(this);
		// The listener is registered before item 0 is selected, so that selection can reach
		// onItemSelected.
		gallery.setSelection(0);
		findViewById(R.id.btnBackground).setOnClickListener(this);
	}

	@Override
	public void onItemSelected(AdapterView<?> arg0, View view, int arg2, long arg3) {

		// Reads the position from the gallery rather than from the callback argument.
		currSelection = gallery.getSelectedItemPosition();

		imgMain.setImageResource(appsBg[currSelection]);

		// Rebinds the visible thumbnails so getView moves the highlight to the new selection.
		galleryAdapter.notifyDataSetChanged();

	}

	@Override
	public void onNothingSelected(AdapterView<?> arg0) {

	}

	private class GalleryAdapter extends BaseAdapter {

		public GalleryAdapter(Context context) {
		}

		@Override
		public int getCount() {
			return appsBg.length;

		}

		@Override
		public Object getItem(int position) {
			return appsBg[position];
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			// A new row is inflated and given its drawable only in this branch; recycled rows
			// return their holder through the view tag.
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = getLayoutInflater().inflate(R.layout.gallery_item, null);
				holder.imgCheck = (ImageView) convertView.findViewById(R.id.imgGalleryItem);
				convertView.setTag(holder);
				holder.imgCheck.setImageResource(appsBg[position]);

			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			// Example: after choosing position 3, that thumbnail gets the AliceBlue background and
			// every other bound thumbnail is transparent.
			if (currSelection == position) {
				holder.imgCheck.setBackgroundColor(getResources().getColor(R.color.AliceBlue));
			} else {
				holder.imgCheck.setBackgroundColor(Color.TRANSPARENT);
			}

			return convertView;
		}

	}

	static class ViewHolder {
		ImageView imgCheck;
	}

	@Override
	public void onClick(View v) {
		// Saves the currently selected background, which is position 0 if none was chosen.
		SaveBG(Utility.getAppsBg(appsBg[currSelection], GalleryActivity.this));

	}

	void SaveBG(Bitmap bitmap) {
		WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
		// Display height is passed before width.
		Bitmap Photo = Utility.getResizedBitmap(bitmap, display.getHeight(), display.getWidth());
		File filepath = Environment.getExternalStorageDirectory();
		// mkdirs does nothing if TempC already exists, and the fixed file name means each save
		// replaces the previous file.
		File dir = new File(filepath.getAbsolutePath() + "/" + "TempC" + "/");
		dir.mkdirs();
		File file = new File(dir, "appbg1.jpg");
		try {
			OutputStream output = new FileOutputStream(file);

			// Quality 100 is the highest JPEG setting; the success Toast shows only after the
			// stream is flushed and closed without an exception.
			Photo.compress(Bitmap.CompressFormat.JPEG, 100, output);
			output.flush();
			output.close();
			Toast.makeText(
					getApplicationContext(),
					"Background Set Successfully !",
					Toast.LENGTH_SHORT).show();
		} catch (Exception e) {
			// Any exception while opening or writing the file ends here.
			Toast.makeText(
					getApplicationContext(),
					"Background Not Set Successfully !",
					Toast.LENGTH_SHORT).show();
		}
	}
}
