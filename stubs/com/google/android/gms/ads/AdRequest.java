/*
 * Stand-in for Google Mobile Ads' AdRequest, which is not served here: an ad request that asks
 * no ad service.
 */
package com.google.android.gms.ads;

public class AdRequest {

	public static class Builder {
		public AdRequest build() {
			return new AdRequest();
		}
	}
}
