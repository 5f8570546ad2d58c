/*
 * Working replacement for the Firebase Realtime Database reference: a path into FirebaseDatabase's
 * in-process tree. Values are mapped by field name with Gson, as the real client maps them.
 */
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class DatabaseReference {

    private final FirebaseDatabase database;
    private final String[] keys;

    DatabaseReference(FirebaseDatabase database, String path) {
        this.database = database;
        List<String> parts = new ArrayList<>();
        for (String part : path.split("/")) {
            if (!part.isEmpty()) {
                parts.add(part);
            }
        }
        this.keys = parts.toArray(new String[0]);
    }

    public DatabaseReference child(String path) {
        return new DatabaseReference(database, String.join("/", keys) + "/" + path);
    }

    public void setValue(Object value) {
        database.write(keys, value == null ? null : new Gson().toJsonTree(value));
    }

    /** Like the real client, answers later on the main thread with the path's current value. */
    public void addListenerForSingleValueEvent(final ValueEventListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onDataChange(new DataSnapshot(database.read(keys)));
            }
        });
    }
}
