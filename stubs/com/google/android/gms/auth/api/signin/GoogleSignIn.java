/** Stand-in for Google Sign-In's GoogleSignIn (com.google.android.gms:play-services-auth, not served). */
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class GoogleSignIn {

    /** The account the sign-in answers with; none unless a test sets one. */
    public static GoogleSignInAccount account;

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        return account != null ? Tasks.forResult(account) : Tasks.forException(new IllegalStateException("no Google account"));
    }
}
