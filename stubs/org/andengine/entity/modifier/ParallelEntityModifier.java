/*
 * Stand-in for AndEngine GLES2 (not served here), with no GL: runs modifiers together.
 */
package org.andengine.entity.modifier;

public class ParallelEntityModifier implements IEntityModifier {
	private final IEntityModifier[] mEntityModifiers;

	public ParallelEntityModifier(final IEntityModifier... pEntityModifiers) {
		this.mEntityModifiers = pEntityModifiers;
	}
}
