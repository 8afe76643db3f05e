/*
 * Runs one round of a ball-juggling game: the activity loads the wind, the images and the sounds,
 * and an inner SurfaceView runs a drawing thread that redraws and moves the ball on every frame.
 * Touches arrive on the UI thread, which stores the tap point and raises allowMove. On the next
 * frame, the setAngle method for BallSelection.ballNo turns a tap on the ball into a point and a
 * new launch angle, and then moveBall advances the flight under gravity and wind. When the ball
 * falls off the bottom or reaches a side margin, a better score is written to shared preferences
 * and the score screen is started. onResume starts the drawing thread and onPause joins it.
 */
package com.games.ballshooting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

/**
 * The activity owns all game state; the inner surface class reads and writes these fields straight
 * from its drawing thread.
 */
public class GFXSurface extends Activity implements View.OnTouchListener {
	
	/**
	 * Static and reset in onCreate, so each new round counts up from zero.
	 */
	public static int score = 0;
	public static String pName = "myPref";
	public static String hsKey = "hs";
	
	/**
	 * Last touch-down point in view pixels, read by the setAngle methods on the next frame.
	 */
	public float touchLoc_X = 0, touchLoc_Y = 0; // touched loc
	int count = 0;

	Bitmap soccerBallOne, soccerBallTwo, tennisBallOne, tennisBallTwo, basketBallOne, basketBallTwo, bowlingBallOne, bowlingBallTwo,
	page, dark, thorn, arrow;
	MyBringBackSurface mySurfaceView;
	Intent landing = new Intent("com.games.ballshooting.ScoreScreen");
	Intent landingBack = new Intent("com.games.ballshooting.BallSelection");
	
	SharedPreferences preferences;
	SharedPreferences.Editor edit;
	
	SoundPool sp;
	int click = 0, stennis = 0, sfootball = 0, sbasket = 0, sbowling = 0;
	
	public int windRand;
	MediaPlayer mp;
	/**
	 * x and y give the ball's top-left corner; u is launch speed and g gravity per unit of time.
	 * The other pairs are ball bitmap widths and heights, which stay 1 until loadSetting replaces
	 * them on the first frame.
	 */
	public float x = 200, y = 100, u = (float) 4.5, time = 0, vy = 0, vx = 0, g = (float) 0.19,
			soccerBallX = 1, soccerBallY = 1, tennisBallX = 1 , tennisBallY = 1, basketBallX = 1, basketBallY = 1,
			bowlingBallX = 1, bowlingBallY = 1, pagePosY = 0, thornPos1Y = 0, thornPos2Y = 0,
			wind = 0, windClick = 0;
	/**
	 * lengthIncreaser is true while the ball is rising. startingGame makes the first frame size
	 * everything from the real canvas.
	 */
	public boolean lengthIncreaser = false, startingGame = true;
	
