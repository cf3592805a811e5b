/*
 * Shows an animated preview scene built with AndEngine. onCreateEngineOptions reads the camera
 * size from the default SharedPreferences into static fields, and derives the centre point of a
 * circular path from it. onCreateResources then uses those sizes to load four fonts, described by
 * FontDetails objects from the application's ComplexPreferences, plus a background image from
 * external storage and the particle images. onCreateScene builds the scene from those resources:
 * bubble, rain and smoke particle systems, and four animated texts, each switched on or off by a
 * boolean preference that defaults to true. onPause and onResume stop and restart the engine.
 */
package com.quavaro.mychildrennamelwp;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.opengl.GLES20;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.util.Log;

import com.quavaro.mychildrennamelwp.pref.ComplexPreferences;
import com.quavaro.mychildrennamelwp.pref.ObjectPreference;

import java.io.File;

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
import org.andengine.entity.particle.emitter.CircleOutlineParticleEmitter;
import org.andengine.entity.particle.emitter.PointParticleEmitter;
import org.andengine.entity.particle.initializer.AccelerationParticleInitializer;
import org.andengine.entity.particle.initializer.AlphaParticleInitializer;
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
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.source.FileBitmapTextureAtlasSource;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.ui.activity.BaseGameActivity;
import org.andengine.util.HorizontalAlign;
import org.andengine.util.debug.Debug;
import org.andengine.util.modifier.ease.EaseSineInOut;

public class PreviewScreen extends BaseGameActivity {
	Camera camera;
	/**
	 * Written in onCreateEngineOptions, which the engine calls before onCreateResources and
	 * onCreateScene; every size, atlas and path below depends on these values being set first.
	 */
	private static  int CAMERA_WIDTH;
	private static  int CAMERA_HEIGHT;
	Scene scene;
	/**
	 * Assigned by loadTextureRegionForRain, so this atlas stays reachable after loading, unlike
	 * the atlases made by loadTextureRegion.
	 */
	public BitmapTextureAtlas localBitmapTextureAtlasRain;
	public ITextureRegion raindropRegionForPreview;

