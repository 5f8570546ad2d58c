/*
 * Shows a fullscreen screen with one centred line of white text, then closes itself after a delay
 * given by the launching intent. onCreate reads the delay and text from the extras and sets the
 * shared "drained" preference to the stored "voluntary" value, which cruz's onResume reads as
 * countdownMarker and accepts. It then starts a one-shot timer, which on finish returns RESULT_OK
 * with an empty extra named by the stored "rico" key. onDestroy cancels the timer.
 */
package com.jalsanex.wallpaper.HD.christmaswallpaper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.TypedValue;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class dine extends Activity {
	long delay;
	String resultKey;
	SharedPreferences prefs;
	Bundle extras;
	String text;
	CountDownTimer ticking;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		extras = getIntent().getExtras();

		// Without extras the delay is 0, so no timer starts.
		if (extras == null) {
			delay = 0;
			text = "";
		} else {
			delay = extras.getLong("harm");
			text = extras.getString("ranjit");
		}
		prefs = getSharedPreferences("equestrian", Context.MODE_PRIVATE);

		resultKey = prefs.getString("rico", "");

		prefs.edit().putString("drained", prefs.getString("voluntary", ""))
				.apply();
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		RelativeLayout.LayoutParams fillParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, 
				RelativeLayout.LayoutParams.MATCH_PARENT);
		RelativeLayout.LayoutParams centreParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT, 
				RelativeLayout.LayoutParams.WRAP_CONTENT);

		RelativeLayout layout = new RelativeLayout(this);
		layout.setLayoutParams(fillParams);

		TextView textView = new TextView(this);
		textView.setText(text);
		textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
		textView.setTextColor(Color.WHITE);
		
		centreParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
		layout.addView(textView, centreParams);
		setContentView(layout);

		// A delay of 0 or less leaves ticking null, which onDestroy checks before cancelling.
		if (delay > 0) {
			// Interval equals duration, so onTick does nothing and only onFinish matters.
			ticking = new CountDownTimer(delay, delay) {
				public void onFinish() {
					Intent result = new Intent();

					result.putExtra(resultKey, "");
					setResult(Activity.RESULT_OK, result);
					finish();
				}

				public void onTick(long millisUntilFinished) {

				}
			}.start();
		}
	}

	@Override
	protected void onDestroy() {
		if (ticking != null)
			ticking.cancel();
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		super.onResume();

	}

}
