// Stand-in for the Firebase Realtime Database's DatabaseReference (see FirebaseDatabase): a path
// ("a/b/c") into the JSON tree. Listeners hear from it on the main thread, after the call returns,
// as on a device; the file is read then.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class DatabaseReference {
    private final String path;

    DatabaseReference(String path) {
        this.path = path;
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        // The listener hears once, from a single read of the file; Firebase keeps calling
        // onDataChange on every later change until the listener is removed.
        new Handler(Looper.getMainLooper()).post(() -> {
            Object node;
            try {
                node = read();
            } catch (JSONException | IOException e) {
                listener.onCancelled(new DatabaseError(e.getMessage()));
                return;
            }
            for (String key : path.split("/")) {
                if (key.isEmpty()) continue;
                node = node instanceof Map ? ((Map<?, ?>) node).get(key) : null;
            }
            listener.onDataChange(new DataSnapshot(node));
        });
        return listener;
    }

    private Object read() throws JSONException, IOException {
        String file = System.getProperty("firebase.database.file");
        if (file == null || !new File(file).isFile()) return null;
        String json = new String(Files.readAllBytes(new File(file).toPath()), StandardCharsets.UTF_8);
        return value(new JSONTokener(json).nextValue());
    }

    /** org.json's value as the database gives it: maps, lists, longs and doubles, no JSON null */
    private static Object value(Object json) throws JSONException {
        if (json instanceof JSONObject) {
            JSONObject object = (JSONObject) json;
            Map<String, Object> map = new HashMap<>();
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                Object child = value(object.get(key));
                if (child != null) map.put(key, child);
            }
            return map.isEmpty() ? null : map;
        }
        if (json instanceof JSONArray) {
            JSONArray array = (JSONArray) json;
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) list.add(value(array.get(i)));
            return list.isEmpty() ? null : list;
        }
        if (json instanceof Integer) return ((Integer) json).longValue();
        return json == JSONObject.NULL ? null : json;
    }
}