	public ITextureRegion bubble;
	private FontDetails fontCenterDetail;
	private FontDetails fontFourSideTravelDetail;
	private FontDetails fontLRCornerDetail;
	private FontDetails fontRotateDetail;
	private Font fontRotate;
	private Font fontLeftToRightCorner;
	private Font fontFourSideTravel;
	private Font fontMiddleFont;
	private TextureRegion mFaceTextureRegionBG;
	private BitmapTextureAtlas mBitmapTextureAtlasBG;
	private BitmapTextureAtlas mParticleBitmapTextureAtlas;
	private ITextureRegion mParticleTextureRegion;
	/**
	 * Spawn rate in particles per second and the particle cap for each of the four smoke systems,
	 * so smoke alone can hold up to 800 particles at once.
	 */
	private static final float RATE_MIN = 8f;
	private static final float RATE_MAX = 12f;
	private static final int PARTICLES_MAX = 200;
	/**
	 * State of the circular path used by the rotating text. The centre is set in
	 * onCreateEngineOptions, the radius is in pixels, and _angle is in radians and grows by _speed
	 * every second, so one lap takes 2π/0.8 ≈ 7.85 s.
	 */
	double _center_point_x;
	double _center_point_y;
	double _radius = 100;
	double _angle = 0;
	float _speed = 0.8f;
	@Override
	public EngineOptions onCreateEngineOptions() 
	{
		// Falls back to 480×800 when no size has been stored.
		SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
		CAMERA_WIDTH  = pref.getInt("WIDTH",480);
		CAMERA_HEIGHT = pref.getInt("HEIGHT",800);
		// Integer division is used here, so with 480×800 the centre is (240-100, 400+100) = (140,
		// 500); an odd width such as 481 also gives 240 for the half.
		_center_point_x = CAMERA_WIDTH/2-100;
		_center_point_y  = CAMERA_HEIGHT/2+100;
		camera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		// Widens the depth range so the edges of text rotated about the Y axis, which leave the
		// z=0 plane, are not cut off.
		camera.setZClippingPlanes(-100, 100);		
		// RatioResolutionPolicy keeps the camera's aspect ratio on the real screen and letterboxes
		// if the ratios differ.
		return new EngineOptions(true, ScreenOrientation.PORTRAIT_FIXED, new RatioResolutionPolicy(CAMERA_WIDTH, CAMERA_HEIGHT),camera);
	}
	@Override
	public void onCreateResources(
			OnCreateResourcesCallback pOnCreateResourcesCallback)
					throws Exception {

		// The Application object must be an ObjectPreference, or this cast throws. The four
		// FontDetails objects are read under fixed keys, and each one is dereferenced just below.
		ObjectPreference ob = (ObjectPreference) getApplication();
		ComplexPreferences complexPref = ob.getComplexPreference();
		fontCenterDetail = complexPref.getObject("Center", FontDetails.class);
		fontFourSideTravelDetail = complexPref.getObject("FoursideTravel", FontDetails.class);
		fontLRCornerDetail = complexPref.getObject("LRcorner", FontDetails.class);
		fontRotateDetail = complexPref.getObject("Rotate", FontDetails.class);
		// Each font gets a texture of camera size. Its typeface is an asset path taken from its
		// FontDetails, its size is passed through Utility.dpToPx, it is antialiased, and it uses
		// the stored colour. load() must run before Text objects can draw with it.
		fontFourSideTravel = FontFactory.createFromAsset(this.getFontManager(),this.getTextureManager(), CAMERA_WIDTH, CAMERA_HEIGHT,this.getAssets(), fontFourSideTravelDetail.getTypeface(),Utility.dpToPx(getApplicationContext(), fontFourSideTravelDetail.getSize()), true,fontFourSideTravelDetail.getColor());
		fontFourSideTravel.load();
		fontLeftToRightCorner = FontFactory.createFromAsset(this.getFontManager(),this.getTextureManager(), CAMERA_WIDTH, CAMERA_HEIGHT,this.getAssets(), fontLRCornerDetail.getTypeface(),Utility.dpToPx(getApplicationContext(),fontLRCornerDetail.getSize()), true,fontLRCornerDetail.getColor());
		fontLeftToRightCorner.load();
		fontMiddleFont = FontFactory.createFromAsset(this.getFontManager(),this.getTextureManager(),CAMERA_WIDTH,CAMERA_HEIGHT,this.getAssets(), fontCenterDetail.getTypeface(),Utility.dpToPx(getApplicationContext(), fontCenterDetail.getSize()), true,fontCenterDetail.getColor());
		fontMiddleFont.load();
		fontRotate = FontFactory.createFromAsset(this.getFontManager(),this.getTextureManager(),CAMERA_WIDTH,CAMERA_HEIGHT,this.getAssets(), fontRotateDetail.getTypeface(),Utility.dpToPx(getApplicationContext(), fontRotateDetail.getSize()), true,fontRotateDetail.getColor());
		fontRotate.load();
		// The background atlas has the camera's size and the image is placed at (0,0), so the
		// image has to fit inside CAMERA_WIDTH×CAMERA_HEIGHT.
		mBitmapTextureAtlasBG = new BitmapTextureAtlas(this.getTextureManager(),CAMERA_WIDTH ,CAMERA_HEIGHT,TextureOptions.DEFAULT);

		final FileBitmapTextureAtlasSource myTextureAtlasSource_BG = FileBitmapTextureAtlasSource.create(new File(Environment.getExternalStorageDirectory().toString()+"/TempC/appbg1.jpg"));
		mFaceTextureRegionBG = BitmapTextureAtlasTextureRegionFactory.createFromSource(mBitmapTextureAtlasBG,myTextureAtlasSource_BG, 0, 0);
		mBitmapTextureAtlasBG.load();
		// The asset base path is static, global state; createFromAsset calls made after this
		// resolve names under gfx/.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");

		// The particle image sits at (600,600) inside a 1024×1024 atlas, so it must be no larger
		// than 424×424 pixels.
		this.mParticleBitmapTextureAtlas = new BitmapTextureAtlas(this.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.mParticleTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mParticleBitmapTextureAtlas, this, "particle_fire.png", 600, 600);
		this.mParticleBitmapTextureAtlas.load();

		this.raindropRegionForPreview= loadTextureRegionForRain("raindrop.png",50,135, this, getTextureManager(),TextureOptions.BILINEAR);
		this.bubble= loadTextureRegion("bbubble.png",1024,1024, this, getTextureManager(),TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.mEngine.getTextureManager().loadTexture(this.mParticleBitmapTextureAtlas);

		// Lets the engine move on to onCreateScene; every font and texture above has been loaded
		// by this point.
		pOnCreateResourcesCallback.onCreateResourcesFinished();

	}

	/**
	 * Makes one atlas per image, sized width×height, and places the image at its origin. Only the
	 * region is returned, and the atlas itself is not kept in any field.
	 */
	private static ITextureRegion loadTextureRegion(String string, int width,
			int height, Context context, TextureManager tm, TextureOptions options) 
	{
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		BitmapTextureAtlas base = new BitmapTextureAtlas(tm, width, height, options);
		ITextureRegion tr = BitmapTextureAtlasTextureRegionFactory.createFromAsset(base, context, string, 0, 0);
		base.load();

		return tr;
	}

	/**
	 * Same steps as loadTextureRegion, except that the atlas is stored in
	 * localBitmapTextureAtlasRain.
	 */
	private ITextureRegion loadTextureRegionForRain(String string, int width,
			int height, Context context, TextureManager tm, TextureOptions options) 
	{
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		localBitmapTextureAtlasRain = new BitmapTextureAtlas(tm, width, height, options);
		ITextureRegion tr = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.localBitmapTextureAtlasRain, context, string, 0, 0);
		this.localBitmapTextureAtlasRain.load();


		return tr;
	}
	@Override
	public void onCreateScene(OnCreateSceneCallback pOnCreateSceneCallback)
			throws Exception 
	{
		// Logs the frame rate every second while the scene runs.
		this.mEngine.registerUpdateHandler(new FPSLogger());
		SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
		scene = new Scene();

		Sprite sp = new Sprite(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT, this.mFaceTextureRegionBG, getVertexBufferObjectManager());
		scene.setBackground(new SpriteBackground(sp));

		// Spins through 360° over 10 s while scaling 0.5→1.5 over 6 s and back over 3 s, and loops
		// forever. It is registered only on rotateText below.
		LoopEntityModifier loopEntityModifier= new LoopEntityModifier(new ParallelEntityModifier(new RotationModifier(10, 0, 360), new SequenceEntityModifier(new ScaleModifier(6, 0.5f, 1.5f), new ScaleModifier(3, 1.5f, 0.5f))));


		// Children are drawn in the order they are attached, so bubbles end up beneath rain, rain
		// beneath smoke, and all particles beneath the texts attached later.
		if(pref.getBoolean("BUBBLE", true)){
			this.addBubble(scene);

		}
		if(pref.getBoolean("RAIN", true)){
			Log.d("tag", "Rain True Found");
			this.rainEnable(scene);
		}
		else{
			Log.d("tag", "Rain False Found");
		}
		if(pref.getBoolean("SMOKE", true)){
			Log.d("tag", "SMOKE True Found");
			this.addSmok(scene);
		}
		else{
			Log.d("tag", "Smoke False Found");
		}




		/************************************************************************************
		 * *		****************************************		 *
		 *    								CENTER TEXT  		  * 
		 *                  ****************************************				* 
		 * ************************************************************************/

		int mainTxtX=  (CAMERA_WIDTH-getWidth(fontCenterDetail.getText(), fontCenterDetail.getSize(),Typeface.createFromAsset(getAssets(),fontCenterDetail.getTypeface())))/2;
		// Centres the text horizontally by measuring it with an Android Paint at the same
		// converted size: for a 480 px camera and a 200 px wide text, x = (480-200)/2 = 140. The y
		// value puts the text's top edge at the vertical middle.
		int mainTxtY = (CAMERA_HEIGHT/2);
		final Text centerText = new Text(mainTxtX, mainTxtY, fontMiddleFont, fontCenterDetail.getText(), this.getVertexBufferObjectManager())
		{
			// rotates around the Y axis instead of the Z axis
			@Override
			protected void applyRotation(final GLState pGLState)
			{
				// Overrides the default Z-axis spin so the text turns about the vertical Y axis.
				// The pivot is the scale centre, not the rotation centre; translating there,
				// rotating and translating back makes the text turn in place. A rotation of 0
				// skips the matrix work.
				final float rotation = this.mRotation;
				if(rotation != 0)
				{
					final float rotationCenterX = this.mScaleCenterX;
					final float rotationCenterY = this.mScaleCenterY;
					pGLState.translateModelViewGLMatrixf(rotationCenterX, rotationCenterY, 0);
					pGLState.rotateModelViewGLMatrixf(rotation, 0, 1, 0);
					pGLState.translateModelViewGLMatrixf(-rotationCenterX, -rotationCenterY, 0);
				}
			}
		};

		// One full turn every 6 s. The modifier is registered even when the text is not attached,
		// but it only has an effect once the text is in the scene.
		centerText.registerEntityModifier( new LoopEntityModifier(new RotationModifier(6, 0, 360)));
		if(pref.getBoolean("CENTER", true)){
			scene.attachChild(centerText);
		}

		/*******************************************************************
		 ******************************************************************
		 *                              MOVE ON A CIRCLE AROUND A CENTER POINT
		 * **************************************************************
		 ******************************************************************
		 */
		final Text rotateText = new TickerText(150, 300, fontRotate,fontRotateDetail.getText(),new TickerText.TickerTextOptions(HorizontalAlign.CENTER, 4f), this.getVertexBufferObjectManager());
		rotateText.registerEntityModifier(loopEntityModifier);
		// Each frame, _angle advances by speed×elapsed and the text is placed on the circle. With
		// centre (140,500) after 1 s, the angle is 0.8 rad, x = 100·cos 0.8 + 140 ≈ 209.7 and y =
		// 100·sin 0.8 + 500 ≈ 571.7. The spin and scale from loopEntityModifier run at the same
		// time, about the default Z axis.
		rotateText.registerUpdateHandler(new IUpdateHandler() {
			@Override
			public void reset() {        }
			@Override


			public void onUpdate(float secondsElapsed) 
			{
				_angle+=_speed*secondsElapsed;
				double _x = _radius*Math.cos(_angle)+_center_point_x;
				double _y = _radius*Math.sin(_angle)+_center_point_y;
				rotateText.setPosition((float)_x, (float)_y);

			}
		});
		if(pref.getBoolean("ROTATE", true)){
			scene.attachChild(rotateText);
		}
		/*******************************************************************
		 ******************************************************************
		 *          4 SIDE TRANSLATE TEXT
		 * **************************************************************
		 ******************************************************************
		 */
		final Text translateTextWIthRotate = new TickerText(-50, -50, fontFourSideTravel,fontFourSideTravelDetail.getText(),new TickerText.TickerTextOptions(HorizontalAlign.CENTER, 4f), this.getVertexBufferObjectManager())
		{
			@Override
			protected void applyRotation(final GLState pGLState)
			{
				final float rotation = this.mRotation;
				if(rotation != 0)
				{
					final float rotationCenterX = this.mScaleCenterX;
					final float rotationCenterY = this.mScaleCenterY;
					pGLState.translateModelViewGLMatrixf(rotationCenterX, rotationCenterY, 0);
					pGLState.rotateModelViewGLMatrixf(rotation, 0, 1, 0);
					pGLState.translateModelViewGLMatrixf(-rotationCenterX, -rotationCenterY, 0);
				}
			}
		};
		// A closed loop through bottom-left, bottom-right, top-right and top-left, then back to
		// bottom-left, so each lap restarts where the last one ended. With 480×800 and a 200×50
		// text: (0,750), (280,750), (280,50), (0,50), (0,750). The top corners sit one text height
		// below the top edge, and the sizes are the text's dimensions at this moment.
		PathModifier.Path path1 = new PathModifier.Path(5).to(0, CAMERA_HEIGHT-(translateTextWIthRotate.getHeight())).to(CAMERA_WIDTH-translateTextWIthRotate.getWidth(), (CAMERA_HEIGHT-(translateTextWIthRotate.getHeight()))).to(CAMERA_WIDTH-translateTextWIthRotate.getWidth(), (translateTextWIthRotate.getHeight())).to(0, (translateTextWIthRotate.getHeight())).to(0,(CAMERA_HEIGHT-translateTextWIthRotate.getHeight()));
		// One lap takes 15 s with sine ease-in-out, and the loop repeats forever. The listener
		// only logs the path start; its other callbacks do nothing.
		LoopEntityModifier foursideTravel=new LoopEntityModifier(new PathModifier(15, path1, new PathModifier.IPathModifierListener() {
			@Override
			public void onPathStarted(PathModifier pPathModifier, IEntity pEntity) {
				Debug.d("onPathStarted");
			}

			@Override
			public void onPathWaypointStarted(PathModifier pPathModifier, IEntity pEntity, int pWaypointIndex) {
			}

			@Override
			public void onPathWaypointFinished(PathModifier pPathModifier, IEntity pEntity, int pWaypointIndex) {
			}

			@Override
			public void onPathFinished(PathModifier pPathModifier, IEntity pEntity) {
			}
		}, EaseSineInOut.getInstance()));    
		translateTextWIthRotate.registerEntityModifier(foursideTravel);
		if(pref.getBoolean("ALLSIDE", true)){
			scene.attachChild(translateTextWIthRotate);
		}
		/*******************************************************************
		 ******************************************************************
		 *  Translate Corner to Corner Text
		 * **************************************************************
		 ******************************************************************
		 */
		final Text translateTextWIthRotateCornerToCorner = new TickerText(-50, -50, fontLeftToRightCorner,fontLRCornerDetail.getText(),new TickerText.TickerTextOptions(HorizontalAlign.CENTER, 4f), this.getVertexBufferObjectManager())
		{
			@Override
			protected void applyRotation(final GLState pGLState)
			{
				final float rotation = this.mRotation;
				if(rotation != 0)
				{
					final float rotationCenterX = this.mScaleCenterX;
					final float rotationCenterY = this.mScaleCenterY;
					pGLState.translateModelViewGLMatrixf(rotationCenterX, rotationCenterY, 0);
					pGLState.rotateModelViewGLMatrixf(rotation, 0, 1, 0);
					pGLState.translateModelViewGLMatrixf(-rotationCenterX, -rotationCenterY, 0);
				}
			}
		};
		// Moves the text diagonally from (0,0) to (camera width minus text width, camera height +
		// 100) in 10 s, then jumps back. With 480×800 and a 180 px text, it goes from (0,0) to
		// (300,900), so it leaves the bottom edge before restarting.
		LoopEntityModifier verticalMovement =new LoopEntityModifier(new ParallelEntityModifier(new SequenceEntityModifier(new MoveModifier(10, 0, CAMERA_WIDTH-translateTextWIthRotateCornerToCorner.getWidth(),0, CAMERA_HEIGHT+100))));

		translateTextWIthRotateCornerToCorner.registerEntityModifier(verticalMovement);
		if(pref.getBoolean("LR", true)){
			scene.attachChild(translateTextWIthRotateCornerToCorner);
		}





		// Hands the finished scene to the engine; all entities are attached before this call.
		pOnCreateSceneCallback.onCreateSceneFinished(scene);


	}

