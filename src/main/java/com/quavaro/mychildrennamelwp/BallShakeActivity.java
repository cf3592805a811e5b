/*
 * Runs a live wallpaper that draws a background image from external storage and, depending on
 * boolean settings in the default SharedPreferences, layers animated texts, additive smoke
 * particle streams, rising bubbles and a rain effect over it. onCreateEngineOptions must run
 * first, because it reads WIDTH and HEIGHT into CAMERA_WIDTH and CAMERA_HEIGHT, and every later
 * layout and texture size uses them. onCreateResources builds four fonts from FontDetails stored
 * under Center, FoursideTravel, LRcorner and Rotate, plus the background and particle textures.
 * onCreateScene assembles the scene from those resources. onResume rebuilds the fonts and the
 * whole scene whenever ISUPDATE is set, then clears that flag.
 */
package com.quavaro.mychildrennamelwp;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.quavaro.mychildrennamelwp.pref.ComplexPreferences;
import com.quavaro.mychildrennamelwp.pref.ObjectPreference;

import java.io.File;

import javax.microedition.khronos.opengles.GL10;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.PathModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.particle.SpriteParticleSystem;
import org.andengine.entity.particle.emitter.PointParticleEmitter;
import org.andengine.entity.particle.initializer.AccelerationParticleInitializer;
import org.andengine.entity.particle.initializer.BlendFunctionParticleInitializer;
import org.andengine.entity.particle.initializer.ColorParticleInitializer;
import org.andengine.entity.particle.initializer.RotationParticleInitializer;
import org.andengine.entity.particle.initializer.VelocityParticleInitializer;
import org.andengine.entity.particle.modifier.AlphaParticleModifier;
import org.andengine.entity.particle.modifier.ColorParticleModifier;
import org.andengine.entity.particle.modifier.ExpireParticleInitializer;
import org.andengine.entity.particle.modifier.ScaleParticleModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TickerText;
import org.andengine.entity.util.FPSLogger;
import org.andengine.extension.ui.livewallpaper.BaseLiveWallpaperService;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.source.FileBitmapTextureAtlasSource;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.ui.IGameInterface;
import org.andengine.util.HorizontalAlign;
import org.andengine.util.debug.Debug;
import org.andengine.util.modifier.ease.EaseSineInOut;

public class BallShakeActivity extends BaseLiveWallpaperService {
	/**
	 * Rain helper, created fresh for every scene build; it adds to the scene only when RAIN is
	 * true.
	 */
	private RainEffect localRainEffect;

	/**
	 * Camera size in pixels, set from preferences in onCreateEngineOptions and read by every
	 * position and texture-size calculation after it; being static, the last value written is seen
	 * process-wide.
	 */
	public static int CAMERA_WIDTH;
	public static int CAMERA_HEIGHT;

	private BitmapTextureAtlas mBitmapTextureAtlasBG;
	private TextureRegion mFaceTextureRegionBG;

	/**
	 * Center of the circle followed by the rotating ticker text, derived from the camera size in
	 * onCreateEngineOptions.
	 */
	double _center_point_x;
	double _center_point_y;
	/**
	 * Radius in pixels, current angle in radians and angular speed in radians per second for that
	 * circle. At 0.8 rad/s one lap takes 2π/0.8 ≈ 7.85 s. _angle is not reset on a rebuild, so a
	 * rebuilt text continues from the angle reached.
	 */
	double _radius = 100;
	double _angle = 0.00;
	float _speed = 0.8f;

	/**
	 * One font per text style. Text entities capture their font when constructed, so a font must
	 * exist and be loaded before the texts that use it are built.
	 */
	private Font fontFourSideTravel;
	private Font fontLeftToRightCorner;
	private Font fontMiddleFont;
	private Font fontRotate;
	/**
	 * Style settings (typeface asset name, size in dp, colour and the text itself); the same text
	 * string is both drawn and measured for centring.
	 */
	private FontDetails fontCenterDetail, fontLRCornerDetail,
			fontFourSideTravelDetail, fontRotateDetail;

	/**
	 * Emission rate range per second and particle cap shared by the four smoke emitters; each
	 * particle lives 6.5 s, so at most about 12 × 6.5 = 78 are alive per emitter, under the cap of
	 * 200.
	 */
	private static final float RATE_MAX = 12;
	private static final float RATE_MIN = 8;
	private static final int PARTICLES_MAX = 200;

	/**
	 * Kept as fields because onResume replaces scene and bgSprite, and addBubble attaches to the
	 * scene field rather than to a parameter.
	 */
	Camera camera;

	private BitmapTextureAtlas mParticleBitmapTextureAtlas;
	private ITextureRegion mParticleTextureRegion;
	Sprite bgSprite;
	Scene scene;

	@Override
	public EngineOptions onCreateEngineOptions() {
		SharedPreferences pref1 = PreferenceManager
				.getDefaultSharedPreferences(getApplicationContext());
		// Defaults of 480 × 800 apply when no size is stored.
		CAMERA_WIDTH = pref1.getInt("WIDTH", 480);
		CAMERA_HEIGHT = pref1.getInt("HEIGHT", 800);

		// The halving is integer division, done before the conversion to double: with 480 × 800
		// the center is (140, 500), so a radius of 100 keeps the text within x 40..240 and y
		// 400..600.
		_center_point_x = CAMERA_WIDTH / 2 - 100;
		_center_point_y = CAMERA_HEIGHT / 2 + 100;
		// The camera covers exactly the configured pixel area; the z clipping range of -100..100
		// bounds the depth kept when drawing, and the Y-axis turns applied to several texts below
		// move their vertices out of the z = 0 plane.
		camera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		camera.setZClippingPlanes(-100, 100);

		// Fixed portrait orientation; RatioResolutionPolicy keeps the configured aspect ratio when
		// fitting the surface.
		return new EngineOptions(true, ScreenOrientation.PORTRAIT_FIXED,
				new RatioResolutionPolicy(CAMERA_WIDTH, CAMERA_HEIGHT), camera);
	}

