// Stand-in for Cloud Firestore's FirebaseFirestore (not served by the registries): an in-memory document store.
package com.google.firebase.firestore;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class FirebaseFirestore {
    private static final FirebaseFirestore INSTANCE = new FirebaseFirestore();
    static final TreeMap<String, Map<String, Object>> docs = new TreeMap<>();
    private static final List<Watch> watches = new ArrayList<>();
    private static boolean online = true;

    private FirebaseFirestore() {
    }

    /**
     * This needs no FirebaseApp, whereas the real getInstance throws IllegalStateException when
     * the default app is missing.
     */
    public static FirebaseFirestore getInstance() {
        return INSTANCE;
    }

    public CollectionReference collection(String path) {
        return new CollectionReference(path);
    }

    public DocumentReference document(String path) {
        return new DocumentReference(path);
    }

    public WriteBatch batch() {
        return new WriteBatch();
    }

    public Task<Void> disableNetwork() {
        setOnline(false);
        return Tasks.forResult(null);
    }

    public Task<Void> enableNetwork() {
        setOnline(true);
        return Tasks.forResult(null);
    }

    /**
     * This wipes every document and listener and goes back online at any time, whereas real
     * Firestore only clears its local cache and fails while the instance is running.
     */
    public Task<Void> clearPersistence() {
        synchronized (FirebaseFirestore.class) {
            docs.clear();
            watches.clear();
            online = true;
        }
        return Tasks.forResult(null);
    }

    private static synchronized void setOnline(boolean value) {
        online = value;
    }

    static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    // Completes on the main looper; while the network is disabled every read or write fails instead.
    static synchronized <T> Task<T> complete(T result) {
        TaskCompletionSource<T> source = new TaskCompletionSource<>();
        FirebaseFirestoreException error = online ? null : new FirebaseFirestoreException(
                "Network disabled and the stand-in has no offline cache", FirebaseFirestoreException.Code.UNAVAILABLE);
        post(() -> {
            if (error == null) source.setResult(result);
            else source.setException(error);
        });
        return source.getTask();
    }

    // Applies all changes (path -> new data, or null to delete) at once, unless offline.
    static synchronized Task<Void> write(Map<String, Map<String, Object>> changes) {
        // Offline, the change is dropped and the task fails, whereas real Firestore keeps the
        // write locally and sends it later.
        if (online) {
            for (Map.Entry<String, Map<String, Object>> e : changes.entrySet()) {
                if (e.getValue() == null) docs.remove(e.getKey());
                else docs.put(e.getKey(), Mapper.copyMap(e.getValue()));
            }
            for (Watch w : watches) {
                if (changes.containsKey(w.path)) w.deliver(snapshot(w.path));
            }
        }
        return complete(null);
    }

    static synchronized DocumentSnapshot snapshot(String path) {
        Map<String, Object> data = docs.get(path);
        return new DocumentSnapshot(new DocumentReference(path), data == null ? null : Mapper.copyMap(data));
    }

    static synchronized ListenerRegistration watch(String path, EventListener<DocumentSnapshot> listener) {
        Watch w = new Watch(path, listener);
        watches.add(w);
        w.deliver(snapshot(path));
        return w;
    }

    private static final class Watch implements ListenerRegistration {
        final String path;
        final EventListener<DocumentSnapshot> listener;

        Watch(String path, EventListener<DocumentSnapshot> listener) {
            this.path = path;
            this.listener = listener;
        }

        void deliver(DocumentSnapshot snapshot) {
            post(() -> {
                boolean active;
                synchronized (FirebaseFirestore.class) {
                    active = watches.contains(this);
                }
                if (active) listener.onEvent(snapshot, null);
            });
        }

        @Override
        public void remove() {
            synchronized (FirebaseFirestore.class) {
                watches.remove(this);
            }
        }
    }
}
