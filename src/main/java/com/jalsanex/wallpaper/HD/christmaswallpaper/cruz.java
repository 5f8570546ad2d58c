package com.jalsanex.wallpaper.HD.christmaswallpaper;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;
import com.google.gson.Gson;

import java.util.List;

public class cruz extends Activity {

	Button continueButton;
	String defaultLinkFlags;
	SharedPreferences prefs;
	SharedPreferences.Editor editor;
	private InterstitialAd rows;
	Button rateButton;
	int linkFlags;
	Config k;
	String separator;
	String emptyDefault;
	String resultAdTag;
	String shareExtension;
	String countdownMarker;
	String totalTag;
	String adShownMarker;
	String closeAdTag;
	String marathon;
	String occupancy;
	String saveExtension;
	String moreAppsUrlPrefix;
	String moreAppsMarker;
	String mediaType;
	String socialBase;
	String resultMarker;
	String screen;
	String seriously;
	String stomach;
	String styled;
	String appUrlPrefix;
	String errorSuffix;
	String storePackage;
	long rateCount;
	long totalSaveCount;
	long setCount;
	long saveCount;
	long launchCount;
	long centredCount;
	long totalSetCount;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Resets the resume counter so onResume treats its first call after creation as the
		// initial one.
		resumeCount = 0;
		k = new Config();
		prefs = getSharedPreferences("equestrian", Context.MODE_PRIVATE);
		resultMarker = prefs.getString("psychiatry", "");
		resultAdTag = prefs.getString("nicolas", "");
		closeAdTag = prefs.getString("chellamuthu", "");
		countdownMarker = prefs.getString("voluntary", "");
		adShownMarker = prefs.getString("beginning", "");
		moreAppsMarker = prefs.getString("constants", "");
		totalTag = prefs.getString("resigned", "");
		stomach = prefs.getString("smoky", "");
		marathon = prefs.getString("valid", "");
		storePackage = prefs.getString("melody", "");
		emptyDefault = "";
		errorSuffix = prefs.getString("joke", "");
		mediaType = prefs.getString("expressed", "");
		styled = prefs.getString("kamran", "");
		screen = prefs.getString("douglas", "");
		separator = prefs.getString("symptom", "");
		shareExtension = prefs.getString("seating", "");
		saveExtension = prefs.getString("sexe", "");
		appUrlPrefix = prefs.getString("left", "");
		socialBase = prefs.getString("social", "");
		moreAppsUrlPrefix = prefs.getString("bloody", "");
		occupancy = prefs.getString("machine", "");
		defaultLinkFlags = prefs.getString("alcoholism", "");
		seriously = prefs.getString("brochure", "");

		// "spider" falls back to the "alcoholism" value; whichever is used must parse as an int or
		// Integer.parseInt throws. The result is later passed to Intent.addFlags.
		linkFlags = Integer.parseInt(prefs.getString("spider", defaultLinkFlags));
		// Sets the "drained" marker that onResume compares against when the activity comes back.
		getSharedPreferences("equestrian", Context.MODE_PRIVATE).edit()
				.putString("drained", resultMarker).apply();
		Gson gson = new Gson();
		String json = prefs.getString("ounces", "");
		// "ounces" must hold a Config JSON object; Gson returns null for an empty string.
		Config config = gson.fromJson(json, Config.class);

		setCount = prefs.getLong("wali", 0);

		saveCount = prefs.getLong("blackpool", 0);

		totalSetCount = prefs.getLong("ilesh", 0);
		totalSaveCount = prefs.getLong("uptime", 0);

		launchCount = prefs.getLong("tucson", 0);
		rateCount = prefs.getLong("satyasheel", 0);

		centredCount = prefs.getLong("graceful", 0);

		setContentView(R.layout.licenses);
		rateButton = findViewById(R.id.cohort);
		rateButton.setText(prefs.getString("deepest", ""));

		continueButton = findViewById(R.id.avadhesh);
		continueButton.setText(prefs.getString("metaphor", ""));
		

