/*
 * Fills an EpisodeDetailsActivity. inject casts the instance, then sets six fields in turn, each
 * from a get call on the component provider of the same name.
 */
package app.di;

import com.telsavo.ui.seriedetails.EpisodeDetailsActivity;

import dagger.android.AndroidInjector;

public final class EpisodeDetailsMembersInjector implements AndroidInjector {
    public final AppComponent component;

    public EpisodeDetailsMembersInjector(AppComponent component) {
        this.component = component;
    }

    @Override
    public final void inject(Object instance) {
        EpisodeDetailsActivity typedInstance =(EpisodeDetailsActivity)instance;
        // If any get call throws, the fields assigned after it stay unset, because the assignments
        // run strictly in this order.
        typedInstance.adConfig = component.adConfig.get();
        typedInstance.userSettings = component.userSettings.get();
        typedInstance.sessionManager = component.sessionManager.get();
        typedInstance.commentConfig = component.commentConfig.get();
        typedInstance.sessionStore = component.sessionStore.get();
        typedInstance.dataManager = component.dataManager.get();
    }
}
