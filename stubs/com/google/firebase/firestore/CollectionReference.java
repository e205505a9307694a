// Stand-in for Cloud Firestore's CollectionReference (not served by the registries): a collection path in the in-memory store.
package com.google.firebase.firestore;

import java.security.SecureRandom;
import java.util.Collections;
import java.util.Random;

public class CollectionReference extends Query {
    private static final String CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    private static final Random RANDOM = new SecureRandom();

    CollectionReference(String path) {
        super(path, Collections.emptyList(), Collections.emptyList(), -1);
        if (path.isEmpty() || path.split("/", -1).length % 2 == 0) {
            throw new IllegalArgumentException("Not a collection path: " + path);
        }
    }

    public DocumentReference document() {
        StringBuilder id = new StringBuilder();
        for (int i = 0; i < 20; i++) id.append(CHARS.charAt(RANDOM.nextInt(CHARS.length())));
        return document(id.toString());
    }

    /**
     * A null id gives a path ending in "null" here, while Firestore throws rather than accept a
     * null document path.
     */
    public DocumentReference document(String id) {
        return new DocumentReference(path + "/" + id);
    }

    public String getId() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public String getPath() {
        return path;
    }
}