		rateButton.setOnClickListener(new RateClick(this));
		continueButton.setOnClickListener(new ContinueClick(this));

		Button closeButton = findViewById(R.id.bells);
		RatingBar ratingBar = findViewById(R.id.evaluate);
		ratingBar.setVisibility(View.GONE);

		closeButton.setOnClickListener(new CloseClick(this));

		// A missing shades31 becomes "", which makes AdRule fall back to all zeros.
		if (config.shades31 == null) {
			config.shades31 = "";
		}
		final AdRule openRule = new AdRule(config.shades31);
		// All five checks must pass. A "satyasheel" of 0 means the rate button's store path has
		// not yet run.
		final boolean openAdDue = AdManager.todayShows(this, resultAdTag) < openRule.maxShows
				&& AdManager.todayClicks(this, resultAdTag) < openRule.maxClicks
				&& prefs.getLong("satyasheel", 0) < 1
				&& prefs.getBoolean("surya", false)
				&& AdManager.isAdDue(this, resultAdTag, openRule.minSuspension,
						openRule.interval, openRule.maxImpressions);

		// "graceful" (centredCount) counts how often the centred layout was shown, so this path stops
		// after five showings.
		if (AdManager.todayShows(this, totalTag) == 0 && openAdDue != true
				&& rateCount < 1 && centredCount < 5) {
			((TextView) findViewById(R.id.mailing)).setText(prefs.getString(
					"lycos", ""));
			ratingBar.setVisibility(View.VISIBLE);

			gson = new Gson();
			json = prefs.getString("ounces", "");
			config = gson.fromJson(json, Config.class);

			if (config.shades32 == null) {
				config.shades32 = "";
			}
			new AdRule(config.shades32);
			// && binds tighter than ||, so the last pair is enough alone: totalSetCount=10, totalSaveCount=6,
			// setCount=1, saveCount=1 gives 16 > 15 and 2 > 1.
			if ((prefs.getBoolean("surya", false) && AdManager.todayShows(this,
					totalTag) != 0) != true
					&& setCount + saveCount > config.appearing && config.campuses
							.equals(seriously)
					|| totalSetCount + totalSaveCount > 15 && setCount + saveCount > 1) {

				findViewById(R.id.avadhesh).setVisibility(View.GONE);

				RelativeLayout.LayoutParams rl_params = (RelativeLayout.LayoutParams) rateButton
						.getLayoutParams();
				// 0 removes ALIGN_PARENT_RIGHT and TRUE adds CENTER_IN_PARENT, centring
				// rateButton once continueButton is hidden.
				rl_params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
				rl_params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
				rateButton.setLayoutParams(rl_params);

				editor = prefs.edit();
				// The stored "graceful" and the centredCount field are raised together so the < 5
				// check matches the stored count.
				editor.putLong("graceful", prefs.getLong("graceful", 0) + 1);
				editor.apply();
				prefs = getSharedPreferences("equestrian", Context.MODE_PRIVATE);

				centredCount = centredCount + 1;
			}
		} else {

			((TextView) findViewById(R.id.mailing)).setText(prefs.getString(
					"researcher", ""));
		}

		final TextView headerView = findViewById(R.id.disasters);
		headerView.setText(prefs.getString("recipe", ""));
		final TextView messageView = findViewById(R.id.enthusiast);
		messageView.setText(prefs.getString("attitudes", ""));

		if (openAdDue) {
			AdManager.setNetwork(openRule.network);
			AdManager.loadAndShow(openRule.unitId, this, openRule.delay, resultAdTag);
		}

		// shades32 gets no null check when the branch above is skipped, so it is checked here.
		if (config.shades32 == null) {
			config.shades32 = "";
		}

		final AdRule closeRule = new AdRule(config.shades32);

		// Same test as openAdDue but for closeAdTag, without the isAdDue check.
		final boolean closeAdDue = AdManager.todayShows(this, closeAdTag) < closeRule.maxShows
				&& AdManager.todayClicks(this, closeAdTag) < closeRule.maxClicks
				&& prefs.getLong("satyasheel", 0) < 1
				&& prefs.getBoolean("surya", false);

