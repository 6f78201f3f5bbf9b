/*
 * Fills an EditProfileActivity. After the cast, three fields come from component providers and
 * profileRepository comes from a static AppComponent helper.
 */
package app.di;

import com.telsavo.ui.profile.EditProfileActivity;

import dagger.android.AndroidInjector;

public final class EditProfileMembersInjector implements AndroidInjector {
    public final AppComponent component;

    public EditProfileMembersInjector(AppComponent component) {
        this.component = component;
    }

    @Override
    public final void inject(Object instance) {
        EditProfileActivity typedInstance =(EditProfileActivity)instance;
        typedInstance.viewModelFactory = component.viewModelFactory.get();
        typedInstance.sessionManager = component.sessionManager.get();
        // provideHelper is called with this component on every inject; the value is not fetched
        // from a provider field.
        typedInstance.profileRepository = (AppComponent.provideHelper(component));
        typedInstance.avatarSource = component.commentConfig.get();
    }
}
