/*
 * Plays the stream link the user picks in a quality dialog. The constructor captures every value
 * the episode player needs, and onClick passes them on unchanged to the handler's outer player,
 * together with the URL of the picked link. It then closes the dialog.
 */
package playerui;

import android.content.DialogInterface;

import com.telsavo.ui.player.activities.EasyPlexMainPlayer;

import java.util.ArrayList;

import app.model.HomeResponse;
import links.StreamLink;

/** Quality choice of an anime episode's resolved links: plays the picked link. */
public final class StreamSelectClickListener implements DialogInterface.OnClickListener {

    public final EasyPlexMainPlayer.EpisodeStreamHandler handler;
    public final String subtitle;
    public final String source;
    public final String quality;
    /**
     * Indexed by the dialog's which, so its order must match the order of the rows the dialog
     * showed; a which outside the list throws IndexOutOfBoundsException.
     */
    public final ArrayList<StreamLink> links;
    public final String language;
    public final Integer episodeIndex;
    public final HomeResponse response;
    public final int index;
    public final int level;
    public final int duration;
    public final int stream;
    public final String host;
    public final String referrer;
    public final int subIndex;

    public StreamSelectClickListener(EasyPlexMainPlayer.EpisodeStreamHandler handler, String subtitle, String source,
                                     String quality, ArrayList<StreamLink> links, String language, Integer episodeIndex,
                                     HomeResponse response, int index, int level, int duration, int stream, String host,
                                     String referrer, int subIndex) {
        this.handler = handler;
        this.subtitle = subtitle;
        this.source = source;
        this.quality = quality;
        this.links = links;
        this.language = language;
        this.episodeIndex = episodeIndex;
        this.response = response;
        this.index = index;
        this.level = level;
        this.duration = duration;
        this.stream = stream;
        this.host = host;
        this.referrer = referrer;
        this.subIndex = subIndex;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // which is the clicked row's position, so tapping the second row (which = 1) plays
        // links.get(1).url. All other arguments go to playEpisodeLink exactly as they were
        // captured.
        handler.outer.playEpisodeLink(source, response, index, subtitle, quality, links.get(which).url, language,
                episodeIndex, level, duration, stream, host, referrer, subIndex);
        // Closes the dialog once the choice has been handed to the player.
        dialog.dismiss();
    }
}
