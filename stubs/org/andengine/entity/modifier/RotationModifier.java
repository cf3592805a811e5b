/*
 * Stand-in for AndEngine GLES2 (not served here), with no GL: turns an entity from one angle to
 * another over a duration.
 */
package org.andengine.entity.modifier;

public class RotationModifier implements IEntityModifier {
	private final float mDuration, mFromRotation, mToRotation;

	public RotationModifier(final float pDuration, final float pFromRotation, final float pToRotation) {
		this.mDuration = pDuration;
		this.mFromRotation = pFromRotation;
		this.mToRotation = pToRotation;
	}
}
