/*
 * Stand-in for Google Mobile Ads' banner AdView, which is not served here: an empty view that
 * takes ad requests and shows no ad, so, like a banner with no ad loaded, it takes no height.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), 0);
	}

	/**
	 * Does nothing in this stub; the real AdView requests an ad and shows it.
	 */
	public void loadAd(AdRequest request) {
	}
}
