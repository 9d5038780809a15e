// Stand-in for the Firebase Realtime Database (firebase-database is not served): the database is a
// JSON tree read from the local file that the system property "firebase.database.file" names.
// No file (or no property) is an empty database. The file is read each time a listener is added.
package com.google.firebase.database;

public class FirebaseDatabase {
    private static FirebaseDatabase instance;

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    public DatabaseReference getReference(String path) {
        // Any path is taken; Firebase throws DatabaseException on '.', '#', '$', '[' or ']'.
        return new DatabaseReference(path);
    }
}
