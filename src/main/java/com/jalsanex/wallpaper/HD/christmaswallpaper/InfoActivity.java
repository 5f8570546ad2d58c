/*
 * Builds an info screen whose texts and link targets all come from the "equestrian" shared
 * preferences. Each image opens a stored link through openLink, which starts the matching activity
 * of the app named by targetPackage when one is installed and otherwise opens socialBase plus the
 * link. onCreate also copies one preference into another, parses a Config from JSON and may show
 * an ad through AdManager when daily caps and two preference flags allow it. The share menu item
 * sends socialBase followed by the package name, and every activity result goes to AdManager.
 */
package com.jalsanex.wallpaper.HD.christmaswallpaper;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;

import java.util.List;

public class InfoActivity extends Activity {
    String infoAdTag;
    SharedPreferences prefs;
    String infoMarker;
    String appUrlPrefix;
    String socialBase;
    String shareType;
    SharedPreferences.Editor editor;
    String bloody;
    String machine;
    String targetPackage;
    String trimmed;
    String emptyDefault;

    /**
     * Closes the screen, with the same effect as the back button wired up in onCreate.
     */
    public void exits(View view) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.closures);
        Button back = findViewById(R.id.defense);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        // Every value is read with "" as its default, so a missing key yields an empty string
        // rather than null for the fields and views below.
        prefs = getSharedPreferences("equestrian", Context.MODE_PRIVATE);
        emptyDefault = "";
        infoMarker = prefs.getString("framework", emptyDefault);
        infoAdTag = prefs.getString("dull", emptyDefault);
        appUrlPrefix = prefs.getString("left", emptyDefault);
        socialBase = prefs.getString("social", emptyDefault);
        bloody = prefs.getString("bloody", emptyDefault);
        machine = prefs.getString("machine", emptyDefault);
        targetPackage = prefs.getString("melody", emptyDefault);
        shareType = prefs.getString("rely", emptyDefault);
        trimmed = prefs.getString("trimmed", emptyDefault);

        // Stores the "framework" value again under "drained"; apply writes it asynchronously, so
        // nothing here waits for the write to reach disk.
        getSharedPreferences("equestrian", Context.MODE_PRIVATE).edit().putString("drained", infoMarker).apply();

        ((TextView) findViewById(R.id.hamilton)).setText(prefs.getString("prohibits", emptyDefault));
        ((TextView) findViewById(R.id.injected)).setText(prefs.getString("shorter", emptyDefault));

        // This block and the seven after it follow one pattern: a title from its own key, a label
        // from the shared "mergers" key, and an image whose click opens a link from its own key.
        // The link key is read at click time, so a preference changed after onCreate is used on
        // the next click.
        ImageView iv19 = findViewById(R.id.laundering);
        ((TextView) findViewById(R.id.mate)).setText(prefs.getString("mergers", emptyDefault));
        iv19.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openLink(InfoActivity.this, prefs.getString("oppilan", emptyDefault));
            }
        });


        ((TextView) findViewById(R.id.conf)).setText(prefs.getString("finder", emptyDefault));
        ImageView iv2 = findViewById(R.id.chitral);
        ((TextView) findViewById(R.id.jerking)).setText(prefs.getString("mergers", emptyDefault));
        iv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openLink(InfoActivity.this, prefs.getString("management", emptyDefault));
            }
        });

        ((TextView) findViewById(R.id.illustrate)).setText(prefs.getString("tion", emptyDefault));
        ImageView iv3 = findViewById(R.id.ardhendu);
        ((TextView) findViewById(R.id.poll)).setText(prefs.getString("mergers", emptyDefault));
        iv3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openLink(InfoActivity.this, prefs.getString("rammstein", emptyDefault));
            }
        });

        ((TextView) findViewById(R.id.pilgrim)).setText(prefs.getString("revealed", emptyDefault));
        ImageView iv5 = findViewById(R.id.covert);
        ((TextView) findViewById(R.id.suspects)).setText(prefs.getString("mergers", emptyDefault));
        iv5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openLink(InfoActivity.this, prefs.getString("overtime", emptyDefault));
            }
        });

        ((TextView) findViewById(R.id.taxpayers)).setText(prefs.getString("eyed", emptyDefault));
        ImageView iv6 = findViewById(R.id.spanning);
        ((TextView) findViewById(R.id.versus)).setText(prefs.getString("mergers", emptyDefault));
        iv6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openLink(InfoActivity.this, prefs.getString("pressure", emptyDefault));
            }
        });

        ((TextView) findViewById(R.id.discomfort)).setText(prefs.getString("sagun", emptyDefault));
        ImageView iv7 = findViewById(R.id.suit);
        ((TextView) findViewById(R.id.charlotte)).setText(prefs.getString("mergers", emptyDefault));
        iv7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openLink(InfoActivity.this, prefs.getString("nikhil", emptyDefault));
            }
        });

        ((TextView) findViewById(R.id.lalitmohan)).setText(prefs.getString("flashlight", emptyDefault));
        ImageView iv8 = findViewById(R.id.labeeb);
        ((TextView) findViewById(R.id.gear)).setText(prefs.getString("mergers", emptyDefault));
        iv8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openLink(InfoActivity.this, prefs.getString("savior", emptyDefault));
            }
        });

        ((TextView) findViewById(R.id.receivers)).setText(prefs.getString("clinical", emptyDefault));
        ImageView iv9 = findViewById(R.id.patty);
        ((TextView) findViewById(R.id.ethics)).setText(prefs.getString("mergers", emptyDefault));
        iv9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openLink(InfoActivity.this, prefs.getString("prop", emptyDefault));
            }
        });

        // Paints the root layout black regardless of the theme.
        RelativeLayout mainLayout = findViewById(R.id.mainLL);
        mainLayout.setBackgroundColor(Color.BLACK);
        Gson gson = new Gson();
        // Parses the JSON stored under "ounces". shades41 is forced to non-null because it is
        // passed straight into the AdRule constructor.
        Config config = gson.fromJson(prefs.getString("ounces", emptyDefault), Config.class);
        // The check below dereferences config, so this relies on "ounces" holding a JSON object
        // that Gson can map onto Config.
        if (config.shades41 == null)
            config.shades41 = emptyDefault;
        // Initialises AdManager with this activity before the daily counts and the due check below
        // query it.
        AdManager.init(this);
        AdRule rule = new AdRule(config.shades41);
        // All four conditions must hold: today's shows and clicks for infoAdTag are each below the
        // rule's cap, the "satyasheel" long is below 1 (so 0 or negative), and "surya" is true.
        // For example, with maxShows 3, two shows today pass and three skip the ad. A missing
        // "surya" defaults to false, which blocks the ad.
        if (AdManager.todayShows(this, infoAdTag) < rule.maxShows
                && AdManager.todayClicks(this, infoAdTag) < rule.maxClicks
                && prefs.getLong("satyasheel", 0) < 1
                && prefs.getBoolean("surya", false)) {
            // The next two calls run only when isAdDue returns true.
            if (AdManager.isAdDue(this, infoAdTag, rule.minSuspension, rule.interval, rule.maxImpressions)) {
                // Selects the rule's network, then loads the rule's unit and shows it after
                // rule.delay, counting it under infoAdTag.
                AdManager.setNetwork(rule.network);
                AdManager.loadAndShow(rule.unitId, this, rule.delay, infoAdTag);
            }
        }


    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu;
        // this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.volcano, menu);
        // Inflates the "volcano" menu and returns the superclass result, so the menu is displayed.
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_share) {
            // Only the share item is handled here; every other item falls through to the
            // superclass.
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            // The shared text is socialBase followed directly by the package name, so a socialBase
            // of "s/" and a package of "a.b" give "s/a.b".
            sendIntent.putExtra(Intent.EXTRA_TEXT, socialBase
                    + getPackageName());
            // The MIME type comes from the "rely" preference read in onCreate.
            sendIntent.setType(shareType);
            startActivity(sendIntent);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        // Both lifecycle overrides only call the superclass and add no work of their own.
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }





    // Opens the link in the preferred app if installed, otherwise through the fallback URL.
    @SuppressWarnings("deprecation")
    public void openLink(final Context context, String link) {

        // The preferred URI is appUrlPrefix followed by link; for example, a prefix "p:" and a
        // link "abc" give "p:abc".
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(appUrlPrefix + link));
        final PackageManager packageManager = context.getPackageManager();
        // Lists every installed activity that can view the URI; the loop then picks the first one
        // belonging to targetPackage.
        List<ResolveInfo> list = packageManager.queryIntentActivities(intent, 0);
        boolean found = false;
        for (ResolveInfo resolveInfo : list) {
            // Installed packages never have empty names, so an empty targetPackage never matches
            // and the fallback below is taken.
            if (resolveInfo.activityInfo.applicationInfo.packageName.equals(targetPackage)) {
                ActivityInfo activityInfo = resolveInfo.activityInfo;
                final ComponentName name = new ComponentName(activityInfo.applicationInfo.packageName, activityInfo.name);
                // NEW_TASK lets the start work from any Context, not only an Activity; the other
                // two flags reuse the target's task and clear activities above it.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // Sets an explicit component so the chosen app opens the link without showing a
                // chooser.
                intent.setComponent(name);
                context.startActivity(intent);
                found = true;
                // Stops at the first match so that only one activity is started.
                break;
            }
        }

        if (!found) {
            // The fallback uses a different prefix (socialBase) with the same link; if no activity
            // can handle that URI either, startActivity throws ActivityNotFoundException.
            Intent intent1 = new Intent(Intent.ACTION_VIEW, Uri.parse(socialBase + link));
            context.startActivity(intent1);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result is forwarded unchanged to onResult; super is not called.
        AdManager.onResult(requestCode, resultCode, data);
    }


}
