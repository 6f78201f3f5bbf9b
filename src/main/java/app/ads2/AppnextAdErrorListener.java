/*
 * Handles Appnext ad errors by branching on the type given at construction: 0 reads
 * EpisodeAdapter.EpisodeHolder's view-type constant, and any other value reads
 * EpisodePlayerLoader.MovieViewHolder's.
 */
package app.ads2;

import com.appnext.core.callbacks.OnAdError;

public final class AppnextAdErrorListener implements OnAdError {
    public final int type;

    public AppnextAdErrorListener(int i) {
        this.type = i;
    }

    @Override
    public void adError(String error) {
        switch (type) {
            case 0:
                int i = EpisodeAdapter.EpisodeHolder.VIEW_TYPE;
                break;
            default:
                int i2 = EpisodePlayerLoader.MovieViewHolder.VIEW_TYPE;
                break;
        }
    }
}
