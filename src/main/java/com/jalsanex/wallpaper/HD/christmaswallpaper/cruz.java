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

	Button door;
	String sahib;
	SharedPreferences dildos;
	SharedPreferences.Editor emeritus;
	private InterstitialAd rows;
	Button rooted;
	int weber;
	Config k;
	String absolute;
	String attempting;
	String ekaaksha;
	String finishing;
	String guatemala;
	String hopeful;
	String illicit;
	String leopard;
	String marathon;
	String occupancy;
	String optimistic;
	String refuses;
	String repeal;
	String reusable;
	String saver;
	String scarface;
	String screen;
	String seriously;
	String stomach;
	String styled;
	String suites;
	String tension;
	String vista;
	long kappa;
	long laugh;
	long meat;
	long ramkishore;
	long sushruta;
	long universe;
	long very;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Resets the resume counter so onResume treats its first call after creation as the
		// initial one.
		ecommerce = 0;
		k = new Config();
		dildos = getSharedPreferences("equestrian", 0);
		scarface = dildos.getString("psychiatry", "");
		ekaaksha = dildos.getString("nicolas", "");
		leopard = dildos.getString("chellamuthu", "");
		guatemala = dildos.getString("voluntary", "");
		illicit = dildos.getString("beginning", "");
		repeal = dildos.getString("constants", "");
		hopeful = dildos.getString("resigned", "");
		stomach = dildos.getString("smoky", "");
		marathon = dildos.getString("valid", "");
		vista = dildos.getString("melody", "");
		attempting = "";
		tension = dildos.getString("joke", "");
		reusable = dildos.getString("expressed", "");
		styled = dildos.getString("kamran", "");
		screen = dildos.getString("douglas", "");
		absolute = dildos.getString("symptom", "");
		finishing = dildos.getString("seating", "");
		optimistic = dildos.getString("sexe", "");
		suites = dildos.getString("left", "");
		saver = dildos.getString("social", "");
		refuses = dildos.getString("bloody", "");
		occupancy = dildos.getString("machine", "");
		sahib = dildos.getString("alcoholism", "");
		seriously = dildos.getString("brochure", "");

		// "spider" falls back to the "alcoholism" value; whichever is used must parse as an int or
		// Integer.parseInt throws. The result is later passed to Intent.addFlags.
		weber = Integer.parseInt(dildos.getString("spider", sahib));
		// Sets the "drained" marker that onResume compares against when the activity comes back.
		getSharedPreferences("equestrian", 0).edit()
				.putString("drained", scarface).apply();
		Gson gson = new Gson();
		String in = dildos.getString("ounces", "");
		// "ounces" must hold a Config JSON object; Gson returns null for an empty string.
		Config klj = gson.fromJson(in, Config.class);

		meat = dildos.getLong("wali", 0);

		ramkishore = dildos.getLong("blackpool", 0);

		very = dildos.getLong("ilesh", 0);
		laugh = dildos.getLong("uptime", 0);

		sushruta = dildos.getLong("tucson", 0);
		kappa = dildos.getLong("satyasheel", 0);

		universe = dildos.getLong("graceful", 0);

		setContentView(R.layout.licenses);
		rooted = (Button) findViewById(R.id.cohort);
		rooted.setText(dildos.getString("deepest", ""));

		door = (Button) findViewById(R.id.avadhesh);
		door.setText(dildos.getString("metaphor", ""));
		

		rooted.setOnClickListener(new bolt(this));
		door.setOnClickListener(new quickly(this));

		Button rewarding = (Button) findViewById(R.id.bells);
		RatingBar yesterday = (RatingBar) findViewById(R.id.evaluate);
		yesterday.setVisibility(View.GONE);

		rewarding.setOnClickListener(new brutal(this));

		// A missing shades31 becomes "", which makes AdRule fall back to all zeros.
		if (klj.shades31 == null) {
			klj.shades31 = "";
		}
		final AdRule danube = new AdRule(klj.shades31);
		// All five checks must pass. A "satyasheel" of 0 means the rooted button's store path has
		// not yet run.
		final boolean congorail = AdManager.todayShows(this, ekaaksha) < danube.maxShows
				&& AdManager.todayClicks(this, ekaaksha) < danube.maxClicks
				&& dildos.getLong("satyasheel", 0) < 1
				&& dildos.getBoolean("surya", false)
				&& AdManager.isAdDue(this, ekaaksha, danube.minSuspension,
						danube.interval, danube.maxImpressions);

		// "graceful" (universe) counts how often the centred layout was shown, so this path stops
		// after five showings.
		if (AdManager.todayShows(this, hopeful) == 0 && congorail != true
				&& kappa < 1 && universe < 5) {
			((TextView) findViewById(R.id.mailing)).setText(dildos.getString(
					"lycos", ""));
			yesterday.setVisibility(View.VISIBLE);

			gson = new Gson();
			in = dildos.getString("ounces", "");
			klj = gson.fromJson(in, Config.class);

			if (klj.shades32 == null) {
				klj.shades32 = "";
			}
			new AdRule(klj.shades32);
			// && binds tighter than ||, so the last pair is enough alone: very=10, laugh=6,
			// meat=1, ramkishore=1 gives 16 > 15 and 2 > 1.
			if ((dildos.getBoolean("surya", false) && AdManager.todayShows(this,
					hopeful) != 0) != true
					&& meat + ramkishore > klj.appearing && klj.campuses
							.equals(seriously)
					|| very + laugh > 15 && meat + ramkishore > 1) {

				((Button) findViewById(R.id.avadhesh)).setVisibility(View.GONE);

				RelativeLayout.LayoutParams rl_params = (android.widget.RelativeLayout.LayoutParams) rooted
						.getLayoutParams();
				// 0 removes ALIGN_PARENT_RIGHT and -1 (true) adds CENTER_IN_PARENT, centring
				// rooted once door is hidden.
				rl_params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
				rl_params.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
				rooted.setLayoutParams(rl_params);

				emeritus = dildos.edit();
				// The stored "graceful" and the universe field are raised together so the < 5
				// check matches the stored count.
				emeritus.putLong("graceful", dildos.getLong("graceful", 0) + 1);
				emeritus.apply();
				dildos = getSharedPreferences("equestrian", 0);

				universe = universe + 1;
			}
		} else {

			((TextView) findViewById(R.id.mailing)).setText(dildos.getString(
					"researcher", ""));
		}

		final TextView nutrients = (TextView) findViewById(R.id.disasters);
		nutrients.setText(dildos.getString("recipe", ""));
		final TextView rendering = (TextView) findViewById(R.id.enthusiast);
		rendering.setText(dildos.getString("attitudes", ""));

		if (congorail) {
			AdManager.setNetwork(danube.network);
			AdManager.loadAndShow(danube.unitId, this, danube.delay, ekaaksha);
		}

		// shades32 gets no null check when the branch above is skipped, so it is checked here.
		if (klj.shades32 == null) {
			klj.shades32 = "";
		}

		final AdRule wrapping = new AdRule(klj.shades32);

		// Same test as congorail but for leopard, without the slick check.
		final boolean invitation = AdManager.todayShows(this, leopard) < wrapping.maxShows
				&& AdManager.todayClicks(this, leopard) < wrapping.maxClicks
				&& dildos.getLong("satyasheel", 0) < 1
				&& dildos.getBoolean("surya", false);

		if (invitation) {
			AdManager.setNetwork(wrapping.network);
			AdManager.preload(wrapping.unitId, this, leopard);
		}
	}

	@Override
	protected void onDestroy() {
		getSharedPreferences("equestrian", 0).edit()
				.putString("drained", scarface).apply();
		super.onDestroy();
	}

	long ecommerce;

	@Override
	protected void onResume() {
		super.onResume();
		ecommerce = ecommerce + 1;

		boolean unlikely = false;
		// The first resume only counts and never finishes the activity.
		if (ecommerce > 1) {
			unlikely = ecommerce > 1;
		}

		// A return is accepted only when "drained" equals guatemala, scarface, or illicit while
		// candle equals ekaaksha.
		if (unlikely) {
			if (getSharedPreferences("equestrian", 0).getString("drained", "")
					.equals(guatemala)) {
				unlikely = true;
			} else {
				if (getSharedPreferences("equestrian", 0).getString("drained",
						"").equals(illicit)) {
					if (AdManager.shownTag.equals(ekaaksha)) {
						unlikely = true;
					} else {
						AdManager.shownTag.equals(leopard);
						unlikely = false;
					}
				} else {
					if (getSharedPreferences("equestrian", 0).getString(
							"drained", "").equals(scarface)) {
						unlikely = true;
					} else {
						unlikely = false;
					}
				}
			}
		}

		if (unlikely) {
			Gson gson = new Gson();
			String in = dildos.getString("ounces", "");
			Config klj = gson.fromJson(in, Config.class);
			if (klj.shades32 == null) {
				klj.shades32 = "";
			}
			final AdRule cigaratte = new AdRule(klj.shades32);
			final boolean invitation = AdManager.todayShows(this, leopard) < cigaratte.maxShows
					&& AdManager.todayClicks(this, leopard) < cigaratte.maxClicks
					&& dildos.getLong("satyasheel", 0) < 1
					&& dildos.getBoolean("surya", false);

			if (invitation) {
				if (AdManager.isPreloaded(this)) {
					if (!AdManager.preloadTag.equals(leopard)) {
						AdManager.release(this);
						AdManager.setNetwork(cigaratte.network);
						AdManager.preload(cigaratte.unitId, this, leopard);
					}

				} else {
					AdManager.setNetwork(cigaratte.network);
					AdManager.preload(cigaratte.unitId, this, leopard);
				}
			}

		}

		// The first resume only counts; later resumes check how the app came back
		if (ecommerce > 1) {
			// "drained" is reset to scarface either way so the next resume starts from the same
			// marker.
			if (unlikely == false) {
				getSharedPreferences("equestrian", 0).edit()
						.putString("drained", scarface).apply();
				finish();
			} else {
				getSharedPreferences("equestrian", 0).edit()
						.putString("drained", scarface).apply();
			}
		}
	}

	/**
	 * Opens suites + refreshing in the vista package's activity if one resolves. Otherwise opens
	 * saver + refreshing with the default handler, which throws ActivityNotFoundException if
	 * nothing matches.
	 */
	public void luxembourg(Context online, String refreshing) {
		Intent weight = new Intent(Intent.ACTION_VIEW, Uri.parse(suites
				+ refreshing));
		PackageManager appeal = online.getPackageManager();
		List<ResolveInfo> locking = appeal.queryIntentActivities(weight, 0);
		boolean arena = false;
		for (ResolveInfo account : locking) {
			if (account.activityInfo.applicationInfo.packageName
					.equals(vista)) {
				ActivityInfo bowtie = account.activityInfo;
				ComponentName strain = new ComponentName(
						bowtie.applicationInfo.packageName, bowtie.name);
				// NEW_TASK lets this start from a context that need not be an Activity.
				weight.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				weight.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
				weight.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				weight.setComponent(strain);
				online.startActivity(weight);
				arena = true;
				break;
			}
		}
		if (arena == false) {
			online.startActivity(new Intent(Intent.ACTION_VIEW,
					Uri.parse(saver + refreshing)));
		}
	}

	@Override
	protected void onActivityResult(int quit, int marvel, Intent why) {
		AdManager.onResult(quit, marvel, why);
	}

	class bolt implements View.OnClickListener {

		bolt(cruz a) {
			this.activity = a;
		}

		cruz activity;

		/**
		 * Parsed once when the listener is built, so later changes to "ounces" are not seen.
		 * dildos must already be set at that point.
		 */
		Config rihanna = new Gson().fromJson(
				dildos.getString("ounces", ""), Config.class);

		@Override
		public void onClick(View arg0) {
			if (!(AdManager.todayShows(activity, hopeful) == 0
					&& activity.kappa < 1
					&& activity.universe < 5)) {

				// Reads as (even sum && matches stomach) || matches marathon. With meat=1 and
				// ramkishore=2 the sum is 3, so only a marathon match opens the link.
				if (!((activity.meat + activity.ramkishore) % 2 == 0 && rihanna.hilfiger
						.toLowerCase().equals(stomach) || rihanna.hilfiger
						.toLowerCase().equals(marathon))) {
					startActivity(new Intent(activity, InfoActivity.class));
				} else {
					Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(refuses
							+ activity.dildos.getString("cafe", "")));
					i.addFlags(weber);

					
					try {
						// The marker is written before leaving so onResume can check it on return.
						getSharedPreferences("equestrian", 0).edit()
								.putString("drained", repeal)
								.apply();
						activity.startActivity(i);
					} catch (ActivityNotFoundException s) {
						activity.finish();
					}
				}

			} else {
				try {
					

					// If luxembourg throws, "satyasheel" and kappa are left unchanged.
					luxembourg(activity, activity.getPackageName());
					activity.emeritus = activity.dildos.edit();
					activity.emeritus.putLong("satyasheel",
							activity.dildos.getLong("satyasheel", 0) + 1);
					activity.emeritus.apply();
					dildos = getSharedPreferences("equestrian", 0);

					// kappa mirrors the stored "satyasheel" so the < 1 checks agree without
					// rereading preferences.
					activity.kappa = activity.kappa + 1;
				} catch (ActivityNotFoundException e) {
					activity.finish();
				}
			}
		}
	}

	class quickly implements View.OnClickListener {

		quickly(cruz a) {
			this.activity = a;
		}

		cruz activity;

		

		@Override
		public void onClick(View samsung) {

			Gson plastic = new Gson();
			String cheeks = dildos.getString("ounces", "");
			Config cheating = plastic.fromJson(cheeks, Config.class);

			if (cheating.shades32 == null) {
				cheating.shades32 = "";
			}
			final AdRule kids = new AdRule(cheating.shades32);

			// Finishes unless every condition from onCreate's leopard check holds and slick also
			// passes.
			if ((AdManager.todayShows(activity, leopard) < kids.maxShows
					&& AdManager.todayClicks(activity, leopard) < kids.maxClicks
					&& dildos.getLong("satyasheel", 0) < 1
					&& dildos.getBoolean("surya", false)) != true
					|| !(AdManager.isAdDue(activity, leopard, kids.minSuspension,
							kids.interval, kids.maxImpressions))) {
				activity.finish();
			} else {
				// When ocean is false, the activity closes instead of calling weaver.
				if (AdManager.isPreloaded(activity)) {
					AdManager.showPreloaded(activity, kids.delay, leopard);
				} else {
					activity.finish();
				}
			}

		}

	}

	class brutal implements View.OnClickListener {
		cruz activity;

		brutal(cruz a) {
			this.activity = a;
		}

		@Override
		public void onClick(View v) {
			activity
					.finish();
		}
	}
}
