/*
 * Settings screen for the live wallpaper. It shows banner and interstitial ads, keeps the rain,
 * smoke and bubble toggles in the default shared preferences, and routes clicks to other screens,
 * the store, a share sheet or the live wallpaper picker. A gallery pick returns through
 * onActivityResult, which hands the Uri to GetBackgroundImgAsynTask. That task decodes the image
 * off the UI thread and resizes it to the screen size stored by init, and savePhoto then writes it
 * on another thread as appbg1.jpg. The task opens the progress dialog in pd; onPostExecute closes
 * it on failure, and savePhoto closes it after a successful write.
 */
package com.quavaro.mychildrennamelwp;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.gc.materialdesign.views.LayoutRipple;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.nineoldandroids.view.ViewHelper;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class WallpaperSetting extends Activity implements View.OnClickListener {
	private ProgressDialog pd;
	private ToggleButton tbRain, tbSmoke, tbBubble;
	private SharedPreferences pref;
	/**
	 * True from onCreate until the first onResume, so toggle changes made while saved states are
	 * being restored are not flagged as updates.
	 */
	private boolean isFirstTimeLoad;
	SharedPreferences.Editor editor;
	/**
	 * The result Intent and Uri from the last gallery pick, kept here so GetBackgroundImgAsynTask
	 * can read them off the UI thread.
	 */
	Intent data;
	Uri selectedImageUri;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.setting);
		isFirstTimeLoad = true;
		init();
		bindView();
		addListner();
		loadAd();
	}

	private void loadAd() {
		try {
			// The interstitial is shown as soon as it finishes loading, and a failed load does
			// nothing. Errors while setting it up are caught, so the banner below still loads.
			final InterstitialAd interstitial = new InterstitialAd(
					this);
			interstitial.setAdUnitId(getString(R.string.admob_inter));

			AdRequest adRequest1 = new AdRequest.Builder().build();

			interstitial.loadAd(adRequest1);
			interstitial.setAdListener(new AdListener() {
				public void onAdLoaded() {
					if (interstitial != null && interstitial.isLoaded()) {
						interstitial.show();
					}
				}

				public void onAdFailedToLoad(int i) {
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Every call requests a fresh banner as well as a fresh interstitial, including the calls
		// from the rate and more-apps clicks.
		AdView adView = (AdView) findViewById(R.id.adView1);
		AdRequest request = new AdRequest.Builder().build();
		adView.loadAd(request);
	}

	@Override
	protected void onResume() {
		super.onResume();
		isFirstTimeLoad = false;
	}

	/**
	 * Saves the current display size each time this screen is created. The background task reads
	 * WIDTH and HEIGHT to size picked images and falls back to 480 by 800 only when they are
	 * unset.
	 */
	public void init() {
		pref = PreferenceManager
				.getDefaultSharedPreferences(getApplicationContext());
		WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
		SharedPreferences.Editor editor = pref.edit();
		editor.putInt("WIDTH", display.getWidth());
		editor.putInt("HEIGHT", display.getHeight());
		editor.commit();
	}

	private void bindView() {
		Utility.setHeaderFont(this, R.id.tvHeaderForSetting);
		Utility.setFont(this, R.id.tvBackgroundForSetting);
		Utility.setFont(this, R.id.tvAddImgForSetting);
		Utility.setFont(this, R.id.tvGalleryForSetting);
		Utility.setFont(this, R.id.tvRainForSetting);
		Utility.setFont(this, R.id.tvRateUsForSetting);
		Utility.setFont(this, R.id.tvSmokeForSetting);
		Utility.setFont(this, R.id.tvShareForSetting);
		Utility.setFont(this, R.id.tvBubbleForSetting);
		Utility.setFont(this, R.id.btnSetAsWallpaperForSetting);

		tbRain = (ToggleButton) findViewById(R.id.tbRainForSetting);
		tbSmoke = (ToggleButton) findViewById(R.id.tbSmokeForSetting);
		tbBubble = (ToggleButton) findViewById(R.id.tbBubbleForSetting);

		findViewById(R.id.btnSetAsWallpaperForSetting).setOnClickListener(this);

	}

	private void addListner() {

		findViewById(R.id.llAddImageImgForSetting).setOnClickListener(this);
		findViewById(R.id.llBackgroundImgForSetting).setOnClickListener(this);
		findViewById(R.id.llGalleryImgForSetting).setOnClickListener(this);

		findViewById(R.id.ivPreviewForSetting).setOnClickListener(this);

		findViewById(R.id.ivGetMoreForSetting).setOnClickListener(this);

		final LayoutRipple layoutRipple = (LayoutRipple) findViewById(R.id.rippleRateUsForSetting);
		setOriginRiple(layoutRipple);
		findViewById(R.id.rippleRateUsForSetting).setOnClickListener(this);

		final LayoutRipple layoutRipple1 = (LayoutRipple) findViewById(R.id.rippleShareForSetting);
		setOriginRiple(layoutRipple1);
		findViewById(R.id.rippleShareForSetting).setOnClickListener(this);

		final LayoutRipple layoutRipple2 = (LayoutRipple) findViewById(R.id.rippleAddImageImgForSetting);
		setOriginRiple(layoutRipple2);
		findViewById(R.id.rippleAddImageImgForSetting)
				.setOnClickListener(this);

		final LayoutRipple layoutRipple3 = (LayoutRipple) findViewById(R.id.rippleBackgroundImgForSetting);
		setOriginRiple(layoutRipple3);
		findViewById(R.id.rippleBackgroundImgForSetting).setOnClickListener(
				this);

		final LayoutRipple layoutRipple4 = (LayoutRipple) findViewById(R.id.rippleGalleryImgForSetting);
		setOriginRiple(layoutRipple4);
		findViewById(R.id.rippleGalleryImgForSetting).setOnClickListener(
				this);

		final LayoutRipple layoutRipple5 = (LayoutRipple) findViewById(R.id.rippleRateUsForSetting);
		setOriginRiple(layoutRipple5);
		findViewById(R.id.rippleRateUsForSetting).setOnClickListener(
				this);

		final LayoutRipple layoutRipple6 = (LayoutRipple) findViewById(R.id.rippleShareForSetting);
		setOriginRiple(layoutRipple6);
		findViewById(R.id.rippleShareForSetting).setOnClickListener(
				this);

		// The listeners are attached before the saved states are applied below. Restoring a state
		// that differs from the layout's therefore fires them while isFirstTimeLoad is still true,
		// which writes the value without ISUPDATE.
		tbRain.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				Log.d("tag", "On Checkbox Click : " + isChecked);
				editor = pref.edit();
				editor.putBoolean("RAIN", isChecked);
				if (!isFirstTimeLoad) {
					editor.putBoolean("ISUPDATE", true);
				}
				editor.commit();
			}
		});
		tbSmoke.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				editor = pref.edit();
				editor.putBoolean("SMOKE", isChecked);
				if (!isFirstTimeLoad) {
					editor.putBoolean("ISUPDATE", true);
				}
				editor.commit();
			}
		});
		tbBubble.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				editor = pref.edit();
				editor.putBoolean("BUBBLE", isChecked);
				if (!isFirstTimeLoad) {
					editor.putBoolean("ISUPDATE", true);
				}
				editor.commit();
			}
		});

		// Missing keys default to on, so all three effects start enabled.
		tbRain.setChecked(pref.getBoolean("RAIN", true));
		tbSmoke.setChecked(pref.getBoolean("SMOKE", true));
		tbBubble.setChecked(pref.getBoolean("BUBBLE", true));

	}

	private void setOriginRiple(final LayoutRipple layoutRipple) {
		// Posted so it runs after layout, once the first child has a size. The ripple origin is
		// that child's centre; for example, a child at x 20 that is 200 wide gives an x origin of
		// 120. The colour is translucent white.
		layoutRipple.post(new Runnable() {
			private View v;

			@Override
			public void run() {
				v = layoutRipple.getChildAt(0);
				layoutRipple
						.setxRippleOrigin(ViewHelper.getX(v) + v.getWidth() / 2);
				layoutRipple.setyRippleOrigin(ViewHelper.getY(v)
						+ v.getHeight() / 2);
				layoutRipple.setRippleColor(Color.parseColor("#5AFFFFFF"));
				layoutRipple.setRippleSpeed(30);
			}
		});
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == RESULT_OK) {
			// 10 is the request code the gallery pick in onClick uses. Other results, including
			// the wallpaper picker's 0, are ignored.
			if (requestCode == 10) {

				if (data != null) {
					selectedImageUri = data.getData();
					this.data = data;
					// doInBackground does not use the string argument.
					new GetBackgroundImgAsynTask().execute("");
				}
			}

		}
	}

	/**
	 * Resolves a content Uri to a file path through the DATA column of its first row. No cursor,
	 * no row or no path there throws FileNotFoundException, as a missing file does.
	 */
	public String getPath(Uri uri, Activity activity) throws FileNotFoundException {
		String[] projection = { MediaStore.MediaColumns.DATA };
		Cursor cursor = activity
				.managedQuery(uri, projection, null, null, null);
		int column_index = cursor == null ? -1 : cursor
				.getColumnIndex(MediaStore.MediaColumns.DATA);
		if (column_index < 0 || !cursor.moveToFirst() || cursor.isNull(column_index))
			throw new FileNotFoundException("No file path for " + uri);
		Log.d("tag", "Path is : " + cursor.getString(column_index));
		return cursor.getString(column_index);
	}

	private class GetBackgroundImgAsynTask extends
			AsyncTask<String, Void, String> {
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			pd = ProgressDialog.show(WallpaperSetting.this, "", "Wait Please..",
					true, true);
		}

		@SuppressWarnings("deprecation")
		@SuppressLint("NewApi")
		@Override
		protected String doInBackground(String... params) {
			Bitmap photo = null;
			// Below KitKat the Uri is turned into a file path and the image is decoded from that
			// file. From KitKat on it is read through a file descriptor instead, since picked
			// content may have no path.
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
				try {
					File frndPhotoFile = new File(getPath(data.getData(),
							WallpaperSetting.this));
					BitmapFactory.Options options = new BitmapFactory.Options();
					FileInputStream input = new FileInputStream(frndPhotoFile);
					Bitmap bitmap = BitmapFactory.decodeStream(input, null, options);
					input.close();
					if (bitmap == null) {
						System.out.println("Bitmaqp is Null");
					} else {
						// Resized to the stored screen size, with the height argument first.
						photo = Utility.getResizedBitmap(bitmap,
								pref.getInt("HEIGHT", 800),
								pref.getInt("WIDTH", 480));
					}
				} catch (IOException e) {
					System.out.println("File Not Found..");
				}
			} else {
				ParcelFileDescriptor parcelFileDescriptor;
				try {
					parcelFileDescriptor = getContentResolver()
							.openFileDescriptor(selectedImageUri, "r");
					FileDescriptor fileDescriptor = parcelFileDescriptor
							.getFileDescriptor();
					Bitmap image;
					BitmapFactory.Options options = new BitmapFactory.Options();
					// A sample size of 1 decodes at full resolution. The image is then written as
					// tmp.jpg on external storage and decoded again through Utility.decodeFile
					// with the stored width and height, before the same resize as in the older
					// branch.
					options.inSampleSize = 1;
					image = BitmapFactory.decodeFileDescriptor(fileDescriptor,
							null, options);
					parcelFileDescriptor.close();
					if (image == null)
						throw new IOException("Not an image: " + selectedImageUri);

					OutputStream stream = new FileOutputStream(
							Environment.getExternalStorageDirectory()
									.getAbsolutePath() + "/tmp.jpg");
					image.compress(Bitmap.CompressFormat.JPEG, 100, stream);
					stream.close();

					Bitmap bitmap = Utility.decodeFile(new File(Environment
							.getExternalStorageDirectory().getAbsolutePath()
							+ "/tmp.jpg"), pref.getInt("WIDTH", 480), pref
							.getInt("HEIGHT", 800));
					photo = Utility.getResizedBitmap(bitmap,
							pref.getInt("HEIGHT", 800),
							pref.getInt("WIDTH", 480));
				} catch (FileNotFoundException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			// If decoding failed, photo is null here: the saved background is left as it was, and
			// onPostExecute closes the dialog and says so.
			if (photo == null)
				return "Image Not Saved";
			savePhoto(photo, "appbg1");

			// Null means the save was handed to savePhoto, so the dialog stays up until that
			// thread dismisses it.
			return null;
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			// The dialog is closed here only on the failure path.
			if (result != null) {
				pd.dismiss();
				Toast.makeText(WallpaperSetting.this, result, Toast.LENGTH_LONG).show();
			}
		}
	}

	/**
	 * Writes the bitmap on a new thread so the file I/O stays off the UI thread. The toast, the BG
	 * flag and the dialog dismissal are posted to the UI thread only after the stream closes. With
	 * fileName appbg1 and storage mounted, the target is TempC/appbg1.jpg, the same file first-run
	 * setup writes.
	 */
	public void savePhoto(final Bitmap bitmap, final String fileName) {
		Thread thread = new Thread() {
			public void run() {
				final File f = getOutputMediaFile(WallpaperSetting.this,
						"image", fileName);

				try {
					FileOutputStream out = new FileOutputStream(f);
					bitmap.compress(Bitmap.CompressFormat.PNG, 90, out);

					out.close();

					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							Toast.makeText(WallpaperSetting.this,
									"Image Saved", Toast.LENGTH_LONG).show();
							SharedPreferences.Editor editor = pref.edit();
							editor.putBoolean("BG", true);
							editor.commit();
							pd.dismiss();
						}

					});
				} catch (Exception e) {
					System.out.println("Exception : " + e.getMessage());
				}
			}
		};
		thread.start();
	}

	/**
	 * Uses TempC on external storage when it is mounted and the app cache directory otherwise,
	 * creating the folder if needed. Only the type image yields a file, named fileName plus .jpg;
	 * any other type returns null.
	 */
	public File getOutputMediaFile(Context mContext, String type,
			String fileName) {
		File imageFileFolder;
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			imageFileFolder = new File(Environment.getExternalStorageDirectory(), "TempC");
		} else {
			imageFileFolder = mContext.getCacheDir();
		}
		if (!imageFileFolder.exists())
			imageFileFolder.mkdirs();

		File imageFileName = null;

		// Create image name
		if (type.equalsIgnoreCase("image")) {
			imageFileName = new File(imageFileFolder, fileName + ".jpg");
		}
		return imageFileName;
	}

	public void setAsWallpaper() {
		Intent i = new Intent();
		// Above Android 4.0.3 the intent names the BallShakeActivity component, built from its
		// package and canonical name, so the system can open that wallpaper's preview directly.
		// Older versions get the generic live wallpaper chooser instead.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
			i.setAction("android.service.wallpaper.CHANGE_LIVE_WALLPAPER");
			String p = BallShakeActivity.class.getPackage().getName();
			String c = BallShakeActivity.class.getCanonicalName();
			i.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
					new ComponentName(p, c));
		} else {
			i.setAction("android.service.wallpaper.LIVE_WALLPAPER_CHOOSER");
		}
		// Request code 0 has no branch in onActivityResult, so nothing is done with the picker's
		// result.
		startActivityForResult(i, 0);
	}

	int requestCode = 0;

	@Override
	public void onClick(View v) {

		requestCode = 1;
		// Dispatch is by view id. Clicks on registered views that have no case here fall to
		// default and do nothing.
		switch (v.getId()) {

		case R.id.ivGetMoreForSetting:
			Intent intentG = new Intent(Intent.ACTION_VIEW);
			intentG.setData(Uri.parse("market://search?q=pub:Example Publisher"));
			startActivity(intentG);
			loadAd();
			break;

		case R.id.rippleAddImageImgForSetting:
			Intent setImgIntent = new Intent(this, AddImage.class);
			startActivity(setImgIntent);
			break;

		case R.id.rippleBackgroundImgForSetting:
			Intent i = new Intent(this, GalleryActivity.class);
			startActivity(i);
			break;
		case R.id.rippleGalleryImgForSetting:
			Intent ii = new Intent(Intent.ACTION_GET_CONTENT);
			ii.setType("image/*");
			// Request code 10 sends the picked image back through onActivityResult.
			startActivityForResult(ii, 10);
			break;
		case R.id.rippleRateUsForSetting:
			final Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse("market://details?id=" + getPackageName()));
			startActivity(intent);
			// Leaving for the store also requests a new interstitial and banner.
			loadAd();
			break;
		case R.id.rippleShareForSetting:
			Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
			// The shared text carries a store link built from this app's package name.
			shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, "Get free  "
					+ getString(R.string.app_name) + " at here : "
					+ "https://play.google.com/store/apps/details?id="
					+ getPackageName());
			shareIntent.setType("text/plain");
			startActivity(shareIntent);
			break;
		case R.id.btnSetAsWallpaperForSetting:
			setAsWallpaper();
			break;
		case R.id.ivPreviewForSetting:
			Intent iii = new Intent(this, PreviewScreen.class);
			startActivity(iii);
			break;
		default:
			break;

		}
	}
}
