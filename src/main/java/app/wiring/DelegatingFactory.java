/*
 * Implements OkHttp Call.Factory by fetching the real factory from an injected Provider on every
 * newCall and handing the request to it. The underlying factory is therefore not requested until a
 * call is made.
 */
package app.wiring;

import okhttp3.Call;
import okhttp3.Request;

public final class DelegatingFactory implements Call.Factory {
    public final javax.inject.Provider provider;

    public DelegatingFactory(javax.inject.Provider provider) {
        this.provider = provider;
    }

    @Override
    public Call newCall(Request request) {
        return ((Call.Factory) provider.get()).newCall(request);
    }
}
