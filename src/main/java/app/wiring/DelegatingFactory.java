package app.wiring;

import http.HttpCall;
import http.HttpRequest;

public final class DelegatingFactory implements HttpCall.Factory {
    public final inject.InstanceProvider provider;

    public DelegatingFactory(inject.InstanceProvider provider) {
        this.provider = provider;
    }

    @Override
    public HttpCall newCall(HttpRequest request) {
        // Asks the provider on every call, so each call may get a fresh client. The provider's
        // result must implement HttpCall.Factory.
        return ((HttpCall.Factory) provider.get()).newCall(request);
    }
}
