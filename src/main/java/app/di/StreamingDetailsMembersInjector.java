/*
 * Fills a StreamingetailsActivity's dependency fields from AppComponent's providers and static
 * helpers. It covers much the same set as the DetailsFragment injector.
 */
package app.di;

import android.content.SharedPreferences;

import com.telsavo.ui.streaming.StreamingetailsActivity;

import dagger.android.AndroidInjector;

public final class StreamingDetailsMembersInjector implements AndroidInjector {
    public final AppComponent appComponent;

    public StreamingDetailsMembersInjector(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public void inject(Object instance) {
        // An argument of another type throws ClassCastException before any field is set.
        StreamingetailsActivity activity = (StreamingetailsActivity) instance;
        AppComponent appComponent = this.appComponent;
        activity.viewModelFactory = appComponent.viewModelFactory.get();
        activity.preferences = appComponent.preferences.get();
        SharedPreferences.Editor editor = appComponent.editor.get();
        activity.adConfigHolder = appComponent.adConfigHolder.get();
        // As in the DetailsFragment injector, initSettings is invoked on the component right
        // before providePreferences supplies the settings field.
        AppComponent.initSettings(appComponent);
        activity.settings = AppComponent.providePreferences(appComponent);
        activity.dataManager = appComponent.dataManager.get();
        String baseUrl = appComponent.baseUrl.get();
        String apiKey = appComponent.apiKey.get();
        activity.commentConfig = appComponent.commentConfig.get();
        activity.authState = appComponent.authState.get();
        // mediaRepository and productFetcher come from static AppComponent helpers that take the
        // component, not from provider fields.
        activity.mediaRepository = AppComponent.mediaRepository(appComponent);
        activity.productFetcher = AppComponent.provideHelper(appComponent);
    }
}
