/*
 * Runs once Appodeal finishes initializing. The type given at construction chooses which class to
 * touch: 0 selects BaseActivity, 1 selects DownloadController.ViewHolder, and any other value
 * selects FavouritesAdapter.ViewHolder.
 */
package ads;

import com.appodeal.ads.initializing.ApdInitializationCallback;
import com.telsavo.ui.base.BaseActivity;

import app.ads.DownloadController;

import app.search.FavouritesAdapter;

import java.util.List;

public final class InitCallback implements ApdInitializationCallback {
    public final int type;

    public InitCallback(int i) {
        this.type = i;
    }

    @Override // com.appodeal.ads.initializing.ApdInitializationCallback
    public final void onInitializationFinished(List list) {
        // Each case only reads a static field so that the owning class gets initialized.
        switch (this.type) {
            case 0: {
                int classInit = BaseActivity.CLASS_INIT;
                return;
            }
            case 1: {
                int classInit = DownloadController.ViewHolder.CLASS_INIT;
                return;
            }
            default: {
                int classInit = FavouritesAdapter.ViewHolder.CLASS_INIT;
                return;
            }
        }
    }
}
