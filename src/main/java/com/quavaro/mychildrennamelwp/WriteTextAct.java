/*
 * Edits one saved text item and writes it back. onCreate reads a FontDetails object from the app's
 * ComplexPreferences under the "key" intent extra into the color, size, typeface and text fields,
 * and init applies those fields to the views. Edits to the text, seek bar, color swatches and font
 * list update both the preview and the fields. Done stores a new FontDetails under the same key
 * and sets the "ISUPDATE" flag in default shared preferences. Cancel instead returns result 525,
 * and Back leaves without saving. Both an interstitial and a banner ad are requested at startup.
 */
package com.quavaro.mychildrennamelwp;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.quavaro.mychildrennamelwp.pref.ComplexPreferences;
import com.quavaro.mychildrennamelwp.pref.ObjectPreference;

public class WriteTextAct extends Activity implements OnClickListener {
	private TextView tvDisplayText;
	private ViewFlipper view_flip;
	/**
	 * Starts true, so a first tap on Color flips to the previous panel while a first tap on Font
	 * does nothing; onClick flips only when the requested panel is not the current one.
	 */
	private boolean isFont = true;
	private int color;
	private SeekBar sbSizeOfText;
	private EditText edtWriteText;
	private String text;
	private String typeface = "";
	private LinearLayout llDisplayFont;
	private LinearLayout llDisplayColor;
	int size;
	private SharedPreferences pref;

