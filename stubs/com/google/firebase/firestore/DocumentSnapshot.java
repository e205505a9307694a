// Stand-in for Cloud Firestore's DocumentSnapshot (not served by the registries): a copy of one document taken at read time.
package com.google.firebase.firestore;

import androidx.annotation.Nullable;

import java.util.Map;

public class DocumentSnapshot {
    private final DocumentReference ref;
    private final Map<String, Object> data;

    DocumentSnapshot(DocumentReference ref, @Nullable Map<String, Object> data) {
        this.ref = ref;
        this.data = data;
    }

    public String getId() {
        return ref.getId();
    }

    public DocumentReference getReference() {
        return ref;
    }

    public boolean exists() {
        return data != null;
    }

    @Nullable
    public <T> T toObject(Class<T> type) {
        return data == null ? null : Mapper.toBean(data, type);
    }

    @Nullable
    public Object get(String field) {
        Object value = data == null ? null : Mapper.field(data, field);
        return value == Mapper.MISSING ? null : Mapper.toStore(value);
    }

    @Nullable
    public String getString(String field) {
        // A value that is not a String fails this cast with ClassCastException, while Firestore
        // throws a RuntimeException whose message names the field.
        return (String) get(field);
    }

    @Nullable
    public Long getLong(String field) {
        Object value = get(field);
        return value == null ? null : ((Number) value).longValue();
    }

    @Nullable
    public Map<String, Object> getData() {
        return data == null ? null : Mapper.copyMap(data);
    }
}
