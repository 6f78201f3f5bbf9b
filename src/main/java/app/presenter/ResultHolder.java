package app.presenter;

import ua.ApiClient;
import config.AdConfigHolder;

/**
 * Holds injected API clients and preferences; all fields are public and mutable.
 */
public final class ResultHolder {

    public ResultHolder(ApiClient api) {
        this.api = api;
        this.repository = api;
    }
    public AdConfigHolder preferences;
    public ApiClient api;
    public ApiClient userApi;
    public ApiClient logApi;
    /** The backend the splash screen loads the settings and link info from. */
    public ApiClient repository;
    public final CredentialStore credentialStore = new CredentialStore();
}
