package com.games.ballshooting;

import android.app.Activity;
import android.content.Intent;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

/**
 * Screen shown when a round ends: this round's score and the high score that GFXSurface keeps,
 * with Play again (same mode and ball) and Share.
 */
public class ScoreScreen extends Activity implements View.OnClickListener {

	SoundPool sp;
	TextView score, highScore;
	Button playAgain, share;
	int click = 0;

	@SuppressWarnings("static-access")
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// to remove the notification bar
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		// setContentView comes after requestWindowFeature, because a window feature is refused
		// once content is set.
		setContentView(R.layout.scorescreen);

		score = (TextView) findViewById(R.id.tv_Score);
		highScore = (TextView) findViewById(R.id.TV_highScore);
		playAgain = (Button) findViewById(R.id.B_playAgain);
		share = (Button) findViewById(R.id.B_Share);

		// The score is read once here, so the text shows the value GFXSurface.score held when this
		// screen opened.
		score.setText("Score: " + GFXSurface.score);
		// This reads the same preferences file and key that GFXSurface writes the high score to,
		// and shows 0 until a high score is stored.
		highScore.setText("High score: "
				+ getSharedPreferences(GFXSurface.pName, MODE_PRIVATE).getInt(GFXSurface.hsKey, 0));

		playAgain.setOnClickListener(this);
		share.setOnClickListener(this);

		sp = new SoundPool(5, AudioManager.STREAM_MUSIC, 0);

		// SoundPool.load is asynchronous, so a tap that comes before loading finishes may play
		// nothing.
		click = sp.load(this, R.raw.ssclick, 1);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.B_playAgain:
			sp.play(click, 1, 1, 0, 0, 1);
			// gameTypeNo and ballNo are kept, so the new round has the same mode and ball.
			Intent i = new Intent("com.games.ballshooting.GFXSurface");
			startActivity(i);
			// Finishing here means Back from the new round does not return to this score screen.
			finish();
			break;
		case R.id.B_Share:
			sp.play(click, 1, 1, 0, 0, 1);
			Intent send = new Intent(Intent.ACTION_SEND);
			send.setType("text/plain");
			send.putExtra(Intent.EXTRA_TEXT, "I scored " + GFXSurface.score + " in "
					+ getString(R.string.app_name) + "!");
			// The chooser title is the Share button's own label.
			startActivity(Intent.createChooser(send, share.getText()));
			break;
		}
	}

}
