package app.di;

import java.util.Objects;

import app.genres.GenresFragment;
import dagger.android.AndroidInjector;

public final class GenresInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent appComponent;

    public GenresInjectorFactory(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public AndroidInjector create(Object arg) {
        // The cast throws ClassCastException for anything but a GenresFragment; requireNonNull
        // rejects null.
        Objects.requireNonNull((GenresFragment) arg);
        return new GenresMembersInjector(appComponent);
    }
}
