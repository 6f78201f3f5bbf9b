/*
 * Injects an EasyPlexMainPlayer with its full set of dependencies. inject casts the instance,
 * assigns twenty-six fields with one provider get call each, and sets mediaRepository through a
 * static AppComponent call. Several fields share one provider, so a single source may feed more
 * than one field.
 */
package app.di;

import com.telsavo.ui.player.activities.EasyPlexMainPlayer;

import dagger.android.AndroidInjector;

public final class PlayerMembersInjector implements AndroidInjector {
    public final AppComponent component;

    public PlayerMembersInjector(AppComponent component) {
        this.component = component;
    }

    @Override
    public final void inject(Object instance) {
        EasyPlexMainPlayer typedInstance =(EasyPlexMainPlayer)instance;
        typedInstance.viewModelFactory = component.viewModelFactory.get();
        typedInstance.apiService = component.dataManager.get();
        typedInstance.isTvDevice = component.isTvDevice.get();
        // preferences and commentConfig both read the commentConfig provider, through two separate
        // get calls.
        typedInstance.preferences = component.commentConfig.get();
        typedInstance.commentConfig = component.commentConfig.get();
        typedInstance.cacheStore = component.cacheStore.get();
        typedInstance.sessionManager = component.sessionManager.get();
        String apiKey = component.apiKey.get();
        String baseUrl = component.baseUrl.get();
        typedInstance.settings = component.settings.get();
        typedInstance.movieRepository = component.movieRepository.get();
        typedInstance.serieRepository = component.serieRepository.get();
        typedInstance.episodeRepository = component.episodeRepository.get();
        typedInstance.genreRepository = component.genreRepository.get();
        typedInstance.castRepository = component.castRepository.get();
        typedInstance.trailerRepository = component.trailerRepository.get();
        typedInstance.reviewRepository = component.reviewRepository.get();
        typedInstance.commentRepository = component.commentRepository.get();
        typedInstance.downloadRepository = component.downloadRepository.get();
        typedInstance.streamRepository = component.streamRepository.get();
        typedInstance.sessionStore = component.sessionStore.get();
        typedInstance.prefsEditor = component.prefsEditor.get();
        typedInstance.loginViewModel = component.loginViewModel.get();
        // dataManager here, apiService above and repository below all come from the dataManager
        // provider, each through its own get call.
        typedInstance.dataManager = component.dataManager.get();
        typedInstance.itemRepository = component.itemRepository.get();
        typedInstance.repository = component.dataManager.get();
        // session and skipController both read authState, each through its own get call.
        typedInstance.session = component.authState.get();
        typedInstance.skipController = component.authState.get();
        // mediaRepository is produced by a static AppComponent method that takes this component,
        // not by a provider field.
        typedInstance.mediaRepository = AppComponent.mediaRepository(component);
    }
}