	/**
	 * Left empty because the scene is fully built in onCreateScene.
	 */
	@Override
	public void onPopulateScene(Scene pScene,
			OnPopulateSceneCallback pOnPopulateSceneCallback) throws Exception {

	}




	/**
	 * Drops spawn on a circle of radius 400 centred at (350,-50), mostly above the screen, at
	 * 50–70 per second with at most 300 alive. They fall at 1000–1200 px/s with a small rightward
	 * drift and live 1 s, so a drop at about 1100 px/s can cross an 800 px screen. In its first
	 * second a drop fades in from alpha 0 to 1.
	 */
	private void rainEnable(Scene scene)
	{
		final SpriteParticleSystem m_ParticleSystemRain;
		m_ParticleSystemRain =  new SpriteParticleSystem(new CircleOutlineParticleEmitter(350,-50, 400),50,70, 300, this.raindropRegionForPreview, this.getVertexBufferObjectManager());

		m_ParticleSystemRain.addParticleInitializer(new AlphaParticleInitializer<Sprite>(0.2f));
		m_ParticleSystemRain.addParticleInitializer(new BlendFunctionParticleInitializer<Sprite>(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA));
		m_ParticleSystemRain.addParticleInitializer(new VelocityParticleInitializer<Sprite>(100,120, 1000, 1200));
		m_ParticleSystemRain.addParticleInitializer(new RotationParticleInitializer<Sprite>(0.0f, 0.0f));
		m_ParticleSystemRain.addParticleInitializer(new ExpireParticleInitializer<Sprite>(1));
		m_ParticleSystemRain.addParticleModifier(new AlphaParticleModifier<Sprite>(0, 1, 0, 1));
		m_ParticleSystemRain.addParticleModifier(new AlphaParticleModifier<Sprite>(1, 0, 5, 6));

		scene.attachChild(m_ParticleSystemRain);



	}

