/*
 * Receives Appodeal's initialization-finished callback and takes no action on it; the list passed
 * in is not read.
 */
package moviedetails.listeners;

import com.appodeal.ads.initializing.ApdInitializationCallback;
import com.telsavo.ui.moviedetails.MovieDetailsActivity;

import java.util.List;

public final class AppodealInitListener implements ApdInitializationCallback
{
    public AppodealInitListener() {
    }
    
    @Override
    public final void onInitializationFinished(final List list) {
        final int requestCode = MovieDetailsActivity.REQUEST_CODE;
    }
}
