package api;

import javax.inject.Provider;

import ua.ApiClient;

/**
 * Static access to the app's backend client, for code that is not injected; the dependency graph
 * sets the provider when it is built.
 */
public final class ApiProvider {

    public static Provider<ApiClient> provider;

    private ApiProvider() {
    }

    public static ApiClient get() {
        return provider.get();
    }
}
