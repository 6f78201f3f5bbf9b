/*
 * Creates the injector for a SettingsActivity. create casts the instance, which throws
 * ClassCastException on other types, and returns a new SettingsMembersInjector that shares this
 * component.
 */
package app.di;

import com.telsavo.ui.settings.SettingsActivity;

import dagger.android.AndroidInjector;

public final class SettingsInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public SettingsInjectorFactory(AppComponent component) {
        this.component = component;
    }

    @Override
    public final AndroidInjector create(Object instance) {
        // rejects a null instance
        ((SettingsActivity) instance).getClass();
        return new SettingsMembersInjector(component);
    }
}
