// Stand-in for Cloud Firestore's QueryDocumentSnapshot (not served by the registries): a query result document, which always exists.
package com.google.firebase.firestore;

import java.util.Map;

public class QueryDocumentSnapshot extends DocumentSnapshot {
    QueryDocumentSnapshot(DocumentReference ref, Map<String, Object> data) {
        super(ref, data);
    }
}
