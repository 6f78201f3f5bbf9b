/*
 * Injects a QueryHolder. inject casts the instance, which throws ClassCastException for other
 * types, and sets dataManager and then sessionManager from the component providers of those names.
 */
package app.di;

import app.query.QueryHolder;

import dagger.android.AndroidInjector;

public final class QueryMembersInjector implements AndroidInjector {
    public final AppComponent component;

    public QueryMembersInjector(AppComponent component) {
        this.component = component;
    }

    @Override
    public final void inject(Object instance) {
        QueryHolder typedInstance =(QueryHolder)instance;
        typedInstance.dataManager = component.dataManager.get();
        typedInstance.sessionManager = component.sessionManager.get();
    }
}
