package com.quavaro.mychildrennamelwp;

/**
 * Text, colour, size in dp and typeface asset path of one name, stored as JSON through
 * ComplexPreferences.
 */
public class FontDetails {
	/**
	 * Field names are the JSON keys Gson writes, so renaming a field loses the value already
	 * stored under the old name.
	 */
	private int color;
	private String text;
	private int size;
	private String typeface;

	public FontDetails(int color, String text, int size, String typeface) {
		this.color = color;
		this.text = text;
		this.size = size;
		this.typeface = typeface;
	}

	public int getColor() {
		return color;
	}

	public String getText() {
		return text;
	}

	public int getSize() {
		return size;
	}

	public String getTypeface() {
		return typeface;
	}
}