	ObjectPreference objectPreference;
	ComplexPreferences complexPrefenreces;
	String key;
	FontDetails saveFontDetail;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.write_note);

		key = getIntent().getStringExtra("key");
		objectPreference = (ObjectPreference) getApplication();
		complexPrefenreces = objectPreference.getComplexPreference();
		// The values read here fill the fields that init displays and that the Done handler saves
		// again.
		saveFontDetail = complexPrefenreces
				.getObject(key, FontDetails.class);

		color = saveFontDetail.getColor();
		size = saveFontDetail.getSize();
		typeface = saveFontDetail.getTypeface();
		text = saveFontDetail.getText();

		// Used only by the Done handler, to set the "ISUPDATE" flag.
		pref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
		// bindView must run before init, because init writes into the view fields that it assigns.
		bindView();
		init();
		addListner();
		loadAd();
	}

	private void loadAd() {
		try {
			final InterstitialAd interstitial = new InterstitialAd(
					WriteTextAct.this);
			interstitial.setAdUnitId(getString(R.string.admob_inter));
			AdRequest adRequest1 = new AdRequest.Builder().build();
			interstitial.loadAd(adRequest1);
			interstitial.setAdListener(new AdListener() {
				@Override
				public void onAdFailedToLoad(int errorCode) {
				}

				// The interstitial is shown as soon as it finishes loading, with no user action.
				public void onAdLoaded() {
					if (interstitial != null) {
						if (interstitial.isLoaded()) {
							interstitial.show();
						}
					}
				}

			});
		} catch (Exception e) {
			e.printStackTrace();
		}
		AdView adView = (AdView) this.findViewById(R.id.adView1);
		AdRequest request = new AdRequest.Builder().build();
		adView.loadAd(request);
	}

	private void bindView() {
		view_flip = (ViewFlipper) findViewById(R.id.view_flipper);
		tvDisplayText = (TextView) findViewById(R.id.tvDisplayTextForWriteNote);
		sbSizeOfText = (SeekBar) findViewById(R.id.sbSizeOfFontForWriteNote);
		edtWriteText = (EditText) findViewById(R.id.edtNoteforWriteNote);
		llDisplayFont = (LinearLayout) findViewById(R.id.llDisplayFOntForWriteNote);
		llDisplayColor = (LinearLayout) findViewById(R.id.llDisplayColorForWriteNote);
	}

	private void init() {
		Utility.setHeaderFont(this, R.id.tvHeaderForSetting);
		Utility.setFont(this, R.id.btnColorForWriteNote);
		Utility.setFont(this, R.id.btnFontForWriteNote);

		LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);

		// Color swatches are laid out in rows of five
		View cust_view = inflater.inflate(R.layout.color_row_inflater,
				null);
		LinearLayout llColorRow = (LinearLayout) cust_view
				.findViewById(R.id.llColorRow);
		// Position of the next swatch in the current row, starting at 1. When it reaches 6 the row
		// holds five swatches, so it is attached and a fresh row begins. With 12 colors, rows of 5
		// and 5 attach at i=4 and i=9, and the last row of 2 attaches through the else-if at i=11.
		int column = 1;
		for (int i = 0; i < Utility.mColorArray.length; i++) {
			View color_view = inflater.inflate(R.layout.color_inflater,
					null);
			ImageView ivColorBox = (ImageView) color_view
					.findViewById(R.id.ivColorBox);
			ivColorBox.setTag(i);
			ivColorBox.setBackgroundColor(getResources().getColor(
					Utility.mColorArray[i]));
			// Replaces the index tag set above with the resolved color int, which is the value
			// mChooseColor parses.
			ivColorBox.setTag(getResources().getColor(Utility.mColorArray[i]));
			ivColorBox.setOnClickListener(mChooseColor);
			llColorRow.addView(color_view);

			column++;

			if (column == 6) {

				llDisplayColor.addView(cust_view);

				cust_view = inflater.inflate(R.layout.color_row_inflater,
						null);

				llColorRow = (LinearLayout) cust_view
						.findViewById(R.id.llColorRow);

				column = 1;

			} else if (i == Utility.mColorArray.length - 1) {

				llDisplayColor.addView(cust_view);

			}
		}
		// typeface is an asset path such as "fonts/3.ttf", the same form that mChooseFont stores.
		Typeface type1 = Typeface.createFromAsset(getAssets(), typeface);
		tvDisplayText.setTypeface(type1);
		tvDisplayText.setTextColor(color);
		tvDisplayText.setTextSize(size);
		tvDisplayText.setText(text);
		edtWriteText.setText(text);
		// The seek-bar listener is attached later in addListner, so this call does not run
		// onProgressChanged.
		sbSizeOfText.setProgress(size);

		// Builds one row for each of fonts/1.ttf through fonts/63.ttf. Each row previews its own
		// font and is tagged with that asset path for mChooseFont.
		for (int j = 0; j < 63; j++) {
			Log.d("tag", "Index :  " + j);
			cust_view = inflater.inflate(R.layout.font_inflater, null);
			LinearLayout llChooseFont = (LinearLayout) cust_view
					.findViewById(R.id.llChooseFontForFontInflater);
			TextView tvFont = (TextView) cust_view
					.findViewById(R.id.tvFontForFontInflater);

			Typeface type = Typeface.createFromAsset(getAssets(), "fonts/"
					+ (j + 1) + ".ttf");
			tvFont.setTypeface(type);
			llChooseFont.setTag("fonts/" + (j + 1) + ".ttf");

			llChooseFont.setOnClickListener(mChooseFont);

			llDisplayFont.addView(cust_view);
		}

	}

	private void addListner() {
		findViewById(R.id.btnColorForWriteNote).setOnClickListener(this);
		findViewById(R.id.btnFontForWriteNote).setOnClickListener(this);
		edtWriteText.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				// The text watcher is added after init has set the text, so only user edits reach
				// the preview here.
				tvDisplayText.setText(s);
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});
		findViewById(R.id.btnDoneForWriteText)
				.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						// The text is read from the edit field, while color, size and typeface
						// come from the fields updated by the pickers.
						FontDetails font = new FontDetails(color, edtWriteText
								.getText().toString(), size, typeface);
						if (complexPrefenreces != null) {
							complexPrefenreces.putObject(key, font);
							complexPrefenreces.commit();
							SharedPreferences.Editor editor = pref.edit();
							// The flag is written to the default shared preferences, separately
							// from the saved object.
							editor.putBoolean("ISUPDATE", true);
							editor.commit();
						} else {
							Log.e("Pref", "Preference is null");
						}
						backToDrawing();
					}
				});

		findViewById(R.id.btnCancelForWriteText)
				.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {

						Intent i = new Intent();
						// Done finishes without calling setResult, so 525 is the result that marks
						// a cancel.
						setResult(525, i);
						finish();

					}
				});

		sbSizeOfText
				.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {

					@Override
					public void onStopTrackingTouch(SeekBar seekBar) {
					}

					@Override
					public void onStartTrackingTouch(SeekBar seekBar) {
					}

					@Override
					public void onProgressChanged(SeekBar seekBar,
							int progress, boolean fromUser) {
						// The progress value is used directly as the text size, which the
						// single-argument setTextSize reads in scaled pixels.
						size = progress;
						tvDisplayText.setTextSize(size);
					}
				});

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btnFontForWriteNote:
			if (!isFont) {
				view_flip.setInAnimation(this, R.anim.left_in);
				view_flip.setOutAnimation(this, R.anim.right_out);
				view_flip.showNext();
				isFont = true;
			}
			break;
		case R.id.btnColorForWriteNote:
			if (isFont) {
				view_flip.setInAnimation(this, R.anim.right_in);
				view_flip.setOutAnimation(this, R.anim.left_out);
				view_flip.showPrevious();
				isFont = false;
			}
			break;
		}

	}

	View.OnClickListener mChooseColor = new View.OnClickListener() {
		public void onClick(View v) {
			tvDisplayText.setTextColor(Integer.parseInt(v.getTag().toString()));
			// Color ints with the alpha high bit set are negative, and parseInt reads the leading
			// minus sign back correctly.
			color = Integer.parseInt(v.getTag().toString());
		}
	};

	View.OnClickListener mChooseFont = new View.OnClickListener() {
		public void onClick(View v) {
			Typeface type = Typeface.createFromAsset(getAssets(), v.getTag()
					.toString());
			tvDisplayText.setTypeface(type);
			// Keeping the path rather than the Typeface object lets Done save it in FontDetails
			// and lets init reload it later.
			typeface = v.getTag().toString();

		}
	};

	/**
	 * Finishes without setting a result, so the caller sees the default canceled result.
	 */
	public void backToDrawing() {

		finish();

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		if (keyCode == KeyEvent.KEYCODE_BACK) {

			// Back finishes without saving, discarding any unsaved edits just as Cancel does.
			finish();

			return false;

		}

		else {

			return super.onKeyDown(keyCode, event);

		}

	}
}
