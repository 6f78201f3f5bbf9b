/*
 * Fills a PasswordForget instance. preferences comes from the component's createPreferences
 * method, and three more fields come from the sessionStore, sessionManager and viewModelFactory
 * providers, in that order.
 */
package app.di;

import android.content.SharedPreferences;

import com.telsavo.ui.login.PasswordForget;

import dagger.android.AndroidInjector;

public final class PasswordForgetMembersInjector implements AndroidInjector {
    public final AppComponent component;

    public PasswordForgetMembersInjector(AppComponent component) {
        this.component = component;
    }

    @Override
    public final void inject(Object instance) {
        PasswordForget typedInstance =(PasswordForget)instance;
        // createPreferences is an instance method on the component; it is called afresh on each
        // inject rather than read through a provider.
        typedInstance.preferences = (component.createPreferences());
        SharedPreferences.Editor prefsEditor = component.prefsEditor.get();
        typedInstance.sessionStore = component.sessionStore.get();
        typedInstance.sessionManager = component.sessionManager.get();
        typedInstance.viewModelFactory = component.viewModelFactory.get();
    }
}
