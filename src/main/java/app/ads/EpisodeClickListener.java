/*
 * Click handler with two modes, picked by the constructor. Built from an episode holder, it plays
 * a latest episode; built from a movie host callback, it plays the chosen quality from a dialog
 * list. onClick tells the modes apart only by whether latest is null, so the other mode's fields
 * are null and must not be read.
 */
package app.ads;

import app.episodes.Episode3;

import android.app.Dialog;
import android.view.View;

import links.StreamLink;
import media.MediaItem2;

import java.util.ArrayList;

public final class EpisodeClickListener implements View.OnClickListener {

    public final MovieAdapter.MovieViewHolder.MovieHostCallback owner;
    public final MediaItem2 movie;
    /**
     * In episode mode this holds the kind argument; in movie mode it is the quality value passed
     * to playWithQuality.
     */
    public final int quality;
    public final ArrayList items;
    public final Dialog dialog;
    public final int position;

    /** The play button of a latest episode; the other fields stay unset. */
    public final EpisodeListAdapter.EpisodeViewHolder latest;
    public final Episode3 episode;

    public EpisodeClickListener(EpisodeListAdapter.EpisodeViewHolder holder, Episode3 episode, int position, int kind) {
        this.latest = holder;
        this.episode = episode;
        this.position = position;
        this.owner = null;
        this.movie = null;
        this.items = null;
        this.quality = kind;
        this.dialog = null;
    }

    @Override
    public final void onClick(View view) {
        if (latest != null) {
            // A premium episode plays only for a premium member.
            if (episode.getPremium() == 1 && androidx.appcompat.app.z_2.c(latest.outer.themeProvider.preferences) != 1) {
                app.ads3.DialogHelper.showPremiumDialog(latest.outer.context);
            } else {
                latest.loadSources(episode, position);
            }
            return;
        }
        // Movie mode: the StreamLink at position supplies both the URL and the label handed to the
        // host, then the dialog is hidden.
        final String selectedMediaUrl = ((StreamLink) this.items.get(this.position)).url;
        final String label = ((StreamLink) this.items.get(this.position)).label;
        MovieAdapter.MovieViewHolder.playWithQuality(this.owner.this$1, this.movie, selectedMediaUrl, label, quality);
        this.dialog.hide();
    }

    public EpisodeClickListener(final MovieAdapter.MovieViewHolder.MovieHostCallback owner, final MediaItem2 movie, final ArrayList items, final int position, final int quality, final Dialog dialog) {
        this.owner = owner;
        this.latest = null;
        this.episode = null;
        this.movie = movie;
        this.items = items;
        this.position = position;
        this.quality = quality;
        this.dialog = dialog;
    }
}
