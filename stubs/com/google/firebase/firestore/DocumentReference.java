// Stand-in for Cloud Firestore's DocumentReference (not served by the registries): a document path in the in-memory store.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;

import java.util.Collections;

public class DocumentReference {
    private final String path;

    DocumentReference(String path) {
        // Only the segment count is checked, so empty segments such as "a//b" pass here, though
        // Firestore rejects any path that contains them.
        if (path.isEmpty() || path.split("/", -1).length % 2 != 0) {
            throw new IllegalArgumentException("Not a document path: " + path);
        }
        this.path = path;
    }

    public String getId() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public String getPath() {
        return path;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(path + "/" + collectionPath);
    }

    public Task<DocumentSnapshot> get() {
        return FirebaseFirestore.complete(FirebaseFirestore.snapshot(path));
    }

    public Task<Void> set(Object data) {
        return FirebaseFirestore.write(Collections.singletonMap(path, WriteBatch.toData(data)));
    }

    public Task<Void> delete() {
        return FirebaseFirestore.write(Collections.singletonMap(path, null));
    }

    public ListenerRegistration addSnapshotListener(EventListener<DocumentSnapshot> listener) {
        return FirebaseFirestore.watch(path, listener);
    }
}
