package com.jalsanex.wallpaper.HD.christmaswallpaper;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.function.BooleanSupplier;

/** Starts every test from a fresh process state: AdManager's statics and an empty remote tree. */
public abstract class AppTestSupport {

    @Before
    public void freshProcess() throws Exception {
        for (Field field : AdManager.class.getDeclaredFields()) {
            if (Modifier.isStatic(field.getModifiers()) && !Modifier.isFinal(field.getModifiers())) {
                field.setAccessible(true);
                field.set(null, field.getType() == int.class ? (Object) 0
                        : field.getType() == boolean.class ? (Object) false : null);
            }
        }
        FirebaseDatabase.getInstance().getReference("/").setValue(null);
    }

    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("equestrian", Context.MODE_PRIVATE);
    }

    static String setting(String key) {
        return prefs().getString(key, null);
    }

    static ActivityController<steel> launch() {
        return Robolectric.buildActivity(steel.class).setup();
    }

    /** The cruz screen that the activity started, opened as Android would. */
    static ActivityController<cruz> openedResult(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(cruz.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(cruz.class, next).setup();
    }

    /** The node that steel syncs the remote config with. */
    static DatabaseReference remoteNode() {
        return FirebaseDatabase.getInstance().getReference(setting("hariram") + setting("glorious"));
    }

    /** A whole remote config like the local default, but keeping "surya" on every draw. */
    static Config remoteConfig() {
        if (setting("curve") == null) {
            launch();
        }
        Config config = new Config();
        config.acaryasuta = setting("pull");
        config.homecoming = Long.parseLong(setting("curve"));
        config.blah = Long.parseLong(setting("stickers"));
        config.lever = Long.parseLong(setting("blend"));
        config.appearing = Long.parseLong(setting("suede"));
        config.campuses = setting("nithilan");
        config.hilfiger = setting("brew");
        config.flooded = setting("cafe");
        return config;
    }

    /** Publishes the config under a version newer than the cache; steel pulls it as it starts. */
    static ActivityController<steel> publishAndLaunch(Config config) {
        ConfigHolder holder = new ConfigHolder();
        holder.ultra = prefs().getLong("renowned", 0) + 1;
        holder.camping = config;
        remoteNode().setValue(holder);
        return launch();
    }

    /** Runs the main looper, letting background work finish, until the condition holds. */
    static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        if (!condition.getAsBoolean()) {
            throw new AssertionError("condition not reached");
        }
    }
}
