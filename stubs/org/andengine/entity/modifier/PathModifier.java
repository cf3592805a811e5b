/*
 * Stand-in for AndEngine GLES2 (not served here), with no GL: moves an entity along the waypoints
 * of a path over a duration.
 */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.ease.EaseSineInOut;

public class PathModifier implements IEntityModifier {
	private final float mDuration;
	private final Path mPath;
	private final IPathModifierListener mPathModifierListener;
	private final EaseSineInOut mEaseFunction;

	public PathModifier(final float pDuration, final Path pPath, final IPathModifierListener pPathModifierListener,
			final EaseSineInOut pEaseFunction) {
		this.mDuration = pDuration;
		this.mPath = pPath;
		// The listener is only kept in this stub and never called, unlike AndEngine, which reports
		// the path's start, each waypoint's start and finish, and its end.
		this.mPathModifierListener = pPathModifierListener;
		this.mEaseFunction = pEaseFunction;
	}

	public static class Path {
		private final float[] mCoordinatesX, mCoordinatesY;
		private int mIndex;

		public Path(final int pLength) {
			this.mCoordinatesX = new float[pLength];
			this.mCoordinatesY = new float[pLength];
		}

		public Path to(final float pX, final float pY) {
			this.mCoordinatesX[this.mIndex] = pX;
			this.mCoordinatesY[this.mIndex] = pY;
			this.mIndex++;
			return this;
		}
	}

	public static interface IPathModifierListener {
		public void onPathStarted(final PathModifier pPathModifier, final IEntity pEntity);

		public void onPathWaypointStarted(final PathModifier pPathModifier, final IEntity pEntity,
				final int pWaypointIndex);

		public void onPathWaypointFinished(final PathModifier pPathModifier, final IEntity pEntity,
				final int pWaypointIndex);

		public void onPathFinished(final PathModifier pPathModifier, final IEntity pEntity);
	}
}
