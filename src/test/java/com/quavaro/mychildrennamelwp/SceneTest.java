/*
 * Checks the AndEngine scenes that PreviewScreen and the BallShakeActivity live wallpaper build
 * from the stored settings. A scene is read through its children: Text children are keyed by their
 * string, and every other child is counted as a particle system. The xhdpi qualifier fixes the
 * density at 2, so a stored size ends up as a font twice as large. The wallpaper is also checked
 * to run only while visible and to rebuild its scene after a change.
 */
package com.quavaro.mychildrennamelwp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.service.wallpaper.WallpaperService;

import com.quavaro.mychildrennamelwp.pref.ObjectPreference;

import org.andengine.entity.IEntity;
import org.andengine.entity.particle.SpriteParticleSystem;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.text.Text;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xhdpi")
public class SceneTest {

	/**
	 * Texts with equal strings would fall into one map entry, so each test uses distinct names.
	 */
	static Map<String, Text> texts(Scene scene) {
		Map<String, Text> texts = new HashMap<>();
		for (int i = 0; i < scene.getChildCount(); i++) {
			IEntity child = scene.getChildByIndex(i);
			if (child instanceof Text) {
				texts.put(((Text) child).getText().toString(), (Text) child);
			}
		}
		return texts;
	}

	static int particleSystems(Scene scene) {
		// Every child that is not a Text is counted as a particle system.
		return scene.getChildCount() - texts(scene).size();
	}

	/**
	 * Writes through the one ComplexPreferences held by the application and commits, so a scene
	 * built afterwards reads the new value.
	 */
	static void store(Context context, String key, FontDetails details) {
		((ObjectPreference) context.getApplicationContext()).getComplexPreference().putObject(key, details);
		((ObjectPreference) context.getApplicationContext()).getComplexPreference().commit();
	}

	@Test
	public void previewBuildsTheSceneFromTheSettingsAndPausesTheEngine() {
		WallpaperSetting setting = WallpaperSettingTest.open();
		// RAIN and CENTER are switched off before the preview is built, so one effect and one name
		// should be missing.
		WallpaperSettingTest.pref(setting).edit().putBoolean("RAIN", false).putBoolean("CENTER", false).commit();
		store(setting, "Rotate", new FontDetails(0xFF112233, "Leo", 30, "fonts/5.ttf"));
		ActivityController<PreviewScreen> controller = Robolectric.buildActivity(PreviewScreen.class,
				WallpaperSettingTest.clicked(setting, R.id.ivPreviewForSetting)).setup();
		PreviewScreen preview = controller.get();

		Scene scene = preview.getEngine().getScene();
		assertEquals(WallpaperSettingTest.pref(setting).getInt("WIDTH", 0),
				scene.getBackground().getSprite().getTextureRegion().getWidth(), 0);
		// With RAIN off, five particle systems remain, where the wallpaper built with all defaults
		// has six.
		assertEquals(5, particleSystems(scene));
		Map<String, Text> texts = texts(scene);
		// CENTER off drops the Center name, so three of the four texts remain; NAME 2 is the
		// default text of Center.
		assertEquals(3, texts.size());
		assertFalse(texts.containsKey("NAME 2"));
		Text leo = texts.get("Leo");
		// A stored size of 30 at density 2 gives a font size of 60.
		assertEquals(60, leo.getFont().getSize(), 0);
		assertEquals(0xFF112233, leo.getFont().getColor());
		assertEquals("fonts/5.ttf", shadowOf(leo.getFont().getTypeface()).getFontDescription().getFamilyName());

		assertTrue(preview.getEngine().isRunning());
		// Pausing the activity stops the engine, and resuming starts it again.
		controller.pause();
		assertFalse(preview.getEngine().isRunning());
		controller.resume();
		assertTrue(preview.getEngine().isRunning());
	}

	@Test
	public void wallpaperRunsWhenShownAndRebuildsAfterAChange() {
		WallpaperSetting setting = WallpaperSettingTest.open();
		BallShakeActivity wallpaper = Robolectric.buildService(BallShakeActivity.class).create().get();
		WallpaperService.Engine engine = wallpaper.onCreateEngine();
		Scene scene = wallpaper.getEngine().getScene();
		// With the first-launch defaults, all effects are on and there are six particle systems,
		// with rain as the first child.
		assertEquals(6, particleSystems(scene));
		SpriteParticleSystem rain = (SpriteParticleSystem) scene.getChildByIndex(0);
		assertSame(AssetData.raindropRegion, rain.getTextureRegion());
		assertEquals(4, texts(scene).size());

		engine.onVisibilityChanged(true);
		assertTrue(wallpaper.getEngine().isRunning());
		// Becoming visible with no pending change keeps the same scene object.
		assertSame(scene, wallpaper.getEngine().getScene());
		engine.onVisibilityChanged(false);
		assertFalse(wallpaper.getEngine().isRunning());

		store(setting, "Center", new FontDetails(0xFF445566, "Zoe", 20, "fonts/7.ttf"));
		// Setting ISUPDATE marks the change; LR off should remove LRcorner, whose default text is
		// NAME 3.
		WallpaperSettingTest.pref(setting).edit().putBoolean("ISUPDATE", true).putBoolean("LR", false).commit();
		engine.onVisibilityChanged(true);
		Scene rebuilt = wallpaper.getEngine().getScene();
		// Becoming visible with ISUPDATE set builds a new scene and clears the flag, as the last
		// assert checks.
		assertNotSame(scene, rebuilt);
		Map<String, Text> texts = texts(rebuilt);
		assertEquals(3, texts.size());
		assertFalse(texts.containsKey("NAME 3"));
		// A stored size of 20 at density 2 gives a font size of 40.
		assertEquals(40, texts.get("Zoe").getFont().getSize(), 0);
		assertEquals(0xFF445566, texts.get("Zoe").getFont().getColor());
		assertFalse(WallpaperSettingTest.pref(setting).getBoolean("ISUPDATE", true));
	}
}