	/**
	 * Starts at 90 degrees, so cos is 0 and the ball first rises straight up from (200, 100).
	 */
	double angle = Math.toRadians(90);
	/**
	 * Random 0 or 1 from onCreate, choosing which of the two bitmaps of the chosen ball is drawn.
	 */
	int ballOneOrTwo = -1;
	/**
	 * Raised by a touch and cleared on every frame by the setAngle method, so a tap is tested
	 * against the ball only once.
	 */
	boolean allowMove = false;
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		//settings
		requestWindowFeature(Window.FEATURE_NO_TITLE);
	    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
	    WindowManager.LayoutParams.FLAG_FULLSCREEN);
		/*
		 * set fullscreen and no title bar
		 */

		// Create our SurfaceView
		mySurfaceView = new MyBringBackSurface(this);
		mySurfaceView.setOnTouchListener(this);
		setContentView(mySurfaceView);

		score = 0;
		count = 0;
		touchLoc_X = 0;
		touchLoc_Y = 0;
		
		preferences = getSharedPreferences(pName, MODE_PRIVATE);
		edit = preferences.edit();
		
		// Seeds the high score with 0 on first run, so later reads always find the key.
		if(!preferences.contains(hsKey))
		{
			edit.putInt(hsKey, 0);
			edit.commit();
		}
		
		// nextInt(5) gives 0..4; subtracting 2 makes windRand range over -2..2, with negative
		// values blowing left.
		Random wi = new Random();
		windRand = wi.nextInt(5);
		windRand -=2;
		wind = windRand;

		//get bitmaps
		soccerBallOne = BitmapFactory.decodeResource(this.getResources(),
				R.drawable.soccerball);
		
		soccerBallTwo = BitmapFactory.decodeResource(this.getResources(),
				R.drawable.bowlingballone);
		
		tennisBallOne = BitmapFactory.decodeResource(this.getResources(),
				R.drawable.tennisball);
		
		tennisBallTwo = BitmapFactory.decodeResource(this.getResources(),
				R.drawable.tennisballtwo);
		
		basketBallOne = BitmapFactory.decodeResource(this.getResources(),
				R.drawable.basketball);

		basketBallTwo = BitmapFactory.decodeResource(this.getResources(),
				R.drawable.basketballtwo);
		
		bowlingBallOne = BitmapFactory.decodeResource(this.getResources(),
				R.drawable.bowlingballthree);

		bowlingBallTwo = BitmapFactory.decodeResource(this.getResources(),
				R.drawable.bowlingballtwo);
		
		page = BitmapFactory.decodeResource(this.getResources(),
				R.drawable.samplepage);
		dark = BitmapFactory.decodeResource(this.getResources(), R.drawable.darker);
		thorn = BitmapFactory.decodeResource(this.getResources(),
				R.drawable.thorn);
		
		// Only the sign picks the arrow image; its size for each of the five strengths is chosen
		// per frame in run.
		if(windRand < 0)
		{
			arrow = BitmapFactory.decodeResource(this.getResources(), R.drawable.arrow_left);
		}
		else if(windRand == 0)
		{
			arrow = BitmapFactory.decodeResource(this.getResources(), R.drawable.no_wind);
		}
		else
		{
			arrow = BitmapFactory.decodeResource(this.getResources(), R.drawable.arrow_right);			
		}
		
		Random r = new Random();
		ballOneOrTwo = r.nextInt(2);
		
		mp = MediaPlayer.create(this,R.raw.back);
		mp.start();
		

		// Up to five streams at once; the load ids stored here are what the setAngle methods and
		// onBackPressed pass to play.
		sp = new SoundPool (5, AudioManager.STREAM_MUSIC, 0);
	  	click = sp.load(this, R.raw.ssclick, 1);
	  	stennis = sp.load(this, R.raw.sstennis, 1);
	  	sfootball = sp.load(this, R.raw.ssfootball, 1);
	  	sbasket = sp.load(this, R.raw.ssbasket, 1);
	  	sbowling = sp.load(this, R.raw.ssbowling, 1);



	}

	// Game Loop methods
	protected void onPause() {
		super.onPause();
		mySurfaceView.pause();
	}

	protected void onResume() {
		super.onResume();
		mySurfaceView.resume();
	}

	// The sound effects are freed once the screen closes, after Back or at the round's end.
	protected void onDestroy() {
		super.onDestroy();
		sp.release();
	}

	/**
	 * Only ACTION_DOWN is recorded, and the tap is checked against the ball on the drawing
	 * thread's next frame. Returning true keeps the rest of the gesture coming to this listener.
	 */
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			touchLoc_X = event.getX();
			touchLoc_Y = event.getY();
			allowMove = true;
			break;
		}
		return true;
	}
	
	/**
	 * Writes only when the round beat the stored value, so a weaker round never lowers the high
	 * score.
	 */
	public void SaveHighScore()
	{
		if(preferences.getInt(hsKey, 0) < score)
		{
			edit.putInt(hsKey, score);
			edit.commit();
		}
	}
	
	/**
	 * Stops the music and finishes before returning to ball selection.
	 */
	public void onBackPressed() {
	  	sp.play(click, 1, 1, 0, 0, 1);	
	  	mp.release();
	  	finish();
		startActivity(landingBack);
	}

	/**
	 * Draws on its own thread through a SurfaceHolder, so drawing and physics never block the UI
	 * thread.
	 */
	public class MyBringBackSurface extends SurfaceView implements Runnable {

		Thread ourThread = null;
		// Set on the UI thread and read by the game thread, so every change must be seen at once.
		volatile boolean isRunning = false;
		SurfaceHolder ourHolder = getHolder();

		public MyBringBackSurface(Context context) {
			super(context);
		}

		/**
		 * Clearing isRunning lets run leave its loop, and join then waits for the current frame to
		 * finish. The loop breaks after one join even if it is interrupted.
		 */
		public void pause() {
			isRunning = false;
			while (true) {
				try {
					ourThread.join();
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				break;
			}
			ourThread = null;
		}

		/**
		 * A new thread is needed on every resume, because pause drops the old one after joining
		 * it.
		 */
		public void resume() {
			isRunning = true;
			ourThread = new Thread(this);
			ourThread.start();
		}

		/**
		 * Counts up once per 100000 ms on the UI thread, starting at once; the Timer is not kept,
		 * so nothing here cancels it.
		 */
		public void timeCheck() {
			Timer T = new Timer();
			T.scheduleAtFixedRate(new TimerTask() {
				public void run() {
					runOnUiThread(new Runnable() {
						public void run() {
							count++;
						}
					});
				}
			}, 0, 100000);
		}

		/**
		 * Each pass is one frame: check for the end of the round, draw the background, page,
		 * darkening and thorns, handle a tap, draw the ball and arrow, then move the ball.
		 * Movement comes after drawing, so what is drawn is the position from the previous frame.
		 */
		public void run() {
			
			while (isRunning) {

				// Frames are skipped while the surface does not exist yet, for example before it
				// is first created.
				if (ourHolder.getSurface().isValid()) {
					Canvas ourCanvas = ourHolder.lockCanvas();
					ourCanvas.scale(0.9999f, 0.9999f);
					ourCanvas.drawRGB(0, 0, 0);
					// Canvas size is known only here, so all sizes and speeds are set on the first
					// frame and before the first moveBall.
					if(startingGame)
					{
						loadSetting(ourCanvas);
						startingGame = false;
					}
					// Ends the round when the top edge drops below the canvas or the left edge
					// passes the left margin of width/25. The branches after it test the right
					// edge, x plus the chosen ball's width, against width - width/25.
					if ((y > ourCanvas.getHeight()) || (x < (0 + ourCanvas.getWidth()/25)))
					{
						SaveHighScore();
						startActivity(landing);
						mp.release();
						finish();
						// The loop stops here, so the score screen is started once.
						isRunning = false;
					}
					else if ((BallSelection.ballNo == 1) && (x + soccerBallX > (ourCanvas.getWidth() - ourCanvas.getWidth()/25)))
					{
						SaveHighScore();
						startActivity(landing);
						mp.release();
						finish();
						isRunning = false;
					}
					else if ((BallSelection.ballNo == 2) && (x + tennisBallX > (ourCanvas.getWidth() - ourCanvas.getWidth()/25)))
					{
						SaveHighScore();
						startActivity(landing);
						mp.release();
						finish();
						isRunning = false;
					}
					else if ((BallSelection.ballNo == 3) && (x + basketBallX > (ourCanvas.getWidth() - ourCanvas.getWidth()/25)))
					{
						SaveHighScore();
						startActivity(landing);
						mp.release();
						finish();
						isRunning = false;
					}
					else if ((BallSelection.ballNo == 4) && (x + bowlingBallX > (ourCanvas.getWidth() - ourCanvas.getWidth()/25)))
					{
						SaveHighScore();
						startActivity(landing);
						mp.release();
						finish();
						isRunning = false;
					}

					Paint p = new Paint();

					
					ourCanvas.drawRGB(141, 207, 244);
					
					// In game type 1, while the ball rises, the page slides down by vy and the
					// thorns by three times vy, so the scene scrolls with the climb.
					if((GameType.gameTypeNo == 1) && (lengthIncreaser == true))
					{
						pagePosY += vy;
						thornPos1Y = thornPos1Y + (vy*3);
						thornPos2Y = thornPos2Y + (vy*3);
						Bitmap pagePic = Bitmap.createScaledBitmap(page, ourCanvas.getWidth(), ourCanvas.getHeight(), true);
						ourCanvas.drawBitmap(pagePic, 0, pagePosY, p);
					}
					else
					{					
						Bitmap pagePic = Bitmap.createScaledBitmap(page, ourCanvas.getWidth(), ourCanvas.getHeight(), true);
						ourCanvas.drawBitmap(pagePic, 0, pagePosY, p);
					}
					
					if(GameType.gameTypeNo == 1)
					{
						Bitmap darken = Bitmap.createScaledBitmap(dark, ourCanvas.getWidth(), ourCanvas.getHeight(), true);
						Paint pAlpha = new Paint();
						
						// Alpha grows 10 per point: score 12 gives 120, score 24 gives 240, and
						// from 25 on it is fully opaque at 255.
						if(score < 25)
						{
						pAlpha.setAlpha(score*10);
						}
						else
						{
							pAlpha.setAlpha(255);
						}
										
						ourCanvas.drawBitmap(darken, 0, 0, pAlpha);
					}
					
					// The two thorn strips are one canvas height apart. Whichever falls past the
					// bottom jumps back to -height, above the other, so the wall tiles without a
					// gap.
					if(thornPos1Y > ourCanvas.getHeight())
					{
						thornPos1Y = (0 - ourCanvas.getHeight());
					}
					
					if(thornPos2Y > ourCanvas.getHeight())
					{
						thornPos2Y = (0 - ourCanvas.getHeight());
					}
					
					// One strip image is drawn four times, once per side at each of the two scroll
					// positions; the left copies start off-screen by width/25.
					Bitmap thornNew = Bitmap.createScaledBitmap(thorn, ourCanvas.getWidth()/10, ourCanvas.getHeight(), true);
					ourCanvas.drawBitmap(thornNew, (0-ourCanvas.getWidth()/25), thornPos1Y, p);
					ourCanvas.drawBitmap(thornNew, (ourCanvas.getWidth()-ourCanvas.getWidth()/17), thornPos1Y, p);
					ourCanvas.drawBitmap(thornNew, (0-ourCanvas.getWidth()/25), thornPos2Y, p);
					ourCanvas.drawBitmap(thornNew, (ourCanvas.getWidth()-ourCanvas.getWidth()/17), thornPos2Y, p);
					

					
					
					// The setAngle call must come before drawing, because it clears allowMove and
					// may change the angle used by moveBall later in this frame.
					if(BallSelection.ballNo == 1)
					{
						setAngleSoccer(ourCanvas);
						
						if(ballOneOrTwo == 0)
						{
							Bitmap soccerBallOneResize = Bitmap.createScaledBitmap(soccerBallOne, (int)soccerBallX, (int)soccerBallY, true);
							ourCanvas.drawBitmap(soccerBallOneResize, x, y, p);
						}
						else
						{
							Bitmap soccerBallTwoResize = Bitmap.createScaledBitmap(soccerBallTwo, (int)soccerBallX, (int)soccerBallY, true);
							ourCanvas.drawBitmap(soccerBallTwoResize, x, y, p);						
						}
					}
					else if(BallSelection.ballNo == 2)
					{
						setAngleTennis(ourCanvas);
						
						if(ballOneOrTwo == 0)
						{
							Bitmap tennisBallOneResize = Bitmap.createScaledBitmap(tennisBallOne, (int)tennisBallX, (int)tennisBallY, true);
							ourCanvas.drawBitmap(tennisBallOneResize, x, y, p);
						}
						else
						{
							Bitmap tennisBallTwoResize = Bitmap.createScaledBitmap(tennisBallTwo, (int)tennisBallX, (int)tennisBallY, true);
							ourCanvas.drawBitmap(tennisBallTwoResize, x, y, p);					
						}
						
					}
					else if(BallSelection.ballNo == 3)
					{
						setAngleBasket(ourCanvas);
						
						if(ballOneOrTwo == 0)
						{
							Bitmap basketBallOneResize = Bitmap.createScaledBitmap(basketBallOne, (int)basketBallX, (int)basketBallY, true);
							ourCanvas.drawBitmap(basketBallOneResize, x, y, p);
						}
						else
						{
							Bitmap basketBallTwoResize = Bitmap.createScaledBitmap(basketBallTwo, (int)basketBallX, (int)basketBallY, true);
							ourCanvas.drawBitmap(basketBallTwoResize, x, y, p);					
						}
					}
					else if(BallSelection.ballNo == 4)
					{
						setAngleBowling(ourCanvas);
						
						if(ballOneOrTwo == 0)
						{
							Bitmap bowlingBallOneResize = Bitmap.createScaledBitmap(bowlingBallOne, (int)bowlingBallX, (int)bowlingBallY, true);
							ourCanvas.drawBitmap(bowlingBallOneResize, x, y, p);
						}
						else
						{
							Bitmap bowlingBallTwoResize = Bitmap.createScaledBitmap(bowlingBallTwo, (int)bowlingBallX, (int)bowlingBallY, true);
							ourCanvas.drawBitmap(bowlingBallTwoResize, x, y, p);					
						}
					}
					// Stronger wind gets a wider arrow. For height 1300, ±2 is 216 wide and ±1 is
					// 100 wide, both 110 high; calm is 216 by 196.
					Bitmap arrowNew;
					if(windRand == -2)
					{
						arrowNew = Bitmap.createScaledBitmap(arrow, (int)(basketBallX), (int)(tennisBallX + 10), true);
					}
					else if(windRand == -1)
					{
						arrowNew = Bitmap.createScaledBitmap(arrow, (int)(tennisBallX), (int)(tennisBallX + 10), true);
					}
					else if(windRand == 0)
					{
						arrowNew = Bitmap.createScaledBitmap(arrow, (int)(basketBallX), (int)(basketBallX - 20), true);
					}
					else if(windRand == 1)
					{
						arrowNew = Bitmap.createScaledBitmap(arrow, (int)(tennisBallX), (int)(tennisBallX + 10), true);
					}
					else
					{
						arrowNew = Bitmap.createScaledBitmap(arrow, (int)(basketBallX), (int)(tennisBallX + 10), true);
					}
					// Offset by half the widest arrow, so only the ±2 and calm arrows are centred
					// on the screen.
					ourCanvas.drawBitmap(arrowNew, (ourCanvas.getWidth()/2) - (basketBallX/2) , 0, p);
					
					moveBall();
					
					p.setTextSize(25);
					p.setColor(Color.GREEN);
					ourHolder.unlockCanvasAndPost(ourCanvas);
				


				}
			}
		}
		
		/**
		 * Every size is a share of the canvas height, so play looks the same on any screen. For
		 * height 900, the soccer ball is 112 px, u is 20 and g about 0.22.
		 */
		public void loadSetting(Canvas c)
		{
			soccerBallX = c.getHeight()/8;
			soccerBallY = c.getHeight()/8;
			tennisBallX = c.getHeight()/13;
			tennisBallY = c.getHeight()/13;
			basketBallX = c.getHeight()/6;
			basketBallY = c.getHeight()/6;
			bowlingBallX = c.getHeight()/7;
			bowlingBallY = c.getHeight()/7;
			thornPos1Y = 0;
			thornPos2Y = (0 - c.getHeight());
			// Gravity is the same for every ball; the balls differ only in u, and a smaller u
			// gives a lower bounce.
			if(BallSelection.ballNo == 1)
			{
				 u = (float)c.getHeight()/45;
				 g = (float)c.getHeight()/4100;
			}
			if(BallSelection.ballNo == 2)
			{
				 u = (float)c.getHeight()/55;
				 g = (float)c.getHeight()/4100;
			}
			if(BallSelection.ballNo == 3)
			{
				 u = (float)c.getHeight()/42;
				 g = (float)c.getHeight()/4100;
			}
			if(BallSelection.ballNo == 4)
			{
				 u = (float)c.getHeight()/60;
				 g = (float)c.getHeight()/4100;
			}
			
		}

		/**
		 * A tap counts only when it falls strictly inside the ball's square bounding box. The
		 * tap's horizontal offset across the ball is mapped linearly to 0..180 degrees. With a 100
		 * px ball, a tap 25 px from its left edge gives 45 degrees; cos is positive, so the ball
		 * goes up and to the right, while taps on the right half send it left.
		 */
		public void setAngleSoccer(Canvas c) {
			if ((allowMove) && (touchLoc_X > x)
					&& (touchLoc_X < x + soccerBallX)
					&& (touchLoc_Y > y)
					&& (touchLoc_Y < y + soccerBallY)) {
				score++;
				sp.play(sfootball, 1, 1, 0, 0, 1);

				// Game type 1 sets u back to its full value on every hit.
				if(GameType.gameTypeNo == 1)
				{
					u = (float)c.getHeight()/45;
				}
				
				float old_value = (touchLoc_X - x);
				float old_min = 0;
				float old_max = soccerBallX;
				float new_min = 0;
				float new_max = 180;
				float temp = (((old_value - old_min) / (old_max - old_min)) * (new_max - new_min)) + new_min;
				// Setting time to 0 restarts the flight, so vy starts again from u*sin(angle) in
				// the next moveBall.
				time = 0;
				// windClick is the extra drift from this hit: ±0.25 for wind ±0.5 and ±0.5 for
				// wind ±1. moveBall then grows it on each frame.
				windClick = 0;
				
				if(wind == 0)
				{
					windClick = 0;
				}
				else if(wind == 1)
				{
					windClick = (float) 0.25;
				}
				else if(wind == 2)
				{
					windClick = (float) 0.5;
				}
				else if(wind == -1)
				{
					windClick = (float) -0.25;
				}
				else if(wind == -2)
				{
					windClick = (float) -0.5;
				}

				
				angle = Math.toRadians(temp);
			}
			// Cleared even on a miss, so a tap that missed cannot score on a later frame when the
			// ball moves under it.
			allowMove = false;
		}
		
		/**
		 * Same hit test and angle mapping as the soccer ball, using the tennis ball's size, launch
		 * speed and sound.
		 */
		public void setAngleTennis(Canvas c) {
			if ((allowMove) && (touchLoc_X > x)
					&& (touchLoc_X < x + tennisBallX)
					&& (touchLoc_Y > y)
					&& (touchLoc_Y < y + tennisBallY)) {
				score++;

				if(GameType.gameTypeNo == 1)
				{
					u = (float)c.getHeight()/55;
				}
				
				float old_value = (touchLoc_X - x);
				float old_min = 0;
				float old_max = tennisBallX;
				float new_min = 0;
				float new_max = 180;
				float temp = (((old_value - old_min) / (old_max - old_min)) * (new_max - new_min)) + new_min;
				time = 0;
				windClick = 0;
				
				if(wind == 0)
				{
					windClick = 0;
				}
				else if(wind == 1)
				{
					windClick = (float) 0.25;
				}
				else if(wind == 2)
				{
					windClick = (float) 0.5;
				}
				else if(wind == -1)
				{
					windClick = (float) -0.25;
				}
				else if(wind == -2)
				{
					windClick = (float) -0.5;
				}

				sp.play(stennis, 1, 1, 0, 0, 1);
				angle = Math.toRadians(temp);
			}
			allowMove = false;
		}
		
		/**
		 * Same hit test and angle mapping as the soccer ball, using the basketball's size, launch
		 * speed and sound.
		 */
		public void setAngleBasket(Canvas c)
		{
			if ((allowMove) && (touchLoc_X > x)
					&& (touchLoc_X < x + basketBallX)
					&& (touchLoc_Y > y)
					&& (touchLoc_Y < y + basketBallY)) {
				score++;

				if(GameType.gameTypeNo == 1)
				{
					u = (float)c.getHeight()/42;
				}
				
				float old_value = (touchLoc_X - x);
				float old_min = 0;
				float old_max = basketBallX;
				float new_min = 0;
				float new_max = 180;
				float temp = (((old_value - old_min) / (old_max - old_min)) * (new_max - new_min)) + new_min;
				time = 0;
				windClick = 0;
				
				if(wind == 0)
				{
					windClick = 0;
				}
				else if(wind == 1)
				{
					windClick = (float) 0.25;
				}
				else if(wind == 2)
				{
					windClick = (float) 0.5;
				}
				else if(wind == -1)
				{
					windClick = (float) -0.25;
				}
				else if(wind == -2)
				{
					windClick = (float) -0.5;
				}

				sp.play(sbasket, 1, 1, 0, 0, 1);
				angle = Math.toRadians(temp);
			}
			allowMove = false;
		}

		/**
		 * Same hit test and angle mapping as the soccer ball, using the bowling ball's size,
		 * launch speed and sound.
		 */
		public void setAngleBowling(Canvas c)
		{
			if ((allowMove) && (touchLoc_X > x)
					&& (touchLoc_X < x + bowlingBallX)
					&& (touchLoc_Y > y)
					&& (touchLoc_Y < y + bowlingBallY)) {
				score++;

				if(GameType.gameTypeNo == 1)
				{
					u = (float)c.getHeight()/60;
				}
				
				float old_value = (touchLoc_X - x);
				float old_min = 0;
				float old_max = bowlingBallX;
				float new_min = 0;
				float new_max = 180;
				float temp = (((old_value - old_min) / (old_max - old_min)) * (new_max - new_min)) + new_min;
				time = 0;
				windClick = 0;
				
				if(wind == 0)
				{
					windClick = 0;
				}
				else if(wind == 1)
				{
					windClick = (float) 0.25;
				}
				else if(wind == 2)
				{
					windClick = (float) 0.5;
				}
				else if(wind == -1)
				{
					windClick = (float) -0.25;
				}
				else if(wind == -2)
				{
					windClick = (float) -0.5;
				}

				sp.play(sbowling, 1, 1, 0, 0, 1);
				angle = Math.toRadians(temp);
			}
			allowMove = false;
		}

		/**
		 * Advances the ball one frame as a projectile: time grows by 5 per frame, and position
		 * changes by the current velocity plus the wind drift.
		 */
		private void moveBall() {
			
			// Move the ball across the screen
			// decrease/inc wind here
			if(wind < 0)
			{
				windClick = (float) (windClick - 0.1);
			}
			else if(wind == 0)
			{
				windClick = 0;
			}
			else
			{
				windClick = (float) (windClick + 0.1);
			}
			
			time += 5;
			// vy falls linearly with time. For height 900 at 90 degrees, u is 20 and g about
			// 0.2195, so vy is still positive at time 90 (18 frames) and turns negative at time
			// 95.
			vy = (float) ((u * Math.sin(angle)) - (g * time));
			vx = (float) (u * Math.cos(angle));
			
			// calculate wind dynamics
			
			x += vx;
			
			// The first frame turns the integer wind from onCreate into a smaller drift of 0.5 or
			// 1 per frame. Each frame starts again from windRand, so ±2 stays ±1 and is not halved again,
			// and in the setAngle methods only the 0 and ±1 branches can still match.
			wind = windRand;
			if (wind == 1) wind = (float) 0.5;
			if (wind == 2) wind = (float) 1;
			if (wind == -1) wind = (float) -0.5;
			if (wind == -2) wind = (float) -1;
			
			x += wind + windClick;
			// Screen y grows downward, so a positive upward speed must lower y.
			y -= vy;
			
			// Read by the next frame in run to scroll the page and thorns only while the ball
			// climbs.
			if(vy > 0)
			{
				lengthIncreaser = true;
			}
			else
			{
				lengthIncreaser = false;
			}
		}
	}
}
