/** Stand-in for Facebook Login's LoginManager (com.facebook.android:facebook-login, not served). */
package com.facebook.login;

public class LoginManager {

    private static final LoginManager INSTANCE = new LoginManager();

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    /** No Facebook session is ever held here, so there is nothing to clear. */
    public void logOut() {
    }
}
