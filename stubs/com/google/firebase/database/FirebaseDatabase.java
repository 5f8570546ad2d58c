/*
 * Working replacement for the Firebase Realtime Database client, which no registry serves here:
 * one in-process JSON tree addressed by slash-separated paths, shared by the whole process.
 */
package com.google.firebase.database;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class FirebaseDatabase {

    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    private JsonObject root = new JsonObject();

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, path);
    }

    /** The value stored at the path, or null where nothing is stored. */
    synchronized JsonElement read(String[] keys) {
        JsonElement node = root;
        for (String key : keys) {
            if (!node.isJsonObject()) {
                return null;
            }
            node = node.getAsJsonObject().get(key);
            if (node == null) {
                return null;
            }
        }
        return node;
    }

    /** Stores a value at the path, making the parents it needs; null removes the path. */
    synchronized void write(String[] keys, JsonElement value) {
        if (keys.length == 0) {
            root = value != null && value.isJsonObject() ? value.getAsJsonObject() : new JsonObject();
            return;
        }
        JsonObject parent = root;
        for (int i = 0; i < keys.length - 1; i++) {
            JsonElement child = parent.get(keys[i]);
            if (child == null || !child.isJsonObject()) {
                if (value == null) {
                    return;
                }
                child = new JsonObject();
                parent.add(keys[i], child);
            }
            parent = child.getAsJsonObject();
        }
        if (value == null) {
            parent.remove(keys[keys.length - 1]);
        } else {
            parent.add(keys[keys.length - 1], value);
        }
    }
}
