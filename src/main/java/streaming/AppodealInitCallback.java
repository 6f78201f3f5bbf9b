/*
 * Receives the end of Appodeal initialization and discards the list of errors it reports.
 */
package streaming;

import com.appodeal.ads.initializing.ApdInitializationCallback;

import java.util.List;

public final class AppodealInitCallback implements ApdInitializationCallback {
   @Override
   public final void onInitializationFinished(List errors) {
   }
}
