/*
 * Builds the injector for a PasswordForget instance. create casts it, which fails with
 * ClassCastException on other types, then returns a new PasswordForgetMembersInjector that uses
 * this component.
 */
package app.di;

import com.telsavo.ui.login.PasswordForget;

import dagger.android.AndroidInjector;

public final class PasswordForgetInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public PasswordForgetInjectorFactory(AppComponent component) {
        this.component = component;
    }

    @Override
    public final AndroidInjector create(Object instance) {
        // rejects a null instance
        ((PasswordForget) instance).getClass();
        return new PasswordForgetMembersInjector(component);
    }
}
