/** Stand-in for Firebase Auth's FirebaseAuth (com.google.firebase:firebase-auth, not served). */
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public class FirebaseAuth {

    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    /** The last sign-in; it stays pending until a test completes it. */
    public TaskCompletionSource<AuthResult> signIn;

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public Task<AuthResult> signInWithCredential(PhoneAuthCredential credential) {
        signIn = new TaskCompletionSource<>();
        return signIn.getTask();
    }
}
