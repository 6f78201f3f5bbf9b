/*
 * Produces member injectors for a DetailsFragment: create checks the argument and returns a
 * DetailsFragmentMembersInjector bound to the same AppComponent.
 */
package app.di;

import java.util.Objects;

import app.home.DetailsFragment;
import dagger.android.AndroidInjector;

public final class DetailsFragmentInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent appComponent;

    public DetailsFragmentInjectorFactory(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public AndroidInjector create(Object arg) {
        // A non-DetailsFragment argument throws ClassCastException here; a null argument passes
        // the cast and then throws NullPointerException. The fragment itself is not kept.
        Objects.requireNonNull((DetailsFragment) arg);
        return new DetailsFragmentMembersInjector(appComponent);
    }
}
