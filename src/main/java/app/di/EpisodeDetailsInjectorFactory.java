/*
 * Supplies injection for an EpisodeDetailsActivity. create first casts the instance, which throws
 * ClassCastException for other types, then builds a new EpisodeDetailsMembersInjector that shares
 * this factory's component.
 */
package app.di;

import com.telsavo.ui.seriedetails.EpisodeDetailsActivity;

import dagger.android.AndroidInjector;

public final class EpisodeDetailsInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public EpisodeDetailsInjectorFactory(AppComponent component) {
        this.component = component;
    }

    @Override
    public final AndroidInjector create(Object instance) {
        // rejects a null instance
        ((EpisodeDetailsActivity) instance).getClass();
        return new EpisodeDetailsMembersInjector(component);
    }
}