	/**
	 * Adds four smoke plumes, two at each side edge, all with additive blending (GL_ONE), so
	 * overlapping smoke brightens. Each particle lives 6.5 s. It grows from 0.5 to 2× over 5 s,
	 * moves from its start colour towards white between 2.5 and 5.5 s, and fades out between 2.5
	 * and 6.5 s, so it is invisible when it expires.
	 */
	public void addSmok(Scene scene) 
	{

		// With y growing downward, this emitter sits 32 dp left of the screen near the bottom
		// edge. Particles move right and upward, since their negative y velocity and acceleration
		// both point up, and go from yellow (1,1,0) to white.
		final SpriteParticleSystem topLeftSmoke = new SpriteParticleSystem(new PointParticleEmitter(-Utility.dpToPx(getApplicationContext(),32),CAMERA_HEIGHT-Utility.dpToPx(getApplicationContext(),32)), RATE_MIN, RATE_MAX, PARTICLES_MAX, mParticleTextureRegion, this.getVertexBufferObjectManager());
		topLeftSmoke.addParticleInitializer(new BlendFunctionParticleInitializer<Sprite>(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE));
		topLeftSmoke.addParticleInitializer(new VelocityParticleInitializer<Sprite>(35, 45, 0, -10));
		topLeftSmoke.addParticleInitializer(new AccelerationParticleInitializer<Sprite>(5, -11));
		topLeftSmoke.addParticleInitializer(new RotationParticleInitializer<Sprite>(0.0f, 360.0f));
		topLeftSmoke.addParticleInitializer(new ColorParticleInitializer<Sprite>(1, 1, 0));
		topLeftSmoke.addParticleInitializer(new ExpireParticleInitializer<Sprite>(6.5f));
		topLeftSmoke.addParticleModifier(new ScaleParticleModifier<Sprite>(0, 5, 0.5f, 2.0f));
		topLeftSmoke.addParticleModifier(new ColorParticleModifier<Sprite>(2.5f, 5.5f, 1, 1, 1, 1, 0, 1));
		topLeftSmoke.addParticleModifier(new AlphaParticleModifier<Sprite>(2.5f, 6.5f, 1, 0));
		scene.attachChild(topLeftSmoke);


		// Emits from the right edge near the bottom. Particles move left and upward, going from
		// green to white.
		final SpriteParticleSystem topRightSmoke = new SpriteParticleSystem(new PointParticleEmitter(CAMERA_WIDTH,CAMERA_HEIGHT-Utility.dpToPx(getApplicationContext(),32)), RATE_MIN, RATE_MAX, PARTICLES_MAX, mParticleTextureRegion, this.getVertexBufferObjectManager());
		topRightSmoke.addParticleInitializer(new BlendFunctionParticleInitializer<Sprite>(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE));
		topRightSmoke.addParticleInitializer(new VelocityParticleInitializer<Sprite>(-35, -45, 0, -10));
		topRightSmoke.addParticleInitializer(new AccelerationParticleInitializer<Sprite>(-5, -11));
		topRightSmoke.addParticleInitializer(new RotationParticleInitializer<Sprite>(0.0f, 360.0f));
		topRightSmoke.addParticleInitializer(new ColorParticleInitializer<Sprite>(0, 1, 0));
		topRightSmoke.addParticleInitializer(new ExpireParticleInitializer<Sprite>(6.5f));
		topRightSmoke.addParticleModifier(new ScaleParticleModifier<Sprite>(0, 5, 0.5f, 2.0f));
		topRightSmoke.addParticleModifier(new ColorParticleModifier<Sprite>(2.5f, 5.5f, 0, 1, 1, 1, 0, 1));
		topRightSmoke.addParticleModifier(new AlphaParticleModifier<Sprite>(2.5f, 6.5f, 1, 0));
		scene.attachChild(topRightSmoke);


		// Emits just left of the screen at the top edge. Positive y velocity and acceleration
		// carry the smoke right and downward, from blue to white.
		final SpriteParticleSystem bottomLeftSmoke = new SpriteParticleSystem(new PointParticleEmitter(-Utility.dpToPx(getApplicationContext(),32), 0), RATE_MIN, RATE_MAX, PARTICLES_MAX, mParticleTextureRegion, this.getVertexBufferObjectManager());
		bottomLeftSmoke.addParticleInitializer(new BlendFunctionParticleInitializer<Sprite>(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE));
		bottomLeftSmoke.addParticleInitializer(new VelocityParticleInitializer<Sprite>(35, 45, 0, 10));
		bottomLeftSmoke.addParticleInitializer(new AccelerationParticleInitializer<Sprite>(5, 11));
		bottomLeftSmoke.addParticleInitializer(new RotationParticleInitializer<Sprite>(0.0f, 360.0f));
		bottomLeftSmoke.addParticleInitializer(new ColorParticleInitializer<Sprite>(0, 0, 1));
		bottomLeftSmoke.addParticleInitializer(new ExpireParticleInitializer<Sprite>(6.5f));
		bottomLeftSmoke.addParticleModifier(new ScaleParticleModifier<Sprite>(0, 5, 0.5f, 2.0f));
		bottomLeftSmoke.addParticleModifier(new ColorParticleModifier<Sprite>(2.5f, 5.5f, 0, 1, 0, 1, 1, 1));
		bottomLeftSmoke.addParticleModifier(new AlphaParticleModifier<Sprite>(2.5f, 6.5f, 1, 0));
		scene.attachChild(bottomLeftSmoke);

		// Emits from the top-right corner. Particles move left and downward, going from red to
		// white.
		final SpriteParticleSystem bottomRightSmoke = new SpriteParticleSystem(new PointParticleEmitter(CAMERA_WIDTH, 0), RATE_MIN, RATE_MAX, PARTICLES_MAX, mParticleTextureRegion, this.getVertexBufferObjectManager());
		bottomRightSmoke.addParticleInitializer(new BlendFunctionParticleInitializer<Sprite>(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE));
		bottomRightSmoke.addParticleInitializer(new VelocityParticleInitializer<Sprite>(-35, -45, 0, 10));
		bottomRightSmoke.addParticleInitializer(new AccelerationParticleInitializer<Sprite>(-5, 11));
		bottomRightSmoke.addParticleInitializer(new RotationParticleInitializer<Sprite>(0.0f, 360.0f));
		bottomRightSmoke.addParticleInitializer(new ColorParticleInitializer<Sprite>(1, 0, 0));
		bottomRightSmoke.addParticleInitializer(new ExpireParticleInitializer<Sprite>(6.5f));
		bottomRightSmoke.addParticleModifier(new ScaleParticleModifier<Sprite>(0, 5, 0.5f, 2.0f));
		bottomRightSmoke.addParticleModifier(new ColorParticleModifier<Sprite>(2.5f, 5.5f, 1, 1, 0, 1, 0, 1));
		bottomRightSmoke.addParticleModifier(new AlphaParticleModifier<Sprite>(2.5f, 6.5f, 1, 0));
		scene.attachChild(bottomRightSmoke);

	}

