package app.presenter;

import app.ads3.AppConstants;

/**
 * The app's credentials for the backend: the key its settings are fetched with.
 */
public final class CredentialStore {

    public Credentials getCredentials() {
        return new Credentials(AppConstants.APP_KEY);
    }

    /** One set of credentials. */
    public static final class Credentials {
        public final String key;

        public Credentials(String key) {
            this.key = key;
        }
    }
}
