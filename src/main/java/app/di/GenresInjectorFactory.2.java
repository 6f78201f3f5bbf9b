package app.di;

import java.util.Objects;

import genres.GenresFragment;
import injector.Injector;

public final class GenresInjectorFactory implements Injector.Factory {
    public final AppComponent appComponent;

    public GenresInjectorFactory(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public Injector create(Object arg) {
        // The cast throws ClassCastException for anything but a GenresFragment; requireNonNull
        // rejects null.
        Objects.requireNonNull((GenresFragment) arg);
        return new GenresMembersInjector(appComponent);
    }
}
