/** Stand-in for Google Sign-In's GoogleSignInAccount (com.google.android.gms:play-services-auth, not served). */
package com.google.android.gms.auth.api.signin;

import android.net.Uri;

/**
 * Unlike in Play services, an account here is built with a public constructor.
 */
public class GoogleSignInAccount {

    private final String idToken;
    private final String email;
    private final String displayName;
    private final Uri photoUrl;

    public GoogleSignInAccount(String idToken, String email, String displayName, Uri photoUrl) {
        this.idToken = idToken;
        this.email = email;
        this.displayName = displayName;
        this.photoUrl = photoUrl;
    }

    public String getIdToken() {
        return idToken;
    }

    public String getEmail() {
        return email;
    }

    public String getDisplayName() {
        return displayName;
    }

    public Uri getPhotoUrl() {
        return photoUrl;
    }
}
