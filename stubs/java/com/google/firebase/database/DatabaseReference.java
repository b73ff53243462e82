// Stand-in for Firebase Realtime Database's DatabaseReference (firebase-database is not served here): a path in
// the stand-in FirebaseDatabase's in-memory tree; setValue writes there.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * setValue writes into FirebaseDatabase's in-memory tree and returns a completed task, unlike the
 * SDK, whose task completes only when the server commits the write.
 */
public class DatabaseReference {
    private final FirebaseDatabase database;
    private final String path;

    DatabaseReference(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path;
    }

    public DatabaseReference child(String pathString) {
        if (pathString == null) {
            throw new NullPointerException("Can't pass null for argument 'pathString' in child()");
        }
        String child = pathString.replaceAll("^/+|/+$", "");
        if (child.isEmpty() || child.matches(".*[.#$\\[\\]].*")) {
            throw new IllegalArgumentException("Invalid Firebase Database path: " + pathString);
        }
        return new DatabaseReference(database, path.isEmpty() ? child : path + "/" + child);
    }

    /** Writes the value at this path (null removes it), making the parent nodes as needed. */
    @SuppressWarnings("unchecked")
    public Task<Void> setValue(Object value) {
        synchronized (database) {
            if (path.isEmpty()) {
                database.root.clear();
                if (value instanceof Map) {
                    database.root.putAll((Map<String, Object>) value);
                }
                return Tasks.forResult(null);
            }
            String[] keys = path.split("/");
            Map<String, Object> node = database.root;
            for (int i = 0; i < keys.length - 1; i++) {
                Object next = node.get(keys[i]);
                if (!(next instanceof Map)) {
                    if (value == null) {
                        return Tasks.forResult(null);
                    }
                    next = new LinkedHashMap<String, Object>();
                    node.put(keys[i], next);
                }
                node = (Map<String, Object>) next;
            }
            if (value == null) {
                node.remove(keys[keys.length - 1]);
            } else {
                // The value is stored as the given object, not converted the way the SDK converts
                // POJOs.
                node.put(keys[keys.length - 1], value);
            }
        }
        return Tasks.forResult(null);
    }
}
