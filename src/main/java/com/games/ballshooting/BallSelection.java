/*
 * Lets the player pick one of four balls, stores the choice in a static number and opens the game
 * screen through an implicit intent named by action. onCreate builds a full-screen layout, starts
 * background music and loads a click sound that every button and dialog choice plays. The music
 * player is released on pause, on a choice, on confirmed exit and on destroy, and onResume
 * rebuilds it only after a pause.
 */
package com.games.ballshooting;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

public class BallSelection extends Activity implements View.OnClickListener {

	MediaPlayer mp;
	SoundPool sp;
	Button tennis, soccer, basket, bowling;
	/**
	 * Static, so the choice outlives this activity; it is -1 until a button is pressed, then
	 * soccer 1, tennis 2, basketball 3, bowling 4.
	 */
	public static int ballNo = -1;
	/**
	 * Sound ID returned by SoundPool.load, passed to every play call.
	 */
	int click = 0;
	// Set once onPause has released the music, so onResume knows to make a new player.
	boolean musicReleased = false;

	@SuppressWarnings("static-access")
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// to remove the notification bar
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		// requestWindowFeature above must run before this call; Android rejects feature requests
		// once content is set.
		setContentView(R.layout.ballselection);

		tennis = (Button) findViewById(R.id.b_tennis);
		soccer = (Button) findViewById(R.id.b_soccer);
		basket = (Button) findViewById(R.id.b_basket);
		bowling = (Button) findViewById(R.id.b_bowling);

		tennis.setOnClickListener(this);
		soccer.setOnClickListener(this);
		basket.setOnClickListener(this);
		bowling.setOnClickListener(this);

		mp = MediaPlayer.create(this, R.raw.back);
		mp.start();

		// Up to five clicks can sound at once on the music stream.
		sp = new SoundPool(5, AudioManager.STREAM_MUSIC, 0);

		click = sp.load(this, R.raw.ssclick, 1);

	}

	@Override
	public void onClick(View v) {
		// Each case plays the click at full volume in both channels with no loop at normal rate,
		// then starts the game and finishes, so back from the game does not return here.
		switch (v.getId()) {
		case R.id.b_tennis:
			ballNo = 2;
			sp.play(click, 1, 1, 0, 0, 1);
			Intent i0 = new Intent("com.games.ballshooting.GFXSurface");
			startActivity(i0);
			mp.release();
			finish();
			break;
		case R.id.b_soccer:
			ballNo = 1;
			sp.play(click, 1, 1, 0, 0, 1);
			Intent i1 = new Intent("com.games.ballshooting.GFXSurface");
			startActivity(i1);
			mp.release();
			finish();
			break;
		case R.id.b_basket:
			ballNo = 3;
			sp.play(click, 1, 1, 0, 0, 1);
			Intent i2 = new Intent("com.games.ballshooting.GFXSurface");
			startActivity(i2);
			mp.release();
			finish();
			break;
		case R.id.b_bowling:
			ballNo = 4;
			sp.play(click, 1, 1, 0, 0, 1);
			Intent i3 = new Intent("com.games.ballshooting.GFXSurface");
			startActivity(i3);
			mp.release();
			finish();
			break;
		}
	}

	@Override
	public void onBackPressed() {
		// Back asks for confirmation instead of closing; only the positive button releases the
		// music and finishes.
		sp.play(click, 1, 1, 0, 0, 1);
		new AlertDialog.Builder(this)
				.setTitle("Exit")
				.setMessage("Are you sure you want to Exit?")
				.setPositiveButton(android.R.string.yes,
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								sp.play(click, 1, 1, 0, 0, 1);
								mp.release();
								finish();
							}
						})
				.setNegativeButton(android.R.string.no,
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								sp.play(click, 1, 1, 0, 0, 1);
							}
						}).setIcon(android.R.drawable.ic_dialog_alert).show();
	}

	protected void onDestroy() {
		super.onDestroy();
		mp.release();
		sp.release();
	}

	protected void onPause() {
		super.onPause();
		mp.release();
		musicReleased = true;
	}

	/**
	 * This also runs right after onCreate, when the flag is still false, so the player started
	 * there is not replaced.
	 */
	protected void onResume() {
		super.onResume();
		if (musicReleased) {
			mp = MediaPlayer.create(this, R.raw.back);
			mp.start();
		}
	}

}
