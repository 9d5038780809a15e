// Stand-in for the Firebase Realtime Database's DatabaseError (see FirebaseDatabase): here, a
// database file that can't be read, or isn't JSON.
package com.google.firebase.database;

public class DatabaseError {
    private final String message;

    DatabaseError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
