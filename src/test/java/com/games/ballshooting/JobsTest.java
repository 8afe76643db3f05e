/*
 * Robolectric tests that walk the game's screens in order: the launcher menu, mode and ball
 * selection, the game loop and the score screen. The screens pass the mode, ball and score through
 * static fields, so setUp resets them and each test sets only what it needs. Every started intent
 * is checked by the class the manifest resolves it to. Game tests end the game's own drawing
 * thread, give the view a proxy holder that draws into a 480x800 bitmap, and then run the loop on
 * the test thread, so game() must come before frames().
 */
package com.games.ballshooting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.AudioPlaybackConfiguration;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.widget.TextView;
import java.lang.reflect.Proxy;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class JobsTest {

	Application app;

	@Before
	public void setUp() {
		app = RuntimeEnvironment.getApplication();
		// With this check on, startActivity throws for an intent that no manifest activity
		// matches, which lets resolved() use its result without a null check.
		shadowOf(app).checkActivities(true);
		// Every media source gets a 1000 ms length and no preparation delay, so the screens' music
		// players can be prepared and played under the shadow.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		// The -1 values mean no mode or ball chosen yet; these statics would otherwise carry over
		// from an earlier test.
		GameType.gameTypeNo = -1;
		BallSelection.ballNo = -1;
		GFXSurface.score = 0;
	}

	/** The class that the manifest resolves the intent to; an unresolvable intent has thrown already. */
	String resolved(Intent intent) {
		return app.getPackageManager().resolveActivity(intent, 0).activityInfo.name;
	}

	@Test
	public void launcherStartsGameTypeWithMusicAndBackAsksBeforeExit() {
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		assertEquals(GameType.class.getName(), launch.getComponent().getClassName());
		GameType menu = Robolectric.buildActivity(GameType.class, launch).setup().get();
		assertTrue(menu.mp.isPlaying());

		// The negative button closes the dialog and keeps the menu; idling the main looper runs
		// the queued dialog work before finishing is checked.
		menu.onBackPressed();
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertEquals("Exit", shadowOf(dialog).getTitle().toString());
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(menu.isFinishing());

		menu.onBackPressed();
		((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(menu.isFinishing());
	}

	@Test
	public void modeButtonsSetGameTypeAndOpenBallSelection() {
		int[] buttons = { R.id.b_classic, R.id.b_arcade };
		// The loop index is the expected gameTypeNo: classic sets 0 and arcade sets 1.
		for (int mode = 0; mode < buttons.length; mode++) {
			GameType menu = Robolectric.buildActivity(GameType.class).setup().get();
			menu.findViewById(buttons[mode]).performClick();
			assertEquals(mode, GameType.gameTypeNo);
			assertEquals(BallSelection.class.getName(), resolved(shadowOf(menu).getNextStartedActivity()));
		}
	}

	@Test
	public void ballButtonsSetBallNoAndOpenTheGameWhileBackAsksBeforeExit() {
		int[] buttons = { R.id.b_soccer, R.id.b_tennis, R.id.b_basket, R.id.b_bowling };
		// ballNo counts from 1, so soccer is 1 and bowling is 4, while the button array counts
		// from 0.
		for (int ball = 1; ball <= buttons.length; ball++) {
			BallSelection menu = Robolectric.buildActivity(BallSelection.class).setup().get();
			menu.findViewById(buttons[ball - 1]).performClick();
			assertEquals(ball, BallSelection.ballNo);
			assertEquals(GFXSurface.class.getName(), resolved(shadowOf(menu).getNextStartedActivity()));
		}
		BallSelection menu = Robolectric.buildActivity(BallSelection.class).setup().get();
		menu.onBackPressed();
		assertEquals("Exit", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
	}

	/** Opens the game with the given mode and ball, a fixed wind and a 480x800 surface. */
	GFXSurface game(int mode, int ball, int wind) throws InterruptedException {
		GameType.gameTypeNo = mode;
		BallSelection.ballNo = ball;
		controller = Robolectric.buildActivity(GFXSurface.class).setup();
		GFXSurface game = controller.get();
		game.mySurfaceView.ourThread.join(); // the host's holder has no surface: that thread has ended
		// Setting both fields fixes the ball's sideways drift for the whole round.
		game.wind = game.windRand = wind;
		Canvas canvas = new Canvas(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888));
		Surface valid = new Surface() {
			@Override
			public boolean isValid() {
				return true;
			}
		};
		GFXSurface.MyBringBackSurface view = game.mySurfaceView;
		// lockCanvas always hands out the same bitmap canvas; each post counts a frame down, and
		// the post that brings framesLeft to zero clears isRunning so run() returns.
		view.ourHolder = (SurfaceHolder) Proxy.newProxyInstance(SurfaceHolder.class.getClassLoader(),
				new Class<?>[] { SurfaceHolder.class }, (proxy, method, args) -> {
					switch (method.getName()) {
					case "getSurface":
						return valid;
					case "lockCanvas":
						return canvas;
					case "unlockCanvasAndPost":
						if (--framesLeft == 0) {
							view.isRunning = false;
						}
					}
					return null;
				});
		return game;
	}

	ActivityController<GFXSurface> controller;
	int framesLeft;

	/** Runs the game's own loop for at most n frames; the loop may stop itself before. */
	void frames(GFXSurface game, int n) {
		framesLeft = n;
		// isRunning is set again because the ended thread or the last frames() call left it false;
		// run() then loops on this thread and returns when it stops.
		game.mySurfaceView.isRunning = true;
		game.mySurfaceView.run();
	}

	@Test
	public void tapInsideTheBallScoresAndRelaunchesItWhileArcadeScrolls() throws Exception {
		// Arcade mode, soccer ball and no wind; after 30 frames the ball is rising and the page
		// has scrolled.
		GFXSurface game = game(1, 1, 0);
		frames(game, 30);
		assertTrue(game.vy < 0);
		assertTrue(game.pagePosY > 0);
		// The ball is taken as an eighth of the 800 px height, 100 px, so a tap at x + 50, y + 50
		// lands on its centre.
		float size = 800 / 8;
		long now = SystemClock.uptimeMillis();
		game.mySurfaceView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN,
				game.x + size / 2, game.y + size / 2, 0));
		// The tap is only handled during the next frame, so one frame must run before the score is
		// checked.
		frames(game, 1);
		assertEquals(1, GFXSurface.score);
		assertTrue(game.vy > 0);
		assertTrue(shadowOf(game.sp).wasResourcePlayed(R.raw.ssfootball));

		game.onBackPressed();
		assertEquals(BallSelection.class.getName(), resolved(shadowOf(game).getNextStartedActivity()));
		// Leaving the game releases its music player, and destroying the activity then releases
		// the sound pool.
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(game.mp).getState());
		controller.pause().stop().destroy(); // the sound effects are freed with the screen
		assertEquals(AudioPlaybackConfiguration.PLAYER_STATE_RELEASED, (int) ReflectionHelpers.getField(game.sp, "mState"));
	}

	@Test
	public void roundEndKeepsTheHigherScoreAndOpensTheScoreScreen() throws Exception {
		// Classic mode with ball 2: one frame starts the round, the score is set by hand, and up
		// to 200 frames let the ball fall out and end it.
		GFXSurface game = game(0, 2, 0);
		frames(game, 1);
		GFXSurface.score = 3;
		frames(game, 200);
		SharedPreferences prefs = app.getSharedPreferences("myPref", Context.MODE_PRIVATE);
		// No high score was stored yet, so the round's 3 is written.
		assertEquals(3, prefs.getInt("hs", -1));
		assertEquals(ScoreScreen.class.getName(), resolved(shadowOf(game).getNextStartedActivity()));
		assertTrue(game.isFinishing());
		// A null here means the round end started only one activity.
		assertNull(shadowOf(game).getNextStartedActivity());

		// A stored 10 beats the coming score of 5, so the high score must stay at 10.
		prefs.edit().putInt("hs", 10).commit();
		GFXSurface windy = game(0, 4, 2);
		frames(windy, 1);
		GFXSurface.score = 5;
		frames(windy, 200);
		assertTrue(windy.y < 800);
		assertEquals(1, windy.wind, 0); // a wind of 2 drifts the ball 1 px a frame all round
		assertEquals(10, prefs.getInt("hs", -1));
		assertEquals(ScoreScreen.class.getName(), resolved(shadowOf(windy).getNextStartedActivity()));

		GFXSurface below = game(0, 1, 0); // below the screen and past the right wall in one frame
		below.x = 470;
		below.y = 900;
		frames(below, 5);
		assertEquals(ScoreScreen.class.getName(), resolved(shadowOf(below).getNextStartedActivity()));
		assertNull(shadowOf(below).getNextStartedActivity());
	}

	@Test
	public void scoreScreenShowsScoresAndPlaysAgainOrShares() {
		GFXSurface.score = 4;
		app.getSharedPreferences(GFXSurface.pName, Context.MODE_PRIVATE).edit().putInt(GFXSurface.hsKey, 9).commit();
		ScoreScreen screen = Robolectric.buildActivity(ScoreScreen.class).setup().get();
		assertTrue(((TextView) screen.findViewById(R.id.tv_Score)).getText().toString().contains("4"));
		assertTrue(((TextView) screen.findViewById(R.id.TV_highScore)).getText().toString().contains("9"));

		shadowOf(app).checkActivities(false); // the system answers the chooser
		screen.findViewById(R.id.B_Share).performClick();
		// The share button starts a chooser that wraps the plain-text send intent, whose text
		// carries the score of 4.
		Intent chooser = shadowOf(screen).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("4"));

		// Play again starts the game anew and finishes the score screen.
		screen.findViewById(R.id.B_playAgain).performClick();
		assertEquals(GFXSurface.class.getName(), resolved(shadowOf(screen).getNextStartedActivity()));
		assertTrue(screen.isFinishing());
	}
}
