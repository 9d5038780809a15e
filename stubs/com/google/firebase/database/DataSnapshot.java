// Stand-in for the Firebase Realtime Database's DataSnapshot (see FirebaseDatabase): the node's
// value as the real one gives it, Map<String, Object>, List<Object>, String, Long, Double, Boolean
// or null.
package com.google.firebase.database;

public class DataSnapshot {
    private final Object value;

    DataSnapshot(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }
}
