/*
 * Serves injection for the NotificationManager class imported here, which
 * NotificationInjectorFactory pairs with this injector. inject casts the instance and reads two
 * component providers.
 */
package app.di;

import com.telsavo.ui.notifications.NotificationManager;

import app.presenter.ItemRepository;

import dagger.android.AndroidInjector;

/**
 * Fills the settings and repository fields of the app's NotificationManager class.
 */
public final class NotificationMembersInjector implements AndroidInjector {
    public final AppComponent component;

    public NotificationMembersInjector(AppComponent component) {
        this.component = component;
    }

    @Override
    public final void inject(Object instance) {
        NotificationManager typedInstance =(NotificationManager)instance;
        typedInstance.settings = component.sessionManager.get();
        // The repository is fetched into a local and then stored; if this get throws, settings has
        // already been set.
        ItemRepository repository = component.itemRepository.get();
        typedInstance.repository = repository;
    }
}
