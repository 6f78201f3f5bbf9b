/*
 * Creates the injector for an EmbedActivity. create casts the instance, so a wrong type throws
 * ClassCastException, and returns a new EmbedActivityMembersInjector that keeps this factory's
 * component.
 */
package app.di;

import com.telsavo.ui.player.activities.EmbedActivity;

import dagger.android.AndroidInjector;

public final class EmbedActivityInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public EmbedActivityInjectorFactory(AppComponent component) {
        this.component = component;
    }

    @Override
    public final AndroidInjector create(Object instance) {
        // rejects a null instance
        ((EmbedActivity) instance).getClass();
        return new EmbedActivityMembersInjector(component);
    }
}
