/*
 * Sets a listener's data manager and ad config holder from AppComponent's providers whenever
 * inject is called.
 */
package app.di;

import dagger.android.AndroidInjector;
import listeners.ListenerBase;
import listeners.ListenerImpl;

public final class ListenerMembersInjector implements AndroidInjector {
    public final AppComponent appComponent;

    public ListenerMembersInjector(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public void inject(Object instance) {
        // Only a ListenerImpl or one of its subclasses passes this cast; any other ListenerBase
        // subtype throws ClassCastException. The fields are written through the ListenerBase type.
        ListenerBase listener = (ListenerImpl) instance;
        AppComponent appComponent = this.appComponent;
        listener.dataManager = appComponent.dataManager.get();
        listener.adConfigHolder = appComponent.adConfigHolder.get();
    }
}
