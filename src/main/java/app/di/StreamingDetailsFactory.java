package app.di;

import com.telsavo.ui.streaming.StreamingetailsActivity;

import java.util.Objects;

import injector.Injector;

public final class StreamingDetailsFactory implements Injector.Factory {
    public final AppComponent appComponent;

    public StreamingDetailsFactory(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public Injector create(Object arg) {
        // The cast throws ClassCastException for anything but a StreamingetailsActivity;
        // requireNonNull rejects null.
        Objects.requireNonNull((StreamingetailsActivity) arg);
        return new StreamingDetailsMembersInjector(appComponent);
    }
}
