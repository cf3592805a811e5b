/*
 * Stand-in for AndEngine GLES2 (not served here), with no GL: keeps the ratio's width and height.
 */
package org.andengine.engine.options.resolutionpolicy;

public class RatioResolutionPolicy {
	private final float mWidthRatio, mHeightRatio;

	public RatioResolutionPolicy(final float pWidthRatio, final float pHeightRatio) {
		this.mWidthRatio = pWidthRatio;
		this.mHeightRatio = pHeightRatio;
	}
}
