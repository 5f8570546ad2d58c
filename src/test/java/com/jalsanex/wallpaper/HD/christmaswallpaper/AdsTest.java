/*
 * Robolectric tests that launch steel with a remote config published through AppTestSupport. They
 * check which ad units showed by counting ad-network log lines, and which daily counters in
 * preferences moved. Placement strings from rule go through AdRule, and today builds the dated
 * counter keys. countdown plays out the dine screen that a delayed AdMob show waits on, and the ad
 * only appears once dine's result reaches the caller.
 */
package com.jalsanex.wallpaper.HD.christmaswallpaper;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.Gallery;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

import java.sql.Date;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AdsTest extends AppTestSupport {

    /** A placement rule: no daily cap reached, every call due. */
    private static String rule(long delay, String network, String unit) {
        // AdRule reads this as 5 shows, the given delay, 5 clicks, 0 suspension, interval 1 and
        // 1000 impressions. network is a settings key whose stored value becomes the network
        // field, and unit is the unit id as written.
        return "5," + delay + ",5,0,1,1000," + setting(network) + "," + unit;
    }

    /**
     * java.sql.Date prints yyyy-mm-dd, so dropping the dashes gives the counter, an eight-digit
     * day, then the tag. Each day therefore starts a fresh key.
     */
    static String today(String counter, String tag) {
        return counter + new Date(System.currentTimeMillis()).toString().replace("-", "") + tag;
    }

    /**
     * Counts log lines under the network's tag whose message contains the unit, so differently
     * named units can be told apart within one test.
     */
    static int shown(String network, String unit) {
        return (int) ShadowLog.getLogsForTag(network).stream().filter(log -> log.msg.contains(unit)).count();
    }

    /** Runs dine from the intent it was started with until it returns, and hands its result back. */
    static void countdown(Activity host, ShadowActivity.IntentForResult started) {
        // The caller must have asked for dine with the request code stored under profit. Its harm
        // extra is how long dine waits before it finishes.
        assertEquals(dine.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(Integer.parseInt(setting("profit")), started.requestCode);
        long harm = started.intent.getLongExtra("harm", 0);
        dine countdown = Robolectric.buildActivity(dine.class, started.intent).setup().get();
        assertEquals(setting("gangs"), findText(countdown));
        assertEquals(setting("voluntary"), prefs().getString("drained", ""));
        assertFalse(countdown.isFinishing());
        // Advancing the main looper by exactly harm milliseconds is what lets dine finish; until
        // then it must stay open.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(harm));
        assertTrue(countdown.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(countdown).getResultCode());
        assertTrue(shadowOf(countdown).getResultIntent().hasExtra(setting("rico")));
        // Hands dine's result to the host as Android would. The waiting ad shows only after this
        // step.
        shadowOf(host).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(countdown).getResultIntent());
    }

    private static String findText(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Expects the content root to hold a group whose first child is the TextView.
        return ((TextView) ((ViewGroup) content.getChildAt(0)).getChildAt(0)).getText().toString();
    }

    @Test
    public void admobLoadsThenShowsAfterTheCountdownOrAtOnce() throws Exception {
        // With a 1500 delay, the ad waits for the countdown and both the launch tag's and
        // resigned's daily counters reach 1. With delay 0, it shows on launch and starts no
        // countdown, and the launch counter reaches 2 because preferences persist through the
        // test.
        Config config = remoteConfig();
        config.shades21 = rule(1500, "output", "admob-launch");
        steel activity = publishAndLaunch(config).get();

        String tag = setting("aseemashim");
        assertEquals(1, prefs().getLong(today("cages", tag), 0));
        assertEquals(1, prefs().getLong(today("cages", setting("resigned")), 0));
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(1500, started.intent.getLongExtra("harm", 0));
        assertEquals(0, shown("AdMob", "admob-launch"));
        countdown(activity, started);
        assertEquals(1, shown("AdMob", "admob-launch"));
        assertEquals(setting("beginning"), prefs().getString("drained", ""));

        config.shades21 = rule(0, "output", "admob-at-once");
        activity = publishAndLaunch(config).get();
        assertEquals(1, shown("AdMob", "admob-at-once"));
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        assertEquals(2, prefs().getLong(today("cages", tag), 0));
    }

    @Test
    public void facebookShowsAsSoonAsItLoads() {
        Config config = remoteConfig();
        // For this network the same 1500 delay starts no countdown, and the show leaves the launch
        // tag's cages counter at 0.
        config.shades21 = rule(1500, "devakantha", "facebook-launch");
        steel activity = publishAndLaunch(config).get();

        assertEquals(1, shown("FacebookAds", "facebook-launch"));
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        assertEquals(0, prefs().getLong(today("cages", setting("aseemashim")), 0));
    }

    @Test
    public void unityInitialisesShowsTheReadyPlacementAndCountsTheCompletion() {
        Config config = remoteConfig();
        // These unit ids carry a part before '#'. The launch show counts into sur for the launch
        // tag and for resigned. The later preloaded show counts for lena and again for resigned,
        // but not for the launch tag.
        config.shades21 = rule(0, "danish", "game#unity-launch");
        config.shades22 = rule(0, "danish", "game#unity-later");
        steel activity = publishAndLaunch(config).get();

        assertEquals(1, shown("UnityAds", "game#unity-launch"));
        assertEquals(1, prefs().getLong(today("sur", setting("aseemashim")), 0));
        assertEquals(1, prefs().getLong(today("sur", setting("resigned")), 0));

        assertTrue(AdManager.isPreloaded(activity));
        AdManager.showPreloaded(activity, 0, setting("lena"));
        assertEquals(1, shown("UnityAds", "game#unity-later"));
        assertEquals(1, prefs().getLong(today("sur", setting("lena")), 0));
        assertEquals(1, prefs().getLong(today("sur", setting("aseemashim")), 0));
        assertEquals(2, prefs().getLong(today("sur", setting("resigned")), 0));

        // A unit with no '#' and no later placement adds no UnityAds log line, so the total stays
        // at the two earlier shows.
        config.shades21 = rule(0, "danish", "unity-without-game");
        config.shades22 = null;
        publishAndLaunch(config);
        assertEquals(2, ShadowLog.getLogsForTag("UnityAds").size());
    }

    @Test
    public void preloadedAdsShowLaterWhileBrowsingOnResumeAndOnTheResultScreen() throws Exception {
        Config config = remoteConfig();
        config.shades22 = rule(1500, "output", "admob-browse");
        config.shades32 = rule(0, "output", "admob-result");
        config.blah = 0;
        config.lever = 0;
        ActivityController<steel> controller = publishAndLaunch(config);
        steel activity = controller.get();
        // The browse placement is preloaded at launch but not yet shown.
        assertTrue(AdManager.isPreloaded(activity));
        assertEquals(0, shown("AdMob", "admob-browse"));

        Gallery gallery = activity.findViewById(R.id.pubmed);
        SpinnerAdapter cells = gallery.getAdapter();
        ShadowActivity.IntentForResult started = null;
        // Builds up to 20 cells, wrapping round the adapter, until one of them starts a countdown.
        // That show consumes the preload.
        for (int i = 0; i < 20 && started == null; i++) {
            cells.getView(i % cells.getCount(), null, gallery);
            started = shadowOf(activity).getNextStartedActivityForResult();
        }
        assertEquals(1, prefs().getLong(today("cages", setting("lena")), 0));
        countdown(activity, started);
        assertEquals(1, shown("AdMob", "admob-browse"));
        assertFalse(AdManager.isPreloaded(activity));

        // Pausing and resuming steel loads the placement again.
        controller.pause().resume();
        assertTrue(AdManager.isPreloaded(activity));

        activity.findViewById(R.id.advance).performClick();
        // Opening cruz moves the preload across: steel no longer holds one and the result screen
        // does. Clicking avadhesh then shows it without finishing cruz.
        cruz result = openedResult(activity).get();
        assertFalse(AdManager.isPreloaded(activity));
        assertTrue(AdManager.isPreloaded(result));
        result.findViewById(R.id.avadhesh).performClick();
        assertEquals(1, shown("AdMob", "admob-result"));
        assertEquals(1, prefs().getLong(today("cages", setting("chellamuthu")), 0));
        assertFalse(result.isFinishing());
    }

    @Test
    public void gatesHoldBackAds() {
        String tag = "gate";
        steel activity = launch().get();
        boolean[] due = new boolean[9];
        for (int i = 0; i < due.length; i++) {
            // With these arguments a fresh tag is due on every third call, which is calls 3, 6 and
            // 9 counting from 1.
            due[i] = AdManager.isAdDue(activity, tag, 2L, 3L, 5L);
        }
        assertArrayEquals(new boolean[] {false, false, true, false, false, true, false, false, true}, due);
        // Setting the axis counter to 5 makes the next turn that would be due, the third call,
        // return false.
        prefs().edit().putLong("axis" + tag, 5).commit();
        AdManager.isAdDue(activity, tag, 2L, 3L, 5L);
        AdManager.isAdDue(activity, tag, 2L, 3L, 5L);
        assertFalse(AdManager.isAdDue(activity, tag, 2L, 3L, 5L));

        Config config = remoteConfig();
        config.shades21 = rule(0, "output", "admob-gated");
        publishAndLaunch(config);
        assertEquals(1, shown("AdMob", "admob-gated"));

        String launchTag = setting("aseemashim");
        // A count of 5 in either the cages or the sur counter for the launch tag holds the launch
        // ad back. Removing both lets it show again.
        prefs().edit().putLong(today("cages", launchTag), 5).commit();
        launch();
        assertEquals(1, shown("AdMob", "admob-gated"));

        prefs().edit().remove(today("cages", launchTag)).putLong(today("sur", launchTag), 5).commit();
        launch();
        assertEquals(1, shown("AdMob", "admob-gated"));

        prefs().edit().remove(today("sur", launchTag)).commit();
        launch();
        assertEquals(2, shown("AdMob", "admob-gated"));

        Config misspelt = remoteConfig();
        // Both strings fail AdRule's numeric check, one on 1.5 and one on the empty sixth field.
        // The rule therefore falls back to zeros and an empty unit, and nothing shows.
        for (String fields : new String[] {"5,0,5,0,1.5,1000,", "5,0,5,0,1,,"}) {
            misspelt.shades21 = fields + setting("output") + ",admob-misspelt";
            publishAndLaunch(misspelt);
        }
        assertEquals(0, shown("AdMob", "admob-misspelt"));

        // With homecoming at 0, surya is written false and no ad shows. Restoring the curve value
        // with satyasheel at 1 turns surya back on, yet the count still stays at 2.
        config.homecoming = 0;
        publishAndLaunch(config);
        assertFalse(prefs().getBoolean("surya", true));
        assertEquals(2, shown("AdMob", "admob-gated"));

        config.homecoming = Long.parseLong(setting("curve"));
        prefs().edit().putLong("satyasheel", 1).commit();
        publishAndLaunch(config);
        assertTrue(prefs().getBoolean("surya", false));
        assertEquals(2, shown("AdMob", "admob-gated"));
    }
}
