// Stand-in for Cloud Firestore's WriteBatch (not served by the registries): writes applied to the in-memory store at once.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;

import java.util.LinkedHashMap;
import java.util.Map;

public class WriteBatch {
    private final Map<String, Map<String, Object>> changes = new LinkedHashMap<>();

    WriteBatch() {
    }

    public WriteBatch set(DocumentReference ref, Object data) {
        changes.put(ref.getPath(), toData(data));
        return this;
    }

    public WriteBatch delete(DocumentReference ref) {
        changes.put(ref.getPath(), null);
        return this;
    }

    /**
     * The SDK rejects any use of a batch after commit; this stub lets it be reused and committed
     * again.
     */
    public Task<Void> commit() {
        return FirebaseFirestore.write(changes);
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> toData(Object data) {
        Object stored = data == null ? null : Mapper.toStore(data);
        if (!(stored instanceof Map)) throw new IllegalArgumentException("Document data must be a Map or a bean");
        return (Map<String, Object>) stored;
    }
}
