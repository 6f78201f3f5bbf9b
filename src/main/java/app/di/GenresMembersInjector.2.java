package app.di;

import config.AdConfigHolder;
import app.genres.GenresFragment;
import dagger.android.AndroidInjector;

public final class GenresMembersInjector implements AndroidInjector {
    public final AppComponent appComponent;

    public GenresMembersInjector(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public void inject(Object instance) {
        GenresFragment fragment = (GenresFragment) instance;
        AppComponent appComponent = this.appComponent;
        // initSettings runs on the component before the adConfigHolder lookup; adConfigHolder is
        // the only field set.
        AppComponent.initSettings(appComponent);
        AdConfigHolder adConfigHolder = appComponent.adConfigHolder.get();
        fragment.adConfigHolder = adConfigHolder;
    }
}
