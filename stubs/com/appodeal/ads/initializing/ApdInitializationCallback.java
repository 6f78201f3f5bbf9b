/** Stand-in for Appodeal's ApdInitializationCallback (com.appodeal.ads.sdk:core, not served). */
package com.appodeal.ads.initializing;

import java.util.List;

public interface ApdInitializationCallback {
    void onInitializationFinished(List<?> errors);
}
