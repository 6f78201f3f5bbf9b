/*
 * Injects a RegistrationSucess instance. Its one field, dataManager, is filled from the
 * component's sessionManager provider, not from dataManager, and instances of other types fail the
 * cast.
 */
package app.di;

import com.telsavo.ui.register.RegistrationSucess;

import dagger.android.AndroidInjector;

public final class RegistrationSuccessMembersInjector implements AndroidInjector {
    public final AppComponent component;

    public RegistrationSuccessMembersInjector(AppComponent component) {
        this.component = component;
    }

    @Override
    public final void inject(Object instance) {
        RegistrationSucess typedInstance =(RegistrationSucess)instance;
        typedInstance.dataManager = component.sessionManager.get();
    }
}
