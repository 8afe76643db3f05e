/*
 * Lets the player choose classic or arcade play, stores the choice in a static number and moves on
 * to ball selection through an intent named by action. onCreate sets up a full-screen layout,
 * background music and a click sound played by each button and dialog choice. Music is released on
 * pause, on choosing, on confirmed exit and on destroy, and onResume rebuilds it only after a
 * pause.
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

public class GameType extends Activity implements View.OnClickListener {

	MediaPlayer mp;
	SoundPool sp;
	Button classic, arcade;
	/**
	 * Static, so the mode outlives this activity: -1 until chosen, then 0 for classic and 1 for
	 * arcade.
	 */
	public static int gameTypeNo = -1;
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

		setContentView(R.layout.gametype);

		classic = (Button) findViewById(R.id.b_classic);
		arcade = (Button) findViewById(R.id.b_arcade);

		classic.setOnClickListener(this);
		arcade.setOnClickListener(this);

		mp = MediaPlayer.create(this, R.raw.back);
		mp.start();

		sp = new SoundPool(5, AudioManager.STREAM_MUSIC, 0);

		// Sound ID for the click, used by every play call below.
		click = sp.load(this, R.raw.ssclick, 1);

	}

	@Override
	public void onClick(View v) {
		// Here finish comes before startActivity; finish only marks the activity to close, so the
		// ball selection screen still starts.
		switch (v.getId()) {
		case R.id.b_classic:
			gameTypeNo = 0;
			sp.play(click, 1, 1, 0, 0, 1);
			Intent i = new Intent("com.games.ballshooting.BallSelection");
			mp.release();
			finish();
			startActivity(i);
			break;
		case R.id.b_arcade:
			gameTypeNo = 1;
			sp.play(click, 1, 1, 0, 0, 1);
			Intent i1 = new Intent("com.games.ballshooting.BallSelection");
			mp.release();
			finish();
			startActivity(i1);
			break;
		}
	}

	@Override
	public void onBackPressed() {
		// Back opens a confirm dialog instead of closing; yes releases the music and finishes, no
		// only plays the click as the dialog closes.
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
		// onPause releases the music; onCreate makes the first player and onResume a new one
		// when the screen comes back.
		mp.release();
		musicReleased = true;
	}

	protected void onResume() {
		super.onResume();
		// False on the first resume after onCreate, so the music started there keeps playing;
		// after any pause a new player restarts the track from its beginning.
		if (musicReleased) {
			mp = MediaPlayer.create(this, R.raw.back);
			mp.start();
		}
	}

}
