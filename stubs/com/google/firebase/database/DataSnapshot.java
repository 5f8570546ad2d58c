/*
 * Working replacement for the Firebase Realtime Database snapshot: the value found at a path of
 * FirebaseDatabase's in-process tree when it was read.
 */
package com.google.firebase.database;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

public class DataSnapshot {

    private final JsonElement value;

    DataSnapshot(JsonElement value) {
        this.value = value;
    }

    /** Maps the value by field name, or gives null where nothing is stored. */
    public <T> T getValue(Class<T> valueType) {
        return value == null ? null : new Gson().fromJson(value, valueType);
    }
}
