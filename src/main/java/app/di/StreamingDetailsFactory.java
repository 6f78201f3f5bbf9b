/*
 * Produces member injectors for StreamingetailsActivity: create checks the argument and returns a
 * StreamingDetailsMembersInjector bound to this AppComponent.
 */
package app.di;

import com.telsavo.ui.streaming.StreamingetailsActivity;

import java.util.Objects;

import dagger.android.AndroidInjector;

public final class StreamingDetailsFactory implements AndroidInjector.Factory {
    public final AppComponent appComponent;

    public StreamingDetailsFactory(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public AndroidInjector create(Object arg) {
        // A wrong type throws ClassCastException, and null throws NullPointerException. The
        // activity is not stored.
        Objects.requireNonNull((StreamingetailsActivity) arg);
        return new StreamingDetailsMembersInjector(appComponent);
    }
}