	@Override
	public void onCreateResources(IGameInterface.OnCreateResourcesCallback mOnCreateResourcesCallback)
			throws Exception {
		// The Application object must be an ObjectPreference, otherwise this cast throws
		// ClassCastException.
		ObjectPreference objectPreference = ((ObjectPreference) getApplication());
		ComplexPreferences complexPreferences = objectPreference
				.getComplexPreference();
		fontCenterDetail = complexPreferences.getObject("Center",
				FontDetails.class);
		fontFourSideTravelDetail = complexPreferences.getObject(
				"FoursideTravel", FontDetails.class);
		fontLRCornerDetail = complexPreferences.getObject("LRcorner",
				FontDetails.class);
		fontRotateDetail = complexPreferences.getObject("Rotate",
				FontDetails.class);

		// Each font gets a screen-sized atlas, antialiasing, and its stored dp size converted to
		// pixels with the same Utility.dpToPx that getWidth uses, so measured and drawn widths
		// agree.
		fontFourSideTravel = FontFactory.createFromAsset(getFontManager(),
				getTextureManager(), CAMERA_WIDTH, CAMERA_HEIGHT, getAssets(),
				fontFourSideTravelDetail.getTypeface(),
                Utility.dpToPx(getApplicationContext(), fontFourSideTravelDetail.getSize()),
				true, fontFourSideTravelDetail.getColor());
		// Uploads the font texture; texts using this font are only drawn correctly after this.
		fontFourSideTravel.load();

		fontLeftToRightCorner = FontFactory.createFromAsset(getFontManager(),
				getTextureManager(), CAMERA_WIDTH, CAMERA_HEIGHT, getAssets(),
				fontLRCornerDetail.getTypeface(),
                Utility.dpToPx(getApplicationContext(), fontLRCornerDetail.getSize()),
				true, fontLRCornerDetail.getColor());
		fontLeftToRightCorner.load();
		fontMiddleFont = FontFactory.createFromAsset(getFontManager(),
				getTextureManager(), CAMERA_WIDTH, CAMERA_HEIGHT, getAssets(),
				fontCenterDetail.getTypeface(),
                Utility.dpToPx(getApplicationContext(), fontCenterDetail.getSize()),
				true, fontCenterDetail.getColor());
		fontMiddleFont.load();

		fontRotate = FontFactory.createFromAsset(getFontManager(),
				getTextureManager(), CAMERA_WIDTH, CAMERA_HEIGHT, getAssets(),
				fontRotateDetail.getTypeface(),
                Utility.dpToPx(getApplicationContext(), fontRotateDetail.getSize()),
				true, fontRotateDetail.getColor());
		fontRotate.load();

		// Must run before onCreateScene, because addBubble reads AssetData.bubble and
		// AssetData.vboManager.
		AssetData.load(this, getTextureManager(), getAssets(),
				getVertexBufferObjectManager());

		// Background image is read from external storage
		mBitmapTextureAtlasBG = new BitmapTextureAtlas(getTextureManager(),
				CAMERA_WIDTH, CAMERA_HEIGHT, TextureOptions.DEFAULT);
		// The image is placed at (0, 0) in an atlas sized to the screen, so it must not exceed
		// CAMERA_WIDTH × CAMERA_HEIGHT pixels.
		FileBitmapTextureAtlasSource faceSourceBG = FileBitmapTextureAtlasSource
				.create(new File(Environment.getExternalStorageDirectory()
						.toString() + "/TempC/appbg1.jpg"));

		mFaceTextureRegionBG = BitmapTextureAtlasTextureRegionFactory
				.createFromSource(mBitmapTextureAtlasBG, faceSourceBG, 0, 0);
		mBitmapTextureAtlasBG.load();

		// Later createFromAsset calls resolve their names under gfx/ in the assets.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		this.mParticleBitmapTextureAtlas = new BitmapTextureAtlas(
				getTextureManager(), 1024, 1024,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// The particle image is placed at offset (600, 600) in a 1024 × 1024 atlas, so it can be
		// at most 424 pixels in each direction.
		this.mParticleTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.mParticleBitmapTextureAtlas, this,
						"particle_fire.png", 600, 600);
		this.mParticleBitmapTextureAtlas.load();
		this.mEngine.getTextureManager().loadTexture(
				this.mParticleBitmapTextureAtlas);

