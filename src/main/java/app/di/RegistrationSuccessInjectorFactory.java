/*
 * Supplies injection for a RegistrationSucess instance. create casts the instance, which throws
 * ClassCastException for any other type, and then builds a new RegistrationSuccessMembersInjector
 * that shares this factory's component.
 */
package app.di;

import com.telsavo.ui.register.RegistrationSucess;

import dagger.android.AndroidInjector;

public final class RegistrationSuccessInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public RegistrationSuccessInjectorFactory(AppComponent component) {
        this.component = component;
    }

    @Override
    public final AndroidInjector create(Object instance) {
        // rejects a null instance
        ((RegistrationSucess) instance).getClass();
        return new RegistrationSuccessMembersInjector(component);
    }
}
