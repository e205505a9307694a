// Stand-in for Cloud Firestore's ListenerRegistration (not served by the registries).
package com.google.firebase.firestore;

public interface ListenerRegistration {
    void remove();
}