		if (closeAdDue) {
			AdManager.setNetwork(closeRule.network);
			AdManager.preload(closeRule.unitId, this, closeAdTag);
		}
	}

	@Override
	protected void onDestroy() {
		getSharedPreferences("equestrian", Context.MODE_PRIVATE).edit()
				.putString("drained", resultMarker).apply();
		super.onDestroy();
	}

	long resumeCount;

	@Override
	protected void onResume() {
		super.onResume();
		resumeCount = resumeCount + 1;

		boolean returnAccepted = false;
		// The first resume only counts and never finishes the activity.
		if (resumeCount > 1) {
			returnAccepted = resumeCount > 1;
		}

		// A return is accepted only when "drained" equals countdownMarker, resultMarker, or adShownMarker while
		// shownTag equals resultAdTag.
		if (returnAccepted) {
			if (getSharedPreferences("equestrian", Context.MODE_PRIVATE).getString("drained", "")
					.equals(countdownMarker)) {
				returnAccepted = true;
			} else {
				if (getSharedPreferences("equestrian", Context.MODE_PRIVATE).getString("drained",
						"").equals(adShownMarker)) {
					if (AdManager.shownTag.equals(resultAdTag)) {
						returnAccepted = true;
					} else {
						AdManager.shownTag.equals(closeAdTag);
						returnAccepted = false;
					}
				} else {
					if (getSharedPreferences("equestrian", Context.MODE_PRIVATE).getString(
							"drained", "").equals(resultMarker)) {
						returnAccepted = true;
					} else {
						returnAccepted = false;
					}
				}
			}
		}

		if (returnAccepted) {
			Gson gson = new Gson();
			String json = prefs.getString("ounces", "");
			Config config = gson.fromJson(json, Config.class);
			if (config.shades32 == null) {
				config.shades32 = "";
			}
			final AdRule closeRule = new AdRule(config.shades32);
			final boolean closeAdDue = AdManager.todayShows(this, closeAdTag) < closeRule.maxShows
					&& AdManager.todayClicks(this, closeAdTag) < closeRule.maxClicks
					&& prefs.getLong("satyasheel", 0) < 1
					&& prefs.getBoolean("surya", false);

			if (closeAdDue) {
				if (AdManager.isPreloaded(this)) {
					if (!AdManager.preloadTag.equals(closeAdTag)) {
						AdManager.release(this);
						AdManager.setNetwork(closeRule.network);
						AdManager.preload(closeRule.unitId, this, closeAdTag);
					}

				} else {
					AdManager.setNetwork(closeRule.network);
					AdManager.preload(closeRule.unitId, this, closeAdTag);
				}
			}

		}

		// The first resume only counts; later resumes check how the app came back
		if (resumeCount > 1) {
			// "drained" is reset to resultMarker either way so the next resume starts from the same
			// marker.
			if (returnAccepted == false) {
				getSharedPreferences("equestrian", Context.MODE_PRIVATE).edit()
						.putString("drained", resultMarker).apply();
				finish();
			} else {
				getSharedPreferences("equestrian", Context.MODE_PRIVATE).edit()
						.putString("drained", resultMarker).apply();
			}
		}
	}

	/**
	 * Opens appUrlPrefix + appId in the storePackage package's activity if one resolves. Otherwise opens
	 * socialBase + appId with the default handler, which throws ActivityNotFoundException if
	 * nothing matches.
	 */
	public void openStore(Context context, String appId) {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(appUrlPrefix
				+ appId));
		PackageManager packageManager = context.getPackageManager();
		List<ResolveInfo> list = packageManager.queryIntentActivities(intent, 0);
		boolean found = false;
		for (ResolveInfo resolveInfo : list) {
			if (resolveInfo.activityInfo.applicationInfo.packageName
					.equals(storePackage)) {
				ActivityInfo activityInfo = resolveInfo.activityInfo;
				ComponentName name = new ComponentName(
						activityInfo.applicationInfo.packageName, activityInfo.name);
				// NEW_TASK lets this start from a context that need not be an Activity.
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				intent.setComponent(name);
				context.startActivity(intent);
				found = true;
				break;
			}
		}
		if (found == false) {
			context.startActivity(new Intent(Intent.ACTION_VIEW,
					Uri.parse(socialBase + appId)));
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		AdManager.onResult(requestCode, resultCode, data);
	}

	class RateClick implements View.OnClickListener {

		RateClick(cruz a) {
			this.activity = a;
		}

		cruz activity;

		/**
		 * Parsed once when the listener is built, so later changes to "ounces" are not seen.
		 * prefs must already be set at that point.
		 */
		Config config = new Gson().fromJson(
				prefs.getString("ounces", ""), Config.class);

		@Override
		public void onClick(View arg0) {
			if (!(AdManager.todayShows(activity, totalTag) == 0
					&& activity.rateCount < 1
					&& activity.centredCount < 5)) {

				// Reads as (even sum && matches stomach) || matches marathon. With setCount=1 and
				// saveCount=2 the sum is 3, so only a marathon match opens the link.
				if (!((activity.setCount + activity.saveCount) % 2 == 0 && config.hilfiger
						.toLowerCase().equals(stomach) || config.hilfiger
						.toLowerCase().equals(marathon))) {
					startActivity(new Intent(activity, InfoActivity.class));
				} else {
					Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(moreAppsUrlPrefix
							+ activity.prefs.getString("cafe", "")));
					i.addFlags(linkFlags);

					
					try {
						// The marker is written before leaving so onResume can check it on return.
						getSharedPreferences("equestrian", Context.MODE_PRIVATE).edit()
								.putString("drained", moreAppsMarker)
								.apply();
						activity.startActivity(i);
					} catch (ActivityNotFoundException s) {
						activity.finish();
					}
				}

			} else {
				try {
					

					// If openStore throws, "satyasheel" and rateCount are left unchanged.
					openStore(activity, activity.getPackageName());
					activity.editor = activity.prefs.edit();
					activity.editor.putLong("satyasheel",
							activity.prefs.getLong("satyasheel", 0) + 1);
					activity.editor.apply();
					prefs = getSharedPreferences("equestrian", Context.MODE_PRIVATE);

					// rateCount mirrors the stored "satyasheel" so the < 1 checks agree without
					// rereading preferences.
					activity.rateCount = activity.rateCount + 1;
				} catch (ActivityNotFoundException e) {
					activity.finish();
				}
			}
		}
	}

	class ContinueClick implements View.OnClickListener {

		ContinueClick(cruz a) {
			this.activity = a;
		}

		cruz activity;

		

		@Override
		public void onClick(View v) {

			Gson gson = new Gson();
			String json = prefs.getString("ounces", "");
			Config config = gson.fromJson(json, Config.class);

			if (config.shades32 == null) {
				config.shades32 = "";
			}
			final AdRule closeRule = new AdRule(config.shades32);

			// Finishes unless every condition from onCreate's closeAdTag check holds and isAdDue also
			// passes.
			if ((AdManager.todayShows(activity, closeAdTag) < closeRule.maxShows
					&& AdManager.todayClicks(activity, closeAdTag) < closeRule.maxClicks
					&& prefs.getLong("satyasheel", 0) < 1
					&& prefs.getBoolean("surya", false)) != true
					|| !(AdManager.isAdDue(activity, closeAdTag, closeRule.minSuspension,
							closeRule.interval, closeRule.maxImpressions))) {
				activity.finish();
			} else {
				// When isPreloaded is false, the activity closes instead of calling showPreloaded.
				if (AdManager.isPreloaded(activity)) {
					AdManager.showPreloaded(activity, closeRule.delay, closeAdTag);
				} else {
					activity.finish();
				}
			}

		}

	}

	class CloseClick implements View.OnClickListener {
		cruz activity;

		CloseClick(cruz a) {
			this.activity = a;
		}

		@Override
		public void onClick(View v) {
			activity
					.finish();
		}
	}
}
