/*
 * Working replacement for the Firebase Realtime Database error; the in-process tree raises none.
 */
package com.google.firebase.database;

public class DatabaseError {

    private final String message;

    public DatabaseError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