	public void addBubble(Scene scene)
	{

		// For 480×800 the emitter is at (176,736). It emits 0.3–1 bubbles per second, with at most
		// 20 alive.
		final SpriteParticleSystem m_ParticleSystem = new SpriteParticleSystem(new PointParticleEmitter(CAMERA_WIDTH/2-64,CAMERA_HEIGHT-64), 0.3f, 1f, 20, this.bubble, this.getVertexBufferObjectManager());

		// Bubbles start upward at 100–130 px/s while a downward pull of 11 px/s² slows them. At
		// 115 px/s, a bubble stops after about 10.5 s, roughly 600 px higher, then sinks. It lives
		// 25 s and fades out over its last 8 s; at 1 per second, the cap of 20 limits how many are
		// on screen.
		m_ParticleSystem.addParticleInitializer(new AccelerationParticleInitializer<Sprite>(0, 11));
		m_ParticleSystem.addParticleInitializer(new VelocityParticleInitializer<Sprite>(-30, 30, -100, -130));
		m_ParticleSystem.addParticleInitializer(new ExpireParticleInitializer<Sprite>(25));
		m_ParticleSystem.addParticleModifier(new AlphaParticleModifier<Sprite>(17, 25, 1, 0));


		scene.attachChild(m_ParticleSystem);
	}
	@Override 
	protected void onPause()
	{
		super.onPause();
		Log.d("tag", "On Pause");

		// Stops engine updates while the activity is hidden; the null check covers the case where
		// no engine exists.
		if(this.mEngine != null && this.mEngine.isRunning() )
		{
			this.mEngine.stop();

		}
	}


	@Override 
	protected void onResume()
	{
		super.onResume();
		Log.d("tag", "On Resume");

		// Restarts the engine only if it was stopped, so calling start twice is avoided.
		if(this.mEngine != null && !this.mEngine.isRunning())
		{
			this.mEngine.start();


		}
	}
	/**
	 * Returns the pixel width of the tight glyph bounds that Paint.getTextBounds gives for txt. It
	 * uses the same Utility.dpToPx conversion as the fonts, so it matches the rendered size. This
	 * can differ a little from the text's advance width, and a null txt throws at txt.length().
	 */
	public int getWidth(String txt,int txtSize,Typeface type)
	{
		int textSize=Utility.dpToPx(getApplicationContext(),txtSize);
		Paint textPaint = new Paint();
		textPaint.setTextSize(textSize);
		textPaint.setTypeface(type);
		textPaint.setColor(Color.BLACK);
		Rect result = new Rect();
		textPaint.getTextBounds(txt, 0, txt.length(), result);
		return result.width();
	}

}
