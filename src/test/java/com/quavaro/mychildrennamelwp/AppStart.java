/*
 * Drives the whole app without assertions and prints each screen it reaches, so it fails only if a
 * step throws. Starting from a launcher intent, each started activity is built from its own intent
 * until none follows. The live wallpaper service is then created and shown, and each child of its
 * scene is listed. classOf turns a started intent back into a class so Robolectric can build it.
 */
package com.quavaro.mychildrennamelwp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.service.wallpaper.WallpaperService;

import org.andengine.entity.IEntity;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.text.Text;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start command, not part of the test run: launches SlapScreen as the launcher does,
 * follows each activity that it starts and prints the screen reached; then starts the live
 * wallpaper as the wallpaper picker does and prints what its scene holds.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

	@Test
	public void start() {
		Activity activity = Robolectric.buildActivity(SlapScreen.class,
				new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
		Intent next;
		// The loop stops when nothing more was started or the intent has no component, such as an
		// implicit market or share intent, so only explicit screens are followed.
		while ((next = shadowOf(activity).getNextStartedActivity()) != null && next.getComponent() != null) {
			System.out.println("started " + next.getComponent().getShortClassName());
			// Each screen is built from the exact intent that started it, so its extras arrive as
			// they would on a device.
			activity = (Activity) Robolectric.buildActivity(classOf(next), next).setup().get();
		}
		System.out.println(activity.getClass().getSimpleName() + " reached");

		BallShakeActivity wallpaper = Robolectric.buildService(BallShakeActivity.class).create().get();
		WallpaperService.Engine engine = wallpaper.onCreateEngine();
		// Making the engine visible is what starts it running, as SceneTest also checks.
		engine.onVisibilityChanged(true);
		Scene scene = wallpaper.scene;
		System.out.println("live wallpaper shown, engine running: " + wallpaper.getEngine().isRunning()
				+ ", background " + scene.getBackground().getSprite().getWidth() + "x"
				+ scene.getBackground().getSprite().getHeight());
		for (int i = 0; i < scene.getChildCount(); i++) {
			IEntity child = scene.getChildByIndex(i);
			// Anonymous subclasses have an empty simple name, so the name of their superclass is
			// printed instead.
			Class<?> type = child.getClass().isAnonymousClass() ? child.getClass().getSuperclass() : child.getClass();
			System.out.println("  " + type.getSimpleName()
					+ (child instanceof Text ? " \"" + ((Text) child).getText() + "\"" : ""));
		}
	}

	@SuppressWarnings("unchecked")
	private static Class<? extends Activity> classOf(Intent intent) {
		try {
			// The component holds a fully qualified class name, so Class.forName can load it
			// directly.
			return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
		} catch (ClassNotFoundException e) {
			// Wrapping the checked exception in an unchecked one lets start() be declared without
			// a throws clause.
			throw new IllegalStateException(e);
		}
	}
}
