package com.jalsanex.wallpaper.HD.christmaswallpaper;

import android.app.Activity;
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
	long diary;
	String regulating;
	SharedPreferences dildos;
	Bundle helping;
	String cloth;
	CountDownTimer ticking;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		helping = getIntent().getExtras();

		// Without extras there is no delay and no text, so no timer starts and the screen stays
		// until closed.
		if (helping == null) {
			diary = 0;
			cloth = "";
		} else {
			diary = helping.getLong("harm");
			cloth = helping.getString("ranjit");
		}
		dildos = getSharedPreferences("equestrian", 0);

		regulating = dildos.getString("rico", "");

		// Sets "drained" to the "voluntary" value, which cruz reads into guatemala, so cruz's
		// onResume accepts this return.
		dildos.edit().putString("drained", dildos.getString("voluntary", ""))
				.apply();
		// Must run before setContentView or requestWindowFeature throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		RelativeLayout.LayoutParams psv = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, 
				RelativeLayout.LayoutParams.MATCH_PARENT);
		RelativeLayout.LayoutParams semil = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT, 
				RelativeLayout.LayoutParams.WRAP_CONTENT);

		RelativeLayout n22 = new RelativeLayout(this);
		n22.setLayoutParams(psv);

		TextView danger = new TextView(this);
		danger.setText(cloth);
		danger.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
		danger.setTextColor(Color.WHITE);
		
		semil.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
		n22.addView(danger, semil);
		setContentView(n22);

		if (diary > 0) {
			// With interval equal to the total, onTick fires at most once and onFinish runs after
			// "harm" milliseconds.
			ticking = new CountDownTimer(diary, diary) {
				public void onFinish() {
					Intent mentor = new Intent();

					// The result extra's key is the "rico" preference value, with an empty string
					// as its value.
					mentor.putExtra(regulating, "");
					setResult(Activity.RESULT_OK, mentor);
					((Activity) dine.this).finish();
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
