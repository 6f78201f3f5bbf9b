/*
 * Builds the injector for a SerieDetailsActivity. create casts the instance, so a different type
 * throws ClassCastException, and returns a new SerieDetailsMembersInjector that holds this same
 * component.
 */
package app.di;

import com.telsavo.ui.seriedetails.SerieDetailsActivity;

import dagger.android.AndroidInjector;

public final class SerieDetailsInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public SerieDetailsInjectorFactory(AppComponent component) {
        this.component = component;
    }

    @Override
    public final AndroidInjector create(Object instance) {
        // rejects a null instance
        ((SerieDetailsActivity) instance).getClass();
        return new SerieDetailsMembersInjector(component);
    }
}
