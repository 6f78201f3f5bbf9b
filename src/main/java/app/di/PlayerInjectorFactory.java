/*
 * Creates the injector for an EasyPlexMainPlayer. create casts the instance, which throws
 * ClassCastException for any other type, then returns a new PlayerMembersInjector that shares this
 * component.
 */
package app.di;

import com.telsavo.ui.player.activities.EasyPlexMainPlayer;

import dagger.android.AndroidInjector;

public final class PlayerInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public PlayerInjectorFactory(AppComponent component) {
        this.component = component;
    }

    @Override
    public final AndroidInjector create(Object instance) {
        // rejects a null instance
        ((EasyPlexMainPlayer) instance).getClass();
        return new PlayerMembersInjector(component);
    }
}
