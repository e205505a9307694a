// Stand-in for Firebase Auth's FirebaseAuth (not served by the registries): phone-number sign-in without SMS, kept in memory.
package com.google.firebase.auth;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;

public class FirebaseAuth {
    public interface AuthStateListener {
        void onAuthStateChanged(@NonNull FirebaseAuth auth);
    }

    private static final FirebaseAuth INSTANCE = new FirebaseAuth();
    private static final String CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    private final Random random = new SecureRandom();
    private final Map<String, String> uidsByDigits = new HashMap<>();
    private final List<AuthStateListener> listeners = new CopyOnWriteArrayList<>();
    private volatile FirebaseUser currentUser;

    private FirebaseAuth() {
    }

    /**
     * Here no setup is needed, whereas the real FirebaseAuth.getInstance throws
     * IllegalStateException when no default FirebaseApp has been initialized.
     */
    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    @Nullable
    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public void signOut() {
        currentUser = null;
        for (AuthStateListener l : listeners) announce(l);
    }

    public void addAuthStateListener(@NonNull AuthStateListener listener) {
        listeners.add(listener);
        announce(listener);
    }

    public void removeAuthStateListener(@NonNull AuthStateListener listener) {
        listeners.remove(listener);
    }

    // Signs in at once; same digits, same uid for the life of the process.
    public Task<FirebaseUser> signInWithPhoneNumber(String phoneNumber) {
        TaskCompletionSource<FirebaseUser> source = new TaskCompletionSource<>();
        String digits = phoneNumber == null ? "" : phoneNumber.replaceAll("[^0-9]", "");
        if (digits.length() < 10) {
            post(() -> source.setException(new IllegalArgumentException("Invalid phone number: " + phoneNumber)));
            return source.getTask();
        }
        FirebaseUser user;
        synchronized (this) {
            String uid = uidsByDigits.get(digits);
            if (uid == null) {
                StringBuilder b = new StringBuilder();
                for (int i = 0; i < 28; i++) b.append(CHARS.charAt(random.nextInt(CHARS.length())));
                uid = b.toString();
                uidsByDigits.put(digits, uid);
            }
            user = new FirebaseUser(uid, phoneNumber);
        }
        currentUser = user;
        for (AuthStateListener l : listeners) announce(l);
        post(() -> source.setResult(user));
        return source.getTask();
    }

    private void announce(AuthStateListener listener) {
        post(() -> {
            if (listeners.contains(listener)) listener.onAuthStateChanged(this);
        });
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
