/*
 * Starts playback of one video of an episode when its entry is tapped. It looks up the video at
 * the stored position in the episode's video list and passes that video, its language and the
 * season index to the view holder's playInPlayer. It then hides the dialog that offered the
 * choice.
 */
package app.episodes;

import android.app.Dialog;
import android.view.View;

import series.Episode;
import app.episode.Episode2;

public final class EpisodeClickListener implements View.OnClickListener {
    public final EpisodeAdapter.EpisodeViewHolder callback;
    public final Episode serie;
    public final int seasonIndex;
    public final int position;
    public final Dialog dialog;

    public EpisodeClickListener(int seasonIndex, int position, Dialog dialog, Episode serie, EpisodeAdapter.EpisodeViewHolder callback) {
        this.callback = callback;
        this.serie = serie;
        this.seasonIndex = seasonIndex;
        this.position = position;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        EpisodeAdapter.EpisodeViewHolder episodeViewHolder = callback;

        // position must be a valid index into getVideos(); otherwise get throws
        // IndexOutOfBoundsException before anything plays.
        String language = serie.getVideos().get(position).getLang();
        Episode2 episodeIndex = serie.getVideos().get(position);

        episodeViewHolder.playInPlayer(seasonIndex, serie, episodeIndex, language);
        // hide keeps the dialog object, unlike dismiss.
        dialog.hide();
    }
}
