/*
 * Receives Appodeal's initialization-finished notice. The kind selects a branch, and each branch
 * only reads one static constant into a local without acting on the errors list.
 */
package app.ui.listeners;

import app.ads2.EpisodeAdapter2;

import com.appodeal.ads.initializing.ApdInitializationCallback;
import com.telsavo.ui.animes.AnimeDetailsActivity;

import java.util.List;

public final class InitializationCallback
  implements ApdInitializationCallback
{
    public final int kind;

    public InitializationCallback(int kind) {
        this.kind = kind;
    }

  @Override
    public void onInitializationFinished(List errors) {
        switch (kind) {
            case 0:
                final int ANIME_ID = AnimeDetailsActivity.ANIME_ID;
                break;
            default:
                final int VALUE = EpisodeAdapter2.ModelHolder.TYPE_EPISODE;
        }
    }
}
