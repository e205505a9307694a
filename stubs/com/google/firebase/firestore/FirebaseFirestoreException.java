// Stand-in for Cloud Firestore's FirebaseFirestoreException (not served by the registries).
package com.google.firebase.firestore;

public class FirebaseFirestoreException extends Exception {
    public enum Code { UNAVAILABLE, NOT_FOUND, INVALID_ARGUMENT }

    private final Code code;

    public FirebaseFirestoreException(String message, Code code) {
        super(message);
        this.code = code;
    }

    public Code getCode() {
        return code;
    }
}
