/*
 * Checks how steel reconciles its cached config with a database node by launching it repeatedly
 * and reading shared preferences and the node. "renowned" holds the version whose config is cached
 * as JSON in "ounces", and curve() is the version the local default carries. The tests cover four
 * cases: a first launch that seeds the node, a remote at the same version or at 999 that is
 * ignored, any other version that is pulled and applied, and offline launches that depend on the
 * stored version.
 */
package com.jalsanex.wallpaper.HD.christmaswallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * steel's sync of the remote config. The local default clears "surya" in applyConfig (its homecoming
 * is below every draw), so a cleared "surya" shows that applyConfig ran on the default.
 */
@RunWith(RobolectricTestRunner.class)
public class RemoteConfigTest extends AppTestSupport {

    /**
     * Blocks until a single-value read of the reference answers; the one-element arrays let the
     * anonymous listener hand back its result. An empty node reads as null, which the offline test
     * uses to show that nothing was reseeded.
     */
    private static <T> T read(DatabaseReference reference, Class<T> type) throws Exception {
        Object[] value = new Object[1];
        boolean[] answered = new boolean[1];
        reference.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                value[0] = dataSnapshot.getValue(type);
                answered[0] = true;
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        });
        await(() -> answered[0]);
        return type.cast(value[0]);
    }

    /** A remote config that applyConfig tells apart from the default: debug mode and no surya draw. */
    private static ConfigHolder remote(long version) {
        ConfigHolder holder = new ConfigHolder();
        holder.ultra = version;
        holder.camping = remoteConfig();
        // The seeded default carries setting("pull") in this field, so this value marks a config
        // that came from the node.
        holder.camping.acaryasuta = setting("santiago");
        return holder;
    }

    private static long curve() {
        return Long.parseLong(setting("curve"));
    }

    @Test
    public void firstLaunchCachesAndSeedsTheLocalDefault() throws Exception {
        launch();

        assertEquals(curve(), prefs().getLong("renowned", 0));
        ConfigHolder seeded = read(remoteNode(), ConfigHolder.class);
        assertEquals(curve(), seeded.ultra);
        // Compared as Gson JSON, so the cached string and the node's content must agree field by
        // field.
        assertEquals(prefs().getString("ounces", ""), new Gson().toJson(seeded.camping));
        assertEquals(setting("pull"), seeded.camping.acaryasuta);
        assertEquals(Long.parseLong(setting("stickers")), seeded.camping.blah);
        assertEquals(curve(), (long) read(remoteNode().child("ultra"), Long.class));
        assertFalse(prefs().getBoolean("surya", true));
    }

    @Test
    public void sameVersionOrVersion999KeepsTheCache() throws Exception {
        launch();
        String cached = prefs().getString("ounces", "");

        // Only the camping child changes, so the node's version stays at curve() and the changed
        // content must not be pulled.
        remoteNode().child("camping").setValue(remote(0).camping);
        launch();
        assertEquals(cached, prefs().getString("ounces", ""));
        assertFalse(prefs().getBoolean("wilderness", true));
        assertFalse(prefs().getBoolean("surya", true));

        // Version 999 is skipped like an equal version: both the cache and "renowned" stay as they
        // were.
        remoteNode().setValue(remote(999));
        launch();
        assertEquals(cached, prefs().getString("ounces", ""));
        assertEquals(curve(), prefs().getLong("renowned", 0));
        assertFalse(prefs().getBoolean("wilderness", true));
        assertFalse(prefs().getBoolean("surya", true));
    }

    @Test
    public void anotherVersionPullsTheNodeAndAppliesIt() throws Exception {
        launch();
        // If curve() is 5, the node now says 6; because it differs from the stored 5, it is pulled
        // and 6 is stored.
        ConfigHolder stored = remote(curve() + 1);
        remoteNode().setValue(stored);
        launch();

        assertEquals(curve() + 1, prefs().getLong("renowned", 0));
        assertEquals(new Gson().toJson(stored.camping), prefs().getString("ounces", ""));
        assertTrue(prefs().getBoolean("wilderness", false));
        assertTrue(prefs().getBoolean("surya", false));
    }

    @Test
    public void offlineUsesOnlyACacheOfTheCurrentVersion() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        launch();
        // Empties the node and removes the active network, so only the cache can supply a config.
        remoteNode().setValue(null);
        shadowOf(connectivity).setActiveNetworkInfo(null);

        // A stored version one below curve() leaves "surya" true, so the cached default was not
        // applied.
        prefs().edit().putLong("renowned", curve() - 1).commit();
        launch();
        assertTrue(prefs().getBoolean("surya", false));

        // With the stored version matching curve(), the cached default is applied and "surya" is
        // cleared.
        prefs().edit().putLong("renowned", curve()).commit();
        launch();
        assertFalse(prefs().getBoolean("surya", true));
        assertNull(read(remoteNode(), ConfigHolder.class));
    }
}
