/*
 * Serves EditProfileActivity injection. create casts the given instance, which throws
 * ClassCastException for any other type, then returns a new EditProfileMembersInjector that holds
 * this same component.
 */
package app.di;

import com.telsavo.ui.profile.EditProfileActivity;

import dagger.android.AndroidInjector;

public final class EditProfileInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public EditProfileInjectorFactory(AppComponent component) {
        this.component = component;
    }

    @Override
    public final AndroidInjector create(Object instance) {
        // rejects a null instance
        ((EditProfileActivity) instance).getClass();
        return new EditProfileMembersInjector(component);
    }
}
