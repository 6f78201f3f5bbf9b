/*
 * Handles a choice in a quality dialog for an EpisodeAdapter row. The clicked index picks a source
 * from the episode's source list, so the dialog items must follow source order. Player type 1
 * opens the link in EmbedActivity. Dialog type 1 resolves it with LinkDialogBuilder and hands the
 * result to QualityFetchCallback. Anything else plays it through the holder's play method.
 */
package app.ads2;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.telsavo.ui.player.activities.EmbedActivity;
import app.ui.listeners.ComponentHelper;
import resolver.LinkDialogBuilder;
import series.Episode;
import app.ads3.AppConstants;

public final class QualityChoiceListener2 implements DialogInterface.OnClickListener {
    public final EpisodeAdapter.EpisodeHolder qualityListener;
    public final Episode episode;
    public final Context context;
    public final int position;

    public QualityChoiceListener2(int position, Context context, Episode episode, EpisodeAdapter.EpisodeHolder qualityListener) {
        this.qualityListener = qualityListener;
        this.episode = episode;
        this.context = context;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        int position = this.position;
        EpisodeAdapter.EpisodeHolder qualityListener = this.qualityListener;
        Episode episode = this.episode;
        // Index i is used directly in getSources(), so an index past the list end throws.
        if (episode.getSources().get(i).getPlayerType() == 1) {
            String link = episode.getSources().get(i).getLink();
            Intent intent = new Intent(qualityListener.outer.context, EmbedActivity.class);
            intent.putExtra("link", link);
            qualityListener.outer.context.startActivity(intent);
        } else if (episode.getSources().get(i).getDialogType() == 1) {
            Context context = this.context;
            LinkDialogBuilder clickHandler = new LinkDialogBuilder(context);
            // baseUrl and userAgent are static on LinkDialogBuilder, so they persist for later
            // dialogs. baseUrl is replaced only when config has one and hasNoItems is false.
            if (qualityListener.outer.configProvider.getConfig().getBaseUrl() != null && !ComponentHelper.hasNoItems(qualityListener.outer.configProvider))
                LinkDialogBuilder.baseUrl = qualityListener.outer.configProvider.getConfig().getBaseUrl();
            LinkDialogBuilder.userAgent = AppConstants.USER_AGENT;
            // The callback receives the chosen index i along with the holder, context, episode and
            // position.
            clickHandler.listener = new QualityFetchCallback(qualityListener, context, episode, position, i);
            clickHandler.show(episode.getSources().get(i).getLink());
        } else {
            String link = episode.getSources().get(i).getLink();
            // Passes both the chosen source object and its link to the holder.
            qualityListener.play(position, episode, episode.getSources().get(i), link);
        }
    }
}
