package com.jalsanex.wallpaper.HD.christmaswallpaper;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import com.google.firebase.database.FirebaseDatabase;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.function.BooleanSupplier;

/** Starts every test from a fresh process state: uzbekistan's statics and an empty remote tree. */
public abstract class AppTestSupport {

    @Before
    public void freshProcess() throws Exception {
        for (Field field : uzbekistan.class.getDeclaredFields()) {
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
