/*
 * Turns an EpisodesFragment into its injector. create casts the instance, so a different type
 * throws ClassCastException, and returns a fresh ChannelMembersInjector over the same component.
 */
package app.di;

import app.ui.listeners.EpisodesFragment;

import dagger.android.AndroidInjector;

public final class ChannelInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public ChannelInjectorFactory(AppComponent component) {
        this.component = component;
    }

    @Override
    public final AndroidInjector create(Object instance) {
        // rejects a null instance
        ((EpisodesFragment) instance).getClass();
        return new ChannelMembersInjector(component);
    }
}
