package com.quavaro.mychildrennamelwp.pref;

import android.app.Application;

/**
 * The application class; it holds the one ComplexPreferences that all screens share.
 */
public class ObjectPreference extends Application {
	private ComplexPreferences complexPrefenreces;

	@Override
	public void onCreate() {
		super.onCreate();
		// The preferences are created in onCreate, so getComplexPreference returns null before the
		// application is created.
		complexPrefenreces = new ComplexPreferences(this, "complex_pref");
	}

	public ComplexPreferences getComplexPreference() {
		return complexPrefenreces;
	}
}
