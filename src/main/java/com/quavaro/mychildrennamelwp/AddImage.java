/*
 * Settings screen for four image display modes. Each toggle button mirrors a boolean preference
 * (CENTER, LR, ALLSIDE, ROTATE), and each preference defaults to true. Tapping a row or its label
 * opens WriteTextAct with a mode string in the "key" extra. onCreate sets up preferences, then
 * fonts and views, then listeners, then ads; the order matters because the listeners read pref and
 * the toggle fields. A flag that is true from onCreate until onResume keeps the initial restore of
 * toggle states from setting ISUPDATE, so only later user toggles set ISUPDATE to true.
 */
package com.quavaro.mychildrennamelwp;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.ToggleButton;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class AddImage extends Activity implements OnClickListener {
	/**
	 * Shared by the four toggle listeners; each listener replaces it with a fresh editor before
	 * writing.
	 */
	SharedPreferences.Editor editor;
	int requestCode = 0;
	Uri selectedImageUri;

	private ToggleButton tbRotate3;
	/**
	 * True only between onCreate and the first onResume; while true, toggle changes save their
	 * value without setting ISUPDATE.
	 */
	private boolean isFirstTimeLoad;

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.add_img);
		isFirstTimeLoad = true;

		init();
		bindView();
		addListner();

		loadAd();
	}

	/**
	 * Requests an interstitial and shows it from onAdLoaded, so it appears whenever loading
	 * finishes, and load failures are ignored. Errors while building the interstitial are only
	 * printed. The banner request sits after the try block, so it still runs when the interstitial
	 * setup throws.
	 */
	private void loadAd() {
		try {

			final InterstitialAd interstitial = new InterstitialAd(
					AddImage.this);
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
				};
			});

		} catch (Exception e) {
			e.printStackTrace();
		}
		AdView adView = (AdView) this.findViewById(R.id.adView1);
		AdRequest request = new AdRequest.Builder().build();
		adView.loadAd(request);
	}
	@Override
	protected void onResume() {
		
		super.onResume();
		// From here on, toggle changes count as user edits and set ISUPDATE.
		isFirstTimeLoad = false;
	}

	private SharedPreferences pref;
	private ToggleButton tbCenter;
	private ToggleButton tbRotate1;
	private ToggleButton tbRotate2;

	/**
	 * Must run before addListner, whose listeners and restore calls read pref.
	 */
	public void init() {
		pref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
	}

	/** Bind XML views to JAVA Code */
	private void bindView() {

		Utility.setHeaderFont(this, R.id.tvHeaderForAddImg);

		Utility.setFont(this, R.id.tvCenterImgForAddImg);
		Utility.setFont(this, R.id.tvRotate1ForAddImg);
		Utility.setFont(this, R.id.tvRotate2ForAddImg);
		Utility.setFont(this, R.id.tvRotate3ForAddImg);

		tbCenter = (ToggleButton) findViewById(R.id.tbCenterImgForAddImg);
		tbRotate1 = (ToggleButton) findViewById(R.id.tbRotate1ImgForAddImg);
		tbRotate2 = (ToggleButton) findViewById(R.id.tbRotate2ImgForAddImg);
		tbRotate3 = (ToggleButton) findViewById(R.id.tbRotate3ImgForAddImg);

	}

	/** Add Listener to all the Buttons and Features */
	private void addListner() {

		findViewById(R.id.llCenterImgForAddImg).setOnClickListener(this);
		findViewById(R.id.llRotateImg1ForAddImg).setOnClickListener(this);
		findViewById(R.id.llRotateImg2ForAddImg).setOnClickListener(this);
		findViewById(R.id.llRotateImg3ForAddImg).setOnClickListener(this);

		findViewById(R.id.tvCenterImgForAddImg).setOnClickListener(this);
		findViewById(R.id.tvRotate1ForAddImg).setOnClickListener(this);
		findViewById(R.id.tvRotate2ForAddImg).setOnClickListener(this);
		findViewById(R.id.tvRotate3ForAddImg).setOnClickListener(this);

		findViewById(R.id.ivGetMoreForAddImg).setOnClickListener(this);

		// Listeners are attached before the stored states are restored below. A restored value
		// that differs from the button's current state fires the listener, but isFirstTimeLoad is
		// still true then, so that write only repeats the stored value and leaves ISUPDATE alone.
		tbCenter.setOnCheckedChangeListener(new OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				// Example: the user turns this off after onResume, so CENTER=false and
				// ISUPDATE=true are committed together in one synchronous commit.
				editor = pref.edit();
				editor.putBoolean("CENTER", isChecked);
				if (!isFirstTimeLoad) {
					editor.putBoolean("ISUPDATE", true);

				}
				editor.commit();
			}

		});
		tbRotate1.setOnCheckedChangeListener(new OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				editor = pref.edit();
				editor.putBoolean("LR", isChecked);
				if (!isFirstTimeLoad) {
					editor.putBoolean("ISUPDATE", true);

				}
				editor.commit();
			}

		});
		tbRotate2.setOnCheckedChangeListener(new OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				editor = pref.edit();
				editor.putBoolean("ALLSIDE", isChecked);
				if (!isFirstTimeLoad) {
					editor.putBoolean("ISUPDATE", true);

				}
				editor.commit();
			}

		});
		tbRotate3.setOnCheckedChangeListener(new OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				editor = pref.edit();
				editor.putBoolean("ROTATE", isChecked);
				if (!isFirstTimeLoad) {
					editor.putBoolean("ISUPDATE", true);

				}
				editor.commit();
			}

		});

		// A missing key reads as true, so on first launch all four modes start on. If a button
		// starts unchecked, its listener writes true back.
		tbCenter.setChecked(pref.getBoolean("CENTER", true));
		tbRotate1.setChecked(pref.getBoolean("LR", true));
		tbRotate2.setChecked(pref.getBoolean("ALLSIDE", true));
		tbRotate3.setChecked(pref.getBoolean("ROTATE", true));

	}

	@Override
	public void onClick(View v) {
		requestCode = 1;
		Intent intent = new Intent(this, WriteTextAct.class);
		// The row container and its label share a case, so tapping either opens WriteTextAct with
		// the same mode string; ids that match no case do nothing.
		switch (v.getId()) {
		case R.id.llCenterImgForAddImg:
		case R.id.tvCenterImgForAddImg:

			intent.putExtra("key", "Center");
			startActivity(intent);

			break;

		case R.id.llRotateImg1ForAddImg:
		case R.id.tvRotate1ForAddImg:
			intent.putExtra("key", "LRcorner");
			startActivity(intent);

			break;
		case R.id.llRotateImg2ForAddImg:
		case R.id.tvRotate2ForAddImg:
			intent.putExtra("key", "FoursideTravel");
			startActivity(intent);
			break;
		case R.id.llRotateImg3ForAddImg:
		case R.id.tvRotate3ForAddImg:
			intent.putExtra("key", "Rotate");
			startActivity(intent);
			break;
		// Opens a market search through ACTION_VIEW, then requests another interstitial.
		case R.id.ivGetMoreForAddImg:
			Intent intentG = new Intent(Intent.ACTION_VIEW);
			intentG.setData(Uri.parse("market://search?q=pub:Example Publisher"));
			startActivity(intentG);
			loadAd();
			break;
		}
	}

}
