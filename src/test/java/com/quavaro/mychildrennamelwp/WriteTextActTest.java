/*
 * Tests WriteTextAct for the LRcorner key, reached from the second row of AddImage. It checks that
 * the stored name, colour, size and font are shown, and that the text, swatch, font and size
 * controls update the preview. Done must store every choice and set ISUPDATE, while Cancel and
 * Back must close without storing.
 */
package com.quavaro.mychildrennamelwp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.quavaro.mychildrennamelwp.pref.ObjectPreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WriteTextActTest {

	/**
	 * The llRotateImg1ForAddImg row opens the editor with the key LRcorner, which is the key that
	 * stored() reads.
	 */
	static WriteTextAct open() {
		AddImage addImage = AddImageTest.open();
		return Robolectric.buildActivity(WriteTextAct.class,
				WallpaperSettingTest.clicked(addImage, R.id.llRotateImg1ForAddImg)).setup().get();
	}

	static FontDetails stored(WriteTextAct editor) {
		return ((ObjectPreference) editor.getApplication()).getComplexPreference().getObject("LRcorner", FontDetails.class);
	}

	static String fontOf(TextView view) {
		return shadowOf(view.getTypeface()).getFontDescription().getFamilyName();
	}

	@Test
	public void editorShowsTheStoredNameAndDoneStoresTheChoices() {
		WriteTextAct editor = open();
		TextView preview = editor.findViewById(R.id.tvDisplayTextForWriteNote);
		// Text size is set in sp, so its pixel size is the stored size times scaledDensity; the
		// default 48 gives 48 * sp.
		float sp = editor.getResources().getDisplayMetrics().scaledDensity;
		// NAME 3 and fonts/13.ttf are the first-launch defaults for LRcorner.
		assertEquals("NAME 3", preview.getText().toString());
		assertEquals("NAME 3", ((EditText) editor.findViewById(R.id.edtNoteforWriteNote)).getText().toString());
		assertEquals(editor.getColor(R.color.DarkGreen), preview.getCurrentTextColor());
		assertEquals(48 * sp, preview.getTextSize(), 0.01);
		assertEquals("fonts/13.ttf", fontOf(preview));

		((EditText) editor.findViewById(R.id.edtNoteforWriteNote)).setText("Mia");
		assertEquals("Mia", preview.getText().toString());

		ViewGroup colours = editor.findViewById(R.id.llDisplayColorForWriteNote);
		// Twelve swatches at five per row make three rows, with two left for the last row.
		assertEquals(3, colours.getChildCount());
		assertEquals(2, ((ViewGroup) colours.getChildAt(2)).getChildCount());
		((ViewGroup) ((ViewGroup) colours.getChildAt(1)).getChildAt(2)).getChildAt(0).performClick();
		assertEquals(editor.getColor(Utility.mColorArray[7]), preview.getCurrentTextColor());

		ViewGroup fonts = editor.findViewById(R.id.llDisplayFOntForWriteNote);
		// Child i uses fonts/(i + 1).ttf, so child 62 gives fonts/63.ttf and child 19 gives
		// fonts/20.ttf.
		assertEquals(63, fonts.getChildCount());
		assertEquals("fonts/63.ttf", fontOf((TextView) fonts.getChildAt(62).findViewById(R.id.tvFontForFontInflater)));
		fonts.getChildAt(19).performClick();
		assertEquals("fonts/20.ttf", fontOf(preview));

		((SeekBar) editor.findViewById(R.id.sbSizeOfFontForWriteNote)).setProgress(30);
		// The seek bar's progress is used as the sp size, so 30 gives 30 * sp.
		assertEquals(30 * sp, preview.getTextSize(), 0.01);

		editor.findViewById(R.id.btnDoneForWriteText).performClick();
		assertTrue(editor.isFinishing());
		FontDetails saved = stored(editor);
		assertEquals("Mia", saved.getText());
		assertEquals(editor.getColor(Utility.mColorArray[7]), saved.getColor());
		assertEquals(30, saved.getSize());
		assertEquals("fonts/20.ttf", saved.getTypeface());
		assertTrue(WallpaperSettingTest.pref(editor).getBoolean("ISUPDATE", false));
	}

	@Test
	public void fontAndColourButtonsFlipBetweenThePages() {
		WriteTextAct editor = open();
		ViewFlipper flipper = editor.findViewById(R.id.view_flipper);
		editor.findViewById(R.id.btnFontForWriteNote).performClick();
		// The font page is child 0 and the colour page is child 1; pressing the button of the page
		// already shown keeps that page.
		assertEquals(0, flipper.getDisplayedChild());
		WallpaperSettingTest.assertOnScreen(editor, R.id.llDisplayFOntForWriteNote, R.id.btnDoneForWriteText);
		editor.findViewById(R.id.btnColorForWriteNote).performClick();
		assertEquals(1, flipper.getDisplayedChild());
		// Idling lets the flip finish its layout before visibility is checked.
		shadowOf(Looper.getMainLooper()).idle();
		WallpaperSettingTest.assertOnScreen(editor, R.id.llDisplayColorForWriteNote);
		editor.findViewById(R.id.btnColorForWriteNote).performClick();
		assertEquals(1, flipper.getDisplayedChild());
		editor.findViewById(R.id.btnFontForWriteNote).performClick();
		assertEquals(0, flipper.getDisplayedChild());
	}

	@Test
	public void cancelAndBackCloseWithoutStoring() {
		WriteTextAct editor = open();
		((EditText) editor.findViewById(R.id.edtNoteforWriteNote)).setText("Mia");
		editor.findViewById(R.id.btnCancelForWriteText).performClick();
		assertTrue(editor.isFinishing());
		// Cancel finishes with a set result code and does not store the text that was typed.
		assertEquals(525, shadowOf(editor).getResultCode());

		WriteTextAct back = open();
		((EditText) back.findViewById(R.id.edtNoteforWriteNote)).setText("Mia");
		// onKeyDown returns false for Back, yet the activity still finishes, and the stored text
		// stays NAME 3 even though Mia was typed.
		assertFalse(back.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertTrue(back.isFinishing());
		assertEquals("NAME 3", stored(back).getText());
		SharedPreferences pref = WallpaperSettingTest.pref(back);
		// ISUPDATE stays false because neither Cancel nor Back stored anything.
		assertFalse(pref.getBoolean("ISUPDATE", false));
	}
}
