/*
 * Stand-in for AndEngine GLES2 (not served here), with no GL: an entity keeps its position,
 * rotation, children, modifiers and update handlers.
 */
package org.andengine.entity;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.opengl.util.GLState;

import java.util.ArrayList;
import java.util.List;

public class Entity implements IEntity {
	protected float mX, mY;
	protected float mRotation;
	protected float mScaleCenterX, mScaleCenterY;
	private final List<IEntity> mChildren = new ArrayList<>();
	private final List<IEntityModifier> mEntityModifiers = new ArrayList<>();
	private final List<IUpdateHandler> mUpdateHandlers = new ArrayList<>();

	public Entity(final float pX, final float pY) {
		this.mX = pX;
		this.mY = pY;
	}

	public float getX() {
		return this.mX;
	}

	public float getY() {
		return this.mY;
	}

	public void setPosition(final float pX, final float pY) {
		this.mX = pX;
		this.mY = pY;
	}

	public float getWidth() {
		return 0;
	}

	public float getHeight() {
		return 0;
	}

	public void attachChild(final IEntity pEntity) {
		this.mChildren.add(pEntity);
	}

	public int getChildCount() {
		return this.mChildren.size();
	}

	public IEntity getChildByIndex(final int pIndex) {
		return this.mChildren.get(pIndex);
	}

	/**
	 * Modifiers, like update handlers, are only stored in this stub and never run, unlike
	 * AndEngine, which applies them to the entity on each engine update.
	 */
	public void registerEntityModifier(final IEntityModifier pEntityModifier) {
		this.mEntityModifiers.add(pEntityModifier);
	}

	public void registerUpdateHandler(final IUpdateHandler pUpdateHandler) {
		this.mUpdateHandlers.add(pUpdateHandler);
	}

	/** Turns the model-view matrix by mRotation about the scale centre; drawing would call it. */
	protected void applyRotation(final GLState pGLState) {
		if (this.mRotation != 0) {
			pGLState.translateModelViewGLMatrixf(this.mScaleCenterX, this.mScaleCenterY, 0);
			pGLState.rotateModelViewGLMatrixf(this.mRotation, 0, 0, 1);
			pGLState.translateModelViewGLMatrixf(-this.mScaleCenterX, -this.mScaleCenterY, 0);
		}
	}
}
