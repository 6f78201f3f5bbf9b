/*
 * Injects an EmbedActivity by casting the instance and setting its one field, sessionManager, from
 * the component's sessionManager provider. An instance that is not an EmbedActivity throws
 * ClassCastException.
 */
package app.di;

import com.telsavo.ui.player.activities.EmbedActivity;

import dagger.android.AndroidInjector;

public final class EmbedActivityMembersInjector implements AndroidInjector {
    public final AppComponent component;

    public EmbedActivityMembersInjector(AppComponent component) {
        this.component = component;
    }

    @Override
    public final void inject(Object instance) {
        EmbedActivity typedInstance =(EmbedActivity)instance;
        typedInstance.sessionManager = component.sessionManager.get();
    }
}
