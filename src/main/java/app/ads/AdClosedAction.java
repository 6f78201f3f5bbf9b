/*
 * Runs the episode action that was put off until an Appnext ad closes, so playback or link loading
 * starts only once the ad is gone. Each constructor fixes the mode. Mode 0 keeps an EpisodeAdapter
 * holder, an Episode3 and a type string. Mode 1 keeps an EpisodeAdapter2 holder, an Episode and a
 * Context. onAdClosed casts the shared Object fields back according to the mode.
 */
package app.ads;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.appnext.core.callbacks.OnAdClosed;

import app.ads2.EpisodeAdapter2;
import series.Episode;
import app.episodes.Episode3;

public final class AdClosedAction implements OnAdClosed {
    // 0: episode adapter holder, otherwise: episodes adapter holder
    public final int mode;
    public final RecyclerView.ViewHolder holder;
    /**
     * payload and extra hold different types in each mode: String and Episode3 in mode 0, Episode
     * and Context in mode 1. The casts in onAdClosed only work when mode matches the constructor
     * that was used.
     */
    public final Object payload;
    public final int position;
    public final Object extra;

    public AdClosedAction(int position, Context extra, Episode payload, EpisodeAdapter2.ModelHolder holder) {
        mode = 1;
        this.holder = holder;
        this.payload = payload;
        this.position = position;
        this.extra = extra;
    }

    public AdClosedAction(int position, Episode3 extra, EpisodeAdapter.EpisodeViewHolder holder, String payload) {
        mode = 0;
        this.holder = holder;
        this.payload = payload;
        this.extra = extra;
        this.position = position;
    }

    @Override
    public final void onAdClosed() {
        RecyclerView.ViewHolder holder = this.holder;
        Object payload = this.payload;
        int position = this.position;
        Object extra = this.extra;

        switch (mode) {
            case 0:
                // Only the exact, case-sensitive "serie" opens the item through onItemClick with
                // the stored position, and any other type string loads links instead. For example,
                // "movie" calls loadLinks(extra).
                if (((String) payload).equals("serie")) {
                    ((EpisodeAdapter.EpisodeViewHolder) holder).onItemClick((Episode3) extra, position);
                } else {
                    ((EpisodeAdapter.EpisodeViewHolder) holder).loadLinks((Episode3) extra);
                }
                return;
            default:
                ((EpisodeAdapter2.ModelHolder) holder).playEpisode((Episode) payload, position, (Context) extra);
                return;
        }
    }
}
