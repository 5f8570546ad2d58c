/*
 * Drives the cruz result screen and InfoActivity through steel. Each setAndOpenResult call clicks
 * advance on one reused steel and opens the cruz it started, so repeated calls build up counts in
 * shared preferences. publish() swaps in a steel launched with a changed Config, which is how
 * links and ad rules are varied. The tests check the texts taken from setting(), the layout after
 * enough sets, where the cohort button leads, when ad rules let a screen finish, and each link and
 * the share action of the info screen.
 */
package com.jalsanex.wallpaper.HD.christmaswallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ResultScreensTest extends AppTestSupport {

    /**
     * Kept between calls so that every open counts on one steel. It is null until the first call
     * and is replaced by publish.
     */
    private steel main;

    /** Sets the selected wallpaper from steel and opens the cruz screen it starts. */
    private ActivityController<cruz> setAndOpenResult() {
        if (main == null) {
            main = launch().get();
        }
        main.findViewById(R.id.advance).performClick();
        return openedResult(main);
    }

    private void publish(Config config) {
        main = publishAndLaunch(config).get();
    }

    /** Makes an activity of the given package handle the view intent for the given link. */
    static void installHandler(String packageName, String link) {
        // Registers a match in the shadow package manager for exactly an ACTION_VIEW intent with
        // this data, so only that link resolves to the package. Handlers added earlier stay in
        // place, one per link.
        ResolveInfo handler = new ResolveInfo();
        handler.activityInfo = new ActivityInfo();
        handler.activityInfo.name = packageName + ".ViewActivity";
        handler.activityInfo.packageName = packageName;
        handler.activityInfo.applicationInfo = new ApplicationInfo();
        handler.activityInfo.applicationInfo.packageName = packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(link)), handler);
    }

    /**
     * Throws ClassCastException if the view with this id is not a TextView.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void resultTextsAndTheRatingLayout() {
        cruz first = setAndOpenResult().get();
        assertEquals(setting("lycos"), text(first, R.id.mailing));
        assertEquals(View.VISIBLE, first.findViewById(R.id.evaluate).getVisibility());
        assertEquals(setting("recipe"), text(first, R.id.disasters));
        assertEquals(setting("pest"), text(first, R.id.enthusiast));
        assertEquals(setting("deepest"), text(first, R.id.cohort));
        assertEquals(setting("metaphor"), text(first, R.id.avadhesh));
        assertEquals(View.VISIBLE, first.findViewById(R.id.avadhesh).getVisibility());

        // If "suede" parses to 3, the loop opens three more screens, four in all counting the
        // first. After that, avadhesh is gone and cohort is centred.
        long appearing = Long.parseLong(setting("suede"));
        cruz centred = null;
        for (long sets = 1; sets <= appearing; sets++) {
            centred = setAndOpenResult().get();
        }
        assertEquals(View.GONE, centred.findViewById(R.id.avadhesh).getVisibility());
        int[] rules = ((RelativeLayout.LayoutParams) centred.findViewById(R.id.cohort).getLayoutParams()).getRules();
        // A rules slot holds 0 when the rule is unset and RelativeLayout.TRUE when it is set, so
        // cohort has lost its right alignment and is centred in its parent.
        assertEquals(0, rules[RelativeLayout.ALIGN_PARENT_RIGHT]);
        assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.CENTER_IN_PARENT]);
        assertEquals(1, prefs().getLong("graceful", 0));

        // Raising "graceful" to 5 switches the mailing text to setting("researcher") and hides
        // evaluate.
        prefs().edit().putLong("graceful", 5).commit();
        cruz later = setAndOpenResult().get();
        assertEquals(setting("researcher"), text(later, R.id.mailing));
        assertEquals(View.GONE, later.findViewById(R.id.evaluate).getVisibility());
    }

    @Test
    public void cohortRatesInTheStoreThenOpensMoreAppsOrTheInfoScreen() {
        cruz web = setAndOpenResult().get();
        // No package handles the store link yet, so the view intent stays implicit with no
        // component, and the click sets "satyasheel" to 1.
        web.findViewById(R.id.cohort).performClick();
        Intent store = shadowOf(web).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(setting("social") + web.getPackageName(), store.getDataString());
        assertNull(store.getComponent());
        assertEquals(1, prefs().getLong("satyasheel", 0));

        // "satyasheel" is reset so cohort still goes to the store. The handler installed for the
        // setting("left") link now makes the intent explicit for that package and adds
        // FLAG_ACTIVITY_NEW_TASK.
        prefs().edit().putLong("satyasheel", 0).commit();
        installHandler(setting("melody"), setting("left") + main.getPackageName());
        cruz app = setAndOpenResult().get();
        app.findViewById(R.id.cohort).performClick();
        store = shadowOf(app).getNextStartedActivity();
        assertEquals(setting("left") + app.getPackageName(), store.getDataString());
        assertEquals(setting("melody"), store.getComponent().getPackageName());
        assertTrue((store.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertEquals(1, prefs().getLong("satyasheel", 0));

        // "satyasheel" is already 1 from the click before, so cohort now opens InfoActivity
        // instead.
        cruz rated = setAndOpenResult().get();
        rated.findViewById(R.id.cohort).performClick();
        assertEquals(InfoActivity.class.getName(),
                shadowOf(rated).getNextStartedActivity().getComponent().getClassName());

        // With hilfiger set in a published config, cohort opens that link instead, and "drained"
        // records setting("constants").
        Config config = remoteConfig();
        config.hilfiger = setting("valid");
        publish(config);
        cruz moreApps = setAndOpenResult().get();
        moreApps.findViewById(R.id.cohort).performClick();
        Intent link = shadowOf(moreApps).getNextStartedActivity();
        assertEquals(setting("bloody") + setting("cafe"), link.getDataString());
        // ANDing the flags with the mask gives the mask back only when every bit of the mask is
        // set.
        assertEquals(Integer.parseInt(setting("spider")), link.getFlags() & Integer.parseInt(setting("spider")));
        assertEquals(setting("constants"), prefs().getString("drained", ""));
        assertFalse(moreApps.isFinishing());

        // checkActivities(true) makes startActivity throw ActivityNotFoundException when nothing
        // resolves an intent. The screen then finishes instead of the test failing.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        cruz nowhere = setAndOpenResult().get();
        nowhere.findViewById(R.id.cohort).performClick();
        assertTrue(nowhere.isFinishing());
    }

    @Test
    public void avadheshAndBellsCloseWhenNoAdIsDue() {
        cruz noRule = setAndOpenResult().get();
        noRule.findViewById(R.id.avadhesh).performClick();
        assertTrue(noRule.isFinishing());

        cruz bells = setAndOpenResult().get();
        bells.findViewById(R.id.bells).performClick();
        assertTrue(bells.isFinishing());

        Config config = remoteConfig();
        // With this shades32 rule published, AdManager reports no preloaded ad for the screen, and
        // avadhesh still closes it.
        config.shades32 = "5,0,5,0,1,1000," + setting("danish") + ",unit-without-game";
        publish(config);
        cruz notReady = setAndOpenResult().get();
        assertFalse(AdManager.isPreloaded(notReady));
        notReady.findViewById(R.id.avadhesh).performClick();
        assertTrue(notReady.isFinishing());
    }

    @Test
    public void laterResumesStayOnlyAfterAnAdOrTheCountdown() {
        Config config = remoteConfig();
        config.shades31 = "5,0,5,0,1,1000," + setting("output") + ",admob-result";
        publish(config);
        ActivityController<cruz> controller = setAndOpenResult();
        // One "AdMob" log line means one interstitial was shown on opening. "drained" moves from
        // setting("beginning") to setting("psychiatry") across the first pause and resume.
        assertEquals(1, ShadowLog.getLogsForTag("AdMob").size());
        assertEquals(setting("beginning"), prefs().getString("drained", ""));
        controller.pause().resume();
        assertFalse(controller.get().isFinishing());
        assertEquals(setting("psychiatry"), prefs().getString("drained", ""));

        // Starting dine between pause and resume leaves the result screen open.
        controller.pause();
        Robolectric.buildActivity(dine.class).setup();
        controller.resume();
        assertFalse(controller.get().isFinishing());

        // Starting InfoActivity in the same gap makes the screen finish, and "drained" does not
        // change.
        controller.pause();
        Robolectric.buildActivity(InfoActivity.class).setup();
        controller.resume();
        assertTrue(controller.get().isFinishing());
        assertEquals(setting("psychiatry"), prefs().getString("drained", ""));
    }

    @Test
    public void infoScreenOpensEachLinkSharesTheAppAndCloses() {
        Config config = remoteConfig();
        config.shades41 = "5,0,5,0,1,1000," + setting("output") + ",admob-info";
        publish(config);
        // With "satyasheel" at 1, cohort starts InfoActivity, which is then built from that very
        // intent. The value goes back to 0 before the info screen is created.
        prefs().edit().putLong("satyasheel", 1).commit();
        cruz result = setAndOpenResult().get();
        result.findViewById(R.id.cohort).performClick();
        prefs().edit().putLong("satyasheel", 0).commit();
        InfoActivity info = Robolectric.buildActivity(InfoActivity.class,
                shadowOf(result).getNextStartedActivity()).setup().get();
        // The shades41 rule shows one interstitial when the info screen opens.
        assertEquals(1, ShadowLog.getLogsForTag("AdMob").size());
        assertEquals(setting("prohibits"), text(info, R.id.hamilton));

        int[][] rows = {
            {R.id.injected, R.id.mate, R.id.laundering}, {R.id.conf, R.id.jerking, R.id.chitral},
            {R.id.illustrate, R.id.poll, R.id.ardhendu}, {R.id.pilgrim, R.id.suspects, R.id.covert},
            {R.id.taxpayers, R.id.versus, R.id.spanning}, {R.id.discomfort, R.id.charlotte, R.id.suit},
            {R.id.lalitmohan, R.id.gear, R.id.labeeb}, {R.id.receivers, R.id.ethics, R.id.patty}};
        String[] titles = {"shorter", "finder", "tion", "revealed", "eyed", "sagun", "flashlight", "clinical"};
        String[] links = {"oppilan", "management", "rammstein", "overtime", "pressure", "nikhil", "savior", "prop"};
        for (int row = 0; row < rows.length; row++) {
            assertEquals(setting(titles[row]), text(info, rows[row][0]));
            assertEquals(setting("mergers"), text(info, rows[row][1]));
            // Each row holds a title, a shared label and a button, and titles and links name
            // setting() keys in row order. Even rows get a handler for their setting("left") link
            // and must open in that package with exactly these three flags. Odd rows open
            // setting("social") plus the link, with no component.
            boolean inApp = row % 2 == 0;
            if (inApp) {
                installHandler(setting("melody"), setting("left") + setting(links[row]));
            }
            info.findViewById(rows[row][2]).performClick();
            Intent opened = shadowOf(info).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, opened.getAction());
            if (inApp) {
                assertEquals(setting("left") + setting(links[row]), opened.getDataString());
                assertEquals(setting("melody"), opened.getComponent().getPackageName());
                assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
                        | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED, opened.getFlags());
            } else {
                assertEquals(setting("social") + setting(links[row]), opened.getDataString());
                assertNull(opened.getComponent());
            }
        }

        // The share menu item sends the store address of this package as text, typed
        // setting("rely").
        shadowOf(info).clickMenuItem(R.id.action_share);
        Intent share = shadowOf(info).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(setting("social") + info.getPackageName(), share.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(setting("rely"), share.getType());

        ((Button) info.findViewById(R.id.defense)).performClick();
        assertTrue(info.isFinishing());
    }
}
