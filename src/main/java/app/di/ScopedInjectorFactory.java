/*
 * Produces member injectors for StreamingFragment2: create checks the argument and returns a
 * StreamingFragmentMembersInjector over the same AppComponent.
 */
package app.di;

import java.util.Objects;

import dagger.android.AndroidInjector;
import streaming.StreamingFragment2;

public final class ScopedInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent appComponent;

    public ScopedInjectorFactory(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public AndroidInjector create(Object arg) {
        // A wrong type throws ClassCastException, and null throws NullPointerException.
        Objects.requireNonNull((StreamingFragment2) arg);
        return new StreamingFragmentMembersInjector(appComponent);
    }
}
