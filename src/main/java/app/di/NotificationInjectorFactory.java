/*
 * Creates the injector for the NotificationManager class imported here. create casts the instance,
 * so other types throw ClassCastException, and returns a new NotificationMembersInjector holding
 * this component.
 */
package app.di;

import com.telsavo.ui.notifications.NotificationManager;

import dagger.android.AndroidInjector;

public final class NotificationInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public NotificationInjectorFactory(AppComponent component) {
        this.component = component;
    }

    @Override
    public final AndroidInjector create(Object instance) {
        // rejects a null instance
        ((NotificationManager) instance).getClass();
        return new NotificationMembersInjector(component);
    }
}
