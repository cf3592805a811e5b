package com.quavaro.mychildrennamelwp.pref;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

/**
 * Keeps objects as JSON strings in a SharedPreferences file.
 */
public class ComplexPreferences {
	private final SharedPreferences preferences;
	/**
	 * One editor lives as long as this object, and putObject writes persist only when commit is
	 * called.
	 */
	private final SharedPreferences.Editor editor;
	private final Gson gson = new Gson();

	public ComplexPreferences(Context context, String name) {
		preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
		editor = preferences.edit();
	}

	public void putObject(String key, Object object) {
		// getObject reads from preferences, not from the editor, so it sees this value only after
		// commit.
		editor.putString(key, gson.toJson(object));
	}

	public void commit() {
		editor.commit();
	}

	/**
	 * Returns null when nothing is stored under the key.
	 */
	public <T> T getObject(String key, Class<T> type) {
		String json = preferences.getString(key, null);
		return json == null ? null : gson.fromJson(json, type);
	}
}
