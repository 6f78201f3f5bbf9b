package app.di;

import java.util.Objects;

import app.home.DetailsFragment;
import injector.Injector;

public final class DetailsFragmentInjectorFactory implements Injector.Factory {
    public final AppComponent appComponent;

    public DetailsFragmentInjectorFactory(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public Injector create(Object arg) {
        // The cast throws ClassCastException for anything but a DetailsFragment; requireNonNull
        // rejects null.
        Objects.requireNonNull((DetailsFragment) arg);
        return new DetailsFragmentMembersInjector(appComponent);
    }
}