		// Lets the engine move on to onCreateScene; it has to come after every font and texture
		// above has been set up.
		mOnCreateResourcesCallback.onCreateResourcesFinished();
	}

	@Override
	public void onCreateScene(IGameInterface.OnCreateSceneCallback mOnCreateSceneCallback)
			throws Exception {
		// Logs the frame rate periodically for the whole engine.
		this.mEngine.registerUpdateHandler(new FPSLogger());

		SharedPreferences pref = PreferenceManager
				.getDefaultSharedPreferences(getApplicationContext());
		scene = new Scene();
		// Stretches the background to the full camera area whatever the image's own size.
		bgSprite = new Sprite(0f, 0f, CAMERA_WIDTH, CAMERA_HEIGHT,
				mFaceTextureRegionBG, this.getVertexBufferObjectManager());
		scene.setBackground(new SpriteBackground(bgSprite));

		// Given to each TickerText as characters revealed per second, so a 12-character text needs
		// 3 s to appear in full.
		int maxticks = 4;
		// Used only by rotateText: a 10 s full turn runs alongside a 9 s scale cycle (0.5× to 1.5×
		// over 6 s, back over 3 s). Each loop lasts as long as the longer child, and the scale
		// ends at 0.5, the value it restarts from, so the restart shows no jump in size.
		LoopEntityModifier entityModifier = new LoopEntityModifier(
		new ParallelEntityModifier(new RotationModifier(10f, 0, 360),
				new SequenceEntityModifier(new ScaleModifier(6f, 0.5f, 1.5f),
						new ScaleModifier(3f, 1.5f, 0.5f))));
		localRainEffect = new RainEffect();

		if (pref.getBoolean("RAIN", false)) {
			Log.d("tag", "Rain True Found");
			localRainEffect.init(scene);
		} else {
			Log.d("tag", "Rain False Found");
		}

		// ////// OUTER CIRCLE - STARTS //////////

		if (pref.getBoolean("SMOKE", false)) {
			Log.d("tag", "SMOKE True Found");
			// Smoke is attached to the scene passed in; it is built only when SMOKE is true.
			addSmok(scene);
		} else {
			Log.d("tag", "Smoke False Found");
		}

		// ////// OUTER CIRCLE - END //////////

		// ////// BUBBLE - START //////////

		if (pref.getBoolean("BUBBLE", false)) {
			// addBubble attaches to the scene field, so this relies on scene having been assigned
			// at the top of this method.
			addBubble();
		}

		// ////// BUBBLE - END //////////

		// ////// MIDDLE CIRCLE - START //////////

		int centerXTxt = (CAMERA_WIDTH
				- getWidth(fontCenterDetail.getText(),
						fontCenterDetail.getSize(),
						Typeface.createFromAsset(getAssets(),
								fontCenterDetail.getTypeface()))) / 2;

		// Horizontal centring: with a 480 px screen and a measured text width of 200 px, x = (480
		// − 200) / 2 = 140, and an empty text measures 0 and lands at 240. The y value puts the
		// text's top edge, not its middle, on the screen's midline.
		int centerYTxt = CAMERA_HEIGHT / 2;
		// Replaces the standard in-plane rotation with a turn about the vertical Y axis, so
		// rotating makes the text spin like a card; at a rotation of 0 no transform is applied.
		Text centerText = new Text(centerXTxt, centerYTxt, fontMiddleFont,
				fontCenterDetail.getText(), this.getVertexBufferObjectManager()) {
			@Override
			protected void applyRotation(final GLState
					pGLState) {
				final float rotation = this.mRotation;

				if (rotation != 0) {
					// Moving to the scale center, rotating, then moving back makes the turn pivot
					// on that center; without the two translations the text would swing around its
					// own origin corner.
					pGLState.translateModelViewGLMatrixf(this.mScaleCenterX,
							this.mScaleCenterY, 0);
					pGLState.rotateModelViewGLMatrixf(rotation, 0, 1, 0);
					pGLState.translateModelViewGLMatrixf(-this.mScaleCenterX,
							-this.mScaleCenterY, 0);
				}
			}
		};

		// One card turn every 6 s, repeated forever; the text is always built and animated, but it
		// is attached and drawn only when CENTER is true.
		centerText.registerEntityModifier(new LoopEntityModifier(
				new RotationModifier(6f, 0, 360)));
		if (pref.getBoolean("CENTER", false)) {
			scene.attachChild(centerText);
		}
		
		// ////// MIDDLE CIRCLE - END //////////


		// //// INVISIBLE CIRCLE 1 - START ////////////

		final Text rotateText = new TickerText(50, 50, fontRotate,
				fontRotateDetail.getText(), new TickerText.TickerTextOptions(
						HorizontalAlign.CENTER,  maxticks),
				this.getVertexBufferObjectManager());
		// The start position (50, 50) is overwritten on the first update by the circular motion
		// below; this text keeps the stock in-plane rotation because it has no applyRotation
		// override.
		rotateText.registerEntityModifier(entityModifier);

		// Every update advances the angle by speed × elapsed seconds and puts the text's top-left
		// on the circle; at 60 fps each step is 0.8/60 ≈ 0.013 rad.
		rotateText.registerUpdateHandler(new IUpdateHandler() {

			@Override
			public void reset() {

			}

			@Override
			public void onUpdate(final float pSecondsElapsed) {
				// The angle only ever grows; cos and sin supply the wrap-around, so no reset is
				// needed.
				_angle += _speed * pSecondsElapsed;
				double _x = _radius * Math.cos(_angle) + _center_point_x;
				double _y = _radius * Math.sin(_angle) + _center_point_y;

				rotateText.setPosition((float) _x, (float) _y);
			}
		});
		if (pref.getBoolean("ROTATE", false)) {
			scene.attachChild(rotateText);
		}
		// //// INVISIBLE CIRCLE 1 - END ////////////

		// ////// 4-SIDE TRAVELLING - START //////

		final Text fourSideTravelText = new TickerText(-50, -50,
				fontFourSideTravel, fontFourSideTravelDetail.getText(),
				new TickerText.TickerTextOptions(HorizontalAlign.CENTER, 
						 maxticks), this.getVertexBufferObjectManager()) {
			protected void applyRotation(final GLState pGLState) {

				final float rotation = this.mRotation;
				if (rotation != 0) {
					pGLState.translateModelViewGLMatrixf(this.mScaleCenterX, this.mScaleCenterY, 0);
					pGLState.rotateModelViewGLMatrixf(rotation, 0, 1, 0);
					pGLState.translateModelViewGLMatrixf(-mScaleCenterX, -mScaleCenterY, 0);
				}
			}
		};

		// Five waypoints trace a rectangle anticlockwise on screen: bottom-left (0, H−h),
		// bottom-right (W−w, H−h), top-right (W−w, h), top-left (0, h), and back to the start,
		// where w and h are the text's size. With 480 × 800 and a 200 × 40 text the corners are
		// (0, 760), (280, 760), (280, 40), (0, 40). The loop closes on its first point, so the
		// repeat starts without a jump. The capacity of 5 matches the five to() calls.
		PathModifier.Path path = new PathModifier.Path(
				5).to(0, CAMERA_HEIGHT - fourSideTravelText.getHeight())
				.to(CAMERA_WIDTH - fourSideTravelText.getWidth(),
						CAMERA_HEIGHT - fourSideTravelText.getHeight())
				.to(CAMERA_WIDTH - fourSideTravelText.getWidth(),
						fourSideTravelText.getHeight()).to(0,
						fourSideTravelText.getHeight()).to(0,
						CAMERA_HEIGHT - fourSideTravelText.getHeight());

		// The 15 s lap is shared among the sides by their length: with the example corners the
		// path is 280 + 720 + 280 + 720 = 2000 px, about 133 px/s, so a long side takes about 5.4
		// s. Only onPathStarted does anything, logging the start of each lap.
		fourSideTravelText.registerEntityModifier(new LoopEntityModifier(
				new PathModifier(15f, path,
						new PathModifier.IPathModifierListener() {
							@Override
							public void onPathStarted(
									final PathModifier pPathModifier,
									final IEntity pEntity) {
								Debug.d("onPathStarted");
							}

							@Override
							public void onPathWaypointStarted(
									final PathModifier pPathModifier,
									final IEntity pEntity,
									final int pWaypointIndex) {
							}

							@Override
							public void onPathWaypointFinished(
									final PathModifier pPathModifier,
									final IEntity pEntity,
									final int pWaypointIndex) {
							}

							@Override
							public void onPathFinished(
									final PathModifier pPathModifier,
									final IEntity pEntity) {
							}
						}, EaseSineInOut.getInstance())));

		if (pref.getBoolean("ALLSIDE", false)) {
			scene.attachChild(fourSideTravelText);
		}
		// ////// 4-SIDE TRAVELLING - END //////

		// //// LEFT - RIGHT CORNER RENDERTAP - START ////////////

		final Text cornerToCornerRender = new TickerText(-50, -50,
				fontLeftToRightCorner, fontLRCornerDetail.getText(),
				new TickerText.TickerTextOptions(HorizontalAlign.CENTER, 
						 maxticks), this.getVertexBufferObjectManager()) {
			protected void applyRotation(final GLState pGLState) {
				
				final float rotation = this.mRotation;
				if (rotation != 0) {
					pGLState.translateModelViewGLMatrixf(this.mScaleCenterX, this.mScaleCenterY, 0);
					pGLState.rotateModelViewGLMatrixf(rotation, 0, 1, 0);
					pGLState.translateModelViewGLMatrixf(-mScaleCenterX, -mScaleCenterY, 0);
				}
			}
		};
		// Moves from (0, 0) to (W−w, H+100) in 10 s, then jumps back; ending 100 px below the
		// bottom lets the text leave the screen before it reappears at the top-left. With 480 ×
		// 800 and a 200 px wide text the end point is (280, 900). The single-child parallel and
		// sequence wrappers do not change the timing.
		LoopEntityModifier p = new LoopEntityModifier(
				new ParallelEntityModifier(new SequenceEntityModifier(
						new MoveModifier(10, 0, CAMERA_WIDTH-cornerToCornerRender.getWidth(), 0,
								CAMERA_HEIGHT +100))));
		// The initial (-50, -50) is replaced by the move's start point once the modifier runs.
		cornerToCornerRender.registerEntityModifier(p);

		if (pref.getBoolean("LR", false)) {
			scene.attachChild(cornerToCornerRender);
		}
		// //// LEFT - RIGHT CORNER RENDERTAP - END ////////////

		mOnCreateSceneCallback.onCreateSceneFinished(scene);
	}

	/**
	 * No population step; the scene is already complete when onCreateScene hands it over.
	 */
	@Override
	public void onPopulateScene(Scene pScene,
			IGameInterface.OnPopulateSceneCallback pOnPopulateSceneCallback)
			throws Exception {
		pOnPopulateSceneCallback.onPopulateSceneFinished();
	}

	@Override
	protected void onPause() {
		super.onPause();
		Log.d("tag", "On Pause");
		// Stops updates and drawing while the wallpaper is hidden; the null check covers a pause
		// that arrives before the engine exists.
		if (this.mEngine != null) {
			if (this.mEngine.isRunning()) {
				this.mEngine.stop();
			}
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		Log.d("tag", "On Resume");
		if (this.mEngine != null) {
			if (!this.mEngine.isRunning()) {
				this.mEngine.start();
			}
		}
		// scene stays null until onCreateScene has run, so a resume before the first build skips
		// the rebuild, whose font unloads would otherwise hit fonts that do not yet exist.
		if (scene != null) {
			SharedPreferences pref = PreferenceManager
					.getDefaultSharedPreferences(getApplicationContext());
			// A rebuild happens only while ISUPDATE is true; updatePref clears it at the end, so
			// one settings change causes one rebuild.
			if (pref.getBoolean("ISUPDATE", false)) {
				Log.d("tag", "Reload Resource");
				ObjectPreference objectPreference = ((ObjectPreference) getApplication());
				ComplexPreferences complexPreferences = objectPreference
						.getComplexPreference();
				fontCenterDetail = complexPreferences.getObject("Center",
						FontDetails.class);
				fontFourSideTravelDetail = complexPreferences.getObject(
						"FoursideTravel", FontDetails.class);
				fontLRCornerDetail = complexPreferences.getObject("LRcorner",
						FontDetails.class);
				fontRotateDetail = complexPreferences.getObject("Rotate",
						FontDetails.class);

				// Each old font is unloaded before its replacement is created so its texture is
				// released; texts in the old scene still refer to the old fonts but are dropped
				// when the new scene is set.
				fontFourSideTravel.unload();
				fontFourSideTravel = null;
				fontFourSideTravel = FontFactory.createFromAsset(
						getFontManager(), getTextureManager(), CAMERA_WIDTH,
						CAMERA_HEIGHT, getAssets(),
						fontFourSideTravelDetail.getTypeface(),
						Utility.dpToPx(getApplicationContext(), fontFourSideTravelDetail.getSize()), true,
						fontFourSideTravelDetail.getColor());
				fontFourSideTravel.load();

				fontLeftToRightCorner.unload();
				fontLeftToRightCorner = null;
				fontLeftToRightCorner = FontFactory.createFromAsset(
						getFontManager(), getTextureManager(), CAMERA_WIDTH,
						CAMERA_HEIGHT, getAssets(),
						fontLRCornerDetail.getTypeface(),
						Utility.dpToPx(getApplicationContext(), fontLRCornerDetail.getSize()), true,
						fontLRCornerDetail.getColor());
				fontLeftToRightCorner.load();
				fontMiddleFont.unload();
				fontMiddleFont = null;
				fontMiddleFont = FontFactory.createFromAsset(getFontManager(),
						getTextureManager(), CAMERA_WIDTH, CAMERA_HEIGHT,
						getAssets(), fontCenterDetail.getTypeface(),
						Utility.dpToPx(getApplicationContext(), fontCenterDetail.getSize()), true,
						fontCenterDetail.getColor());
				fontMiddleFont.load();
				fontRotate.unload();
				fontRotate = null;
				fontRotate = FontFactory.createFromAsset(getFontManager(),
						getTextureManager(), CAMERA_WIDTH, CAMERA_HEIGHT,
						getAssets(), fontRotateDetail.getTypeface(),
						Utility.dpToPx(getApplicationContext(), fontRotateDetail.getSize()), true,
						fontRotateDetail.getColor());
				fontRotate.load();

				// From here the rebuild repeats onCreateScene step for step with the freshly read
				// settings, except that rotateText starts at (150, 300), which its first circular
				// update overwrites anyway. The background region from onCreateResources is
				// reused, so the image file is not read again here.
				scene = new Scene();
				bgSprite = new Sprite(0f, 0f, CAMERA_WIDTH, CAMERA_HEIGHT,
						mFaceTextureRegionBG, this.getVertexBufferObjectManager());
				scene.setBackground(new SpriteBackground(bgSprite));

				int maxticks = 4;
				LoopEntityModifier entityModifier = new LoopEntityModifier(
				new ParallelEntityModifier(new RotationModifier(10f, 0, 360),
						new SequenceEntityModifier(new ScaleModifier(6f, 0.5f,
								1.5f), new ScaleModifier(3f, 1.5f, 0.5f))));
				localRainEffect = new RainEffect();

				if (pref.getBoolean("RAIN", false)) {
					Log.d("tag", "Rain True Found");
					localRainEffect.init(scene);
				} else {
					Log.d("tag", "Rain False Found");
				}

				// ////// OUTER CIRCLE - STARTS //////////

				if (pref.getBoolean("SMOKE", false)) {
					Log.d("tag", "SMOKE True Found");
					addSmok(scene);
				} else {
					Log.d("tag", "Smoke False Found");
				}

				// ////// OUTER CIRCLE - END //////////

				// ////// BUBBLE - START //////////

				if (pref.getBoolean("BUBBLE", false)) {
					// scene was reassigned above, so the bubbles go into the new scene.
					addBubble();
				}
				// ////// BUBBLE - END //////////

				// ////// MIDDLE CIRCLE - START //////////

				int centerXTxt = (CAMERA_WIDTH
						- getWidth(fontCenterDetail.getText(),
								fontCenterDetail.getSize(),Typeface.createFromAsset(getAssets(),
										fontCenterDetail.getTypeface()))) / 2;
				int centerYTxt = CAMERA_HEIGHT / 2;
				Text centerText = new Text(centerXTxt, centerYTxt,
						fontMiddleFont, fontCenterDetail.getText(),
						this.getVertexBufferObjectManager()) {
					@Override
					protected void applyRotation(final GLState pGLState) {
						final float rotation = this.mRotation;

						if (rotation != 0) {
							pGLState.translateModelViewGLMatrixf(
									this.mScaleCenterX, this.mScaleCenterY, 0);
							pGLState.rotateModelViewGLMatrixf(rotation, 0, 1, 0);
							pGLState.translateModelViewGLMatrixf(
									-this.mScaleCenterX, -this.mScaleCenterY, 0);
						}
					}
				};

				centerText.registerEntityModifier(new LoopEntityModifier(
						new RotationModifier(6f, 0, 360)));
				if (pref.getBoolean("CENTER", false)) {
					scene.attachChild(centerText);
				}
				
				// ////// MIDDLE CIRCLE - END //////////

				// //// INVISIBLE CIRCLE 1 - START ////////////

				final Text rotateText = new TickerText(150f, 300f, fontRotate,
						fontRotateDetail.getText(), new TickerText.TickerTextOptions(
								HorizontalAlign.CENTER, 
								maxticks), this.getVertexBufferObjectManager());
				rotateText.registerEntityModifier(entityModifier);

				rotateText.registerUpdateHandler(new IUpdateHandler() {

					@Override
					public void reset() {

					}

					@Override
					public void onUpdate(final float pSecondsElapsed) {
						_angle += _speed * pSecondsElapsed;
						double _x = _radius * Math.cos(_angle) + _center_point_x;
						double _y = _radius * Math.sin(_angle) + _center_point_y;

						rotateText.setPosition((float) (_x), (float) _y);
					}
				});

				if (pref.getBoolean("ROTATE", false)) {
					scene.attachChild(rotateText);
				}
				// //// INVISIBLE CIRCLE 1 - END ////////////

				// ////// 4-SIDE TRAVELLING - START //////

				final Text fourSideTravelText = new TickerText(-50, -50,
						fontFourSideTravel, fontFourSideTravelDetail.getText(),
						new TickerText.TickerTextOptions(HorizontalAlign.CENTER, 
								maxticks), this.getVertexBufferObjectManager()) {
					protected void applyRotation(final GLState pGLState) {

						final float rotation = this.mRotation;
						if (rotation != 0) {
							pGLState.translateModelViewGLMatrixf(this.mScaleCenterX, this.mScaleCenterY, 0);
							pGLState.rotateModelViewGLMatrixf(rotation, 0, 1, 0);
							pGLState.translateModelViewGLMatrixf(-mScaleCenterX, -mScaleCenterY, 0);
						}
					}
				};

				PathModifier.Path path = new PathModifier.Path(
						5)
						.to(0, CAMERA_HEIGHT - fourSideTravelText.getHeight())
						.to(CAMERA_WIDTH - fourSideTravelText.getWidth(),
								CAMERA_HEIGHT - fourSideTravelText.getHeight())
						.to(CAMERA_WIDTH - fourSideTravelText.getWidth(),
								fourSideTravelText.getHeight())
						.to(0, fourSideTravelText.getHeight())
						.to(0, CAMERA_HEIGHT - fourSideTravelText.getHeight());

				fourSideTravelText.registerEntityModifier(new LoopEntityModifier(
						new PathModifier(15f, path,
								new PathModifier.IPathModifierListener() {
									@Override
									public void onPathStarted(
											final PathModifier pPathModifier,
											final IEntity pEntity) {
										Debug.d("onPathStarted");
									}

									@Override
									public void onPathWaypointStarted(
											final PathModifier pPathModifier,
											final IEntity pEntity,
											final int pWaypointIndex) {
									}

									@Override
									public void onPathWaypointFinished(
											final PathModifier pPathModifier,
											final IEntity pEntity,
											final int pWaypointIndex) {
									}

									@Override
									public void onPathFinished(
											final PathModifier pPathModifier,
											final IEntity pEntity) {
									}
								}, EaseSineInOut.getInstance())));

				if (pref.getBoolean("ALLSIDE", false)) {
					scene.attachChild(fourSideTravelText);
				}
				// ////// 4-SIDE TRAVELLING - END //////

				// //// LEFT - RIGHT CORNER RENDERTAP - START
				// ////////////

				final Text cornerToCornerRender = new TickerText(-50, -50,
						fontLeftToRightCorner, fontLRCornerDetail.getText(),
						new TickerText.TickerTextOptions(HorizontalAlign.CENTER,  maxticks),
						this.getVertexBufferObjectManager()) {
					protected void applyRotation(final GLState pGLState) {

						final float rotation = this.mRotation;
						if (rotation != 0) {
							pGLState.translateModelViewGLMatrixf(this.mScaleCenterX, this.mScaleCenterY, 0);
							pGLState.rotateModelViewGLMatrixf(rotation, 0, 1, 0);
							pGLState.translateModelViewGLMatrixf(-mScaleCenterX, -mScaleCenterY, 0);
						}
					}
				};
				LoopEntityModifier p = new LoopEntityModifier(
						new ParallelEntityModifier(new SequenceEntityModifier(
								new MoveModifier(10, 0, CAMERA_WIDTH
										- cornerToCornerRender.getWidth(), 0,
										CAMERA_HEIGHT + 100))));
				cornerToCornerRender.registerEntityModifier(p);
				if (pref.getBoolean("LR", false)) {
					scene.attachChild(cornerToCornerRender);
				}
				// //// LEFT - RIGHT CORNER RENDERTAP - END ////////////
				updatePref(pref);
				// From here on the engine updates and draws the new scene instead of the old one.
				this.mEngine.setScene(scene);
			}
		}
	}

	/**
	 * Measures the height a TextView needs for the text at fontsize sp when wrapped within
	 * deviceWidth pixels: the width is capped (AT_MOST) and the height left open (UNSPECIFIED), so
	 * longer text wraps onto more lines and yields a larger pixel height. The size unit here is
	 * sp, unlike the dp conversion in getWidth.
	 */
	public  int getHeight(Context c, String text, int fontsize, int deviceWidth) {
		TextView t = new TextView(c);
		t.setText(text);
		t.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontsize);
		int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(deviceWidth, View.MeasureSpec.AT_MOST);
		int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0,
				View.MeasureSpec.UNSPECIFIED);

		t.measure(widthMeasureSpec, heightMeasureSpec);
		return t.getMeasuredHeight();
	}

	/**
	 * Adds four particle streams with the same texture, rate and lifetime: two from the bottom
	 * corners drifting inward and up, two from the top corners drifting inward and down. Blending
	 * (GL_SRC_ALPHA, GL_ONE) is additive, so overlapping smoke brightens. Each particle grows from
	 * 0.5× to 2× over its first 5 s, shifts from its start colour to white between 2.5 and 5.5 s,
	 * and fades from opaque to clear between 2.5 and 6.5 s, the moment it expires.
	 */
	public void addSmok(Scene scene) { // From
														// Left
		SpriteParticleSystem particleSystem;
		// The bottom-left emitter sits 32 dp left of the screen edge and 32 dp above the bottom,
		// so particles enter from off-screen.
		particleSystem = new SpriteParticleSystem(new PointParticleEmitter(-Utility.dpToPx(getApplicationContext(), 32), CAMERA_HEIGHT - Utility.dpToPx(getApplicationContext(), 32)), RATE_MIN,
				RATE_MAX, PARTICLES_MAX, mParticleTextureRegion, getVertexBufferObjectManager());

		particleSystem
				.addParticleInitializer(new BlendFunctionParticleInitializer<Sprite>(
						GL10.GL_SRC_ALPHA, GL10.GL_ONE));
		// Horizontal speed 35..45 px/s to the right and vertical 0..−10 px/s, upward because y
		// grows downward, while acceleration (5, −11) keeps pushing right and up. A particle
		// starting at (40, −5) moves about 40×6.5 + 0.5×5×6.5² ≈ 366 px right and 5×6.5 +
		// 0.5×11×6.5² ≈ 265 px up in its 6.5 s.
		particleSystem
				.addParticleInitializer(new VelocityParticleInitializer<Sprite>(
						35, 45, 0, -10));
		particleSystem
				.addParticleInitializer(new AccelerationParticleInitializer<Sprite>(
						5, -11));
		particleSystem
				.addParticleInitializer(new RotationParticleInitializer<Sprite>(
						0.0f, 360.0f));
		// Starts at (1, 1, 0), full red and green with no blue; the colour modifier raises blue to
		// 1 between 2.5 and 5.5 s, ending white.
		particleSystem
				.addParticleInitializer(new ColorParticleInitializer<Sprite>(1,
						1, 0));
		particleSystem
				.addParticleInitializer(new ExpireParticleInitializer<Sprite>(
						6.5f));
		particleSystem
				.addParticleModifier(new ScaleParticleModifier<Sprite>(0, 5,
						0.5f, 2));
		particleSystem
				.addParticleModifier(new ColorParticleModifier<Sprite>(2.5f,
						5.5f, 1, 1, 1, 1, 0, 1));
		particleSystem.addParticleModifier(new AlphaParticleModifier<Sprite>(
				2.5f, 6.5f, 1, 0));
		scene.attachChild(particleSystem);

		// From Right
		particleSystem = new SpriteParticleSystem(new PointParticleEmitter(CAMERA_WIDTH, CAMERA_HEIGHT - Utility.dpToPx(getApplicationContext(), 32)),
				RATE_MIN, RATE_MAX, PARTICLES_MAX, mParticleTextureRegion,
				getVertexBufferObjectManager());

		// The bottom-right emitter sits on the right edge and mirrors the first: negative x
		// velocity and acceleration carry particles left, starting green (0, 1, 0) and ending
		// white.
		particleSystem
				.addParticleInitializer(new BlendFunctionParticleInitializer<Sprite>(
						GL10.GL_SRC_ALPHA, GL10.GL_ONE));
		particleSystem
				.addParticleInitializer(new VelocityParticleInitializer<Sprite>(
						-35, -45, 0, -10));
		particleSystem
				.addParticleInitializer(new AccelerationParticleInitializer<Sprite>(
						-5, -11));
		particleSystem
				.addParticleInitializer(new RotationParticleInitializer<Sprite>(
						0.0f, 360.0f));
		particleSystem
				.addParticleInitializer(new ColorParticleInitializer<Sprite>(0,
						1, 0));
		particleSystem
				.addParticleInitializer(new ExpireParticleInitializer<Sprite>(
						6.5f));
		particleSystem
				.addParticleModifier(new ScaleParticleModifier<Sprite>(0, 5,
						0.5f, 2));
		particleSystem
				.addParticleModifier(new ColorParticleModifier<Sprite>(2.5f,
						5.5f, 0, 1, 1, 1, 0, 1));
		particleSystem.addParticleModifier(new AlphaParticleModifier<Sprite>(
				2.5f, 6.5f, 1, 0));
		scene.attachChild(particleSystem);
		// From left to Right
		particleSystem = new SpriteParticleSystem(new PointParticleEmitter(-Utility.dpToPx(getApplicationContext(), 32), 0), RATE_MIN,
				RATE_MAX, PARTICLES_MAX, mParticleTextureRegion,
				getVertexBufferObjectManager());

		// The top-left emitter sits on the top edge: positive y velocity (0..10) and acceleration
		// 11 carry particles down and to the right, starting blue (0, 0, 1).
		particleSystem
				.addParticleInitializer(new BlendFunctionParticleInitializer<Sprite>(
						GL10.GL_SRC_ALPHA, GL10.GL_ONE));
		particleSystem
				.addParticleInitializer(new VelocityParticleInitializer<Sprite>(
						35, 45, 0, 10));
		particleSystem
				.addParticleInitializer(new AccelerationParticleInitializer<Sprite>(
						5, 11));
		particleSystem
				.addParticleInitializer(new RotationParticleInitializer<Sprite>(
						0.0f, 360.0f));
		particleSystem
				.addParticleInitializer(new ColorParticleInitializer<Sprite>(0,
						0, 1));
		particleSystem
				.addParticleInitializer(new ExpireParticleInitializer<Sprite>(
						6.5f));
		particleSystem
				.addParticleModifier(new ScaleParticleModifier<Sprite>(0, 5,
						0.5f, 2));
		particleSystem
				.addParticleModifier(new ColorParticleModifier<Sprite>(2.5f,
						5.5f, 0, 1, 0, 1, 1, 1));
		particleSystem.addParticleModifier(new AlphaParticleModifier<Sprite>(
				2.5f, 6.5f, 1, 0));
		scene.attachChild(particleSystem);
		// From right to left
		particleSystem = new SpriteParticleSystem(new PointParticleEmitter(CAMERA_WIDTH, 0), RATE_MIN,
				RATE_MAX, PARTICLES_MAX, mParticleTextureRegion,
				getVertexBufferObjectManager());

		// The top-right emitter carries particles down and to the left, starting red (1, 0, 0);
		// all four streams have turned white by 5.5 s.
		particleSystem
				.addParticleInitializer(new BlendFunctionParticleInitializer<Sprite>(
						GL10.GL_SRC_ALPHA, GL10.GL_ONE));
		particleSystem
				.addParticleInitializer(new VelocityParticleInitializer<Sprite>(
						-35, -45, 0, 10));
		particleSystem
				.addParticleInitializer(new AccelerationParticleInitializer<Sprite>(
						-5, 11));
		particleSystem
				.addParticleInitializer(new RotationParticleInitializer<Sprite>(
						0.0f, 360.0f));
		particleSystem
				.addParticleInitializer(new ColorParticleInitializer<Sprite>(1,
						0, 0));
		particleSystem
				.addParticleInitializer(new ExpireParticleInitializer<Sprite>(
						6.5f));
		particleSystem
				.addParticleModifier(new ScaleParticleModifier<Sprite>(0, 5,
						0.5f, 2));
		particleSystem
				.addParticleModifier(new ColorParticleModifier<Sprite>(2.5f,
						5.5f, 1, 1, 0, 1, 0, 1));
		particleSystem.addParticleModifier(new AlphaParticleModifier<Sprite>(
				2.5f, 6.5f, 1, 0));
		scene.attachChild(particleSystem);
	}

	/**
	 * Attaches to the scene field, not a parameter, so that field must already hold the scene
	 * being built. Bubbles spawn at (W/2 − 64, H − 64), e.g. (176, 736) on 480 × 800, using the
	 * region and buffer manager prepared by AssetData.load.
	 */
	public void addBubble() {
		// Emits 0.3 to 1 bubbles per second with at most 20 alive; with a 25 s life at up to 1 per
		// second, 25 could be due, so the cap of 20 is what limits them.
		final SpriteParticleSystem m_ParticleSystem = new SpriteParticleSystem(
				new PointParticleEmitter(CAMERA_WIDTH / 2 - 64, CAMERA_HEIGHT - 64),
				0.3f, 1f, 20, AssetData.bubble, AssetData.vboManager);

		m_ParticleSystem
				.addParticleInitializer(new AccelerationParticleInitializer<Sprite>(
						0, 11));
		// Starts rising at 100..130 px/s with sideways drift of up to 30 px/s; the downward
		// acceleration of 11 px/s² stops the rise after about 100/11 ≈ 9 s to 130/11 ≈ 12 s, at
		// roughly v²/22 ≈ 455 to 768 px above the emitter, after which the bubble sinks.
		m_ParticleSystem
				.addParticleInitializer(new VelocityParticleInitializer<Sprite>(
						-30, 30, -100, -130));
		m_ParticleSystem
				.addParticleInitializer(new ExpireParticleInitializer<Sprite>(
						25));
		// Bubbles stay opaque until 17 s and reach full transparency exactly at their 25 s expiry.
		m_ParticleSystem
				.addParticleModifier(new AlphaParticleModifier<Sprite>(17, 25,
						1, 0));
		scene.attachChild(m_ParticleSystem);
	}

	/**
	 * commit writes synchronously, so the cleared flag is stored before the scene swap that
	 * follows it in onResume.
	 */
	public void updatePref(SharedPreferences pref) {
		SharedPreferences.Editor editor = pref.edit();
		editor.putBoolean("ISUPDATE", false);
		editor.commit();
	}
	
	/**
	 * Returns the pixel width of the text's glyph bounds, converting fontSize from dp with the
	 * same Utility.dpToPx used for the engine fonts so the centring matches the drawn text.
	 * getTextBounds measures ink bounds, which can be a little narrower than the space the text
	 * takes; an empty string gives 0, and a null text throws NullPointerException at
	 * text.length().
	 */
	public int getWidth(String text, int fontSize, Typeface type) {
		fontSize=Utility.dpToPx(getApplicationContext(), fontSize);
		Paint paint = new Paint();
		paint.setTextSize(fontSize);
		paint.setTypeface(type);
		// Colour has no effect on the measured bounds.
		paint.setColor(Color.BLACK);
		Rect result = new Rect();
		paint.getTextBounds(text, 0, text.length(), result);
		return  result.width();
	}

}
