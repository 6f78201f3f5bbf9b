/*
 * Injects a StreamingFragment2 from AppComponent. ScopedInjectorFactory creates this injector for
 * each fragment.
 */
package app.di;

import android.content.SharedPreferences;

import config.AdConfigHolder;
import app.presenter.DataManager;
import dagger.android.AndroidInjector;
import streaming.StreamingFragment2;

public final class StreamingFragmentMembersInjector implements AndroidInjector {
    public final AppComponent appComponent;

    public StreamingFragmentMembersInjector(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public void inject(Object o) {
        StreamingFragment2 instance = (StreamingFragment2) o;
        AppComponent appComponent = this.appComponent;
        // viewModelFactory is the only field written into the fragment. The later lines query
        // providers and run initSettings on the component.
        instance.viewModelFactory = appComponent.viewModelFactory.get();
        AdConfigHolder adConfigHolder = appComponent.adConfigHolder.get();
        SharedPreferences preferences = appComponent.preferences.get();
        AppComponent.initSettings(appComponent);
        DataManager dataManager = appComponent.dataManager.get();
        appComponent.commentConfig.get();
        appComponent.authState.get();
    }
}
