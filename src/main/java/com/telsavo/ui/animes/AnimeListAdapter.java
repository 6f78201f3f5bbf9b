/*
 * Takes the resolved links of an anime episode and either plays the first link at once or lists
 * every link's quality in a dialog whose choice AnimeStreamClickListener handles with this
 * adapter, the links and the anime, response and media the stream opens with. The owner supplies
 * the screen through its activity field.
 */
package com.telsavo.ui.animes;

import androidx.appcompat.app.AlertDialog;

import com.telsavo.R;

import java.util.ArrayList;

import app.model.HomeResponse;
import app.ui.listeners.AnimeStreamClickListener;
import links.StreamLink;
import media.AnimeModel;
import media.MediaItem2;
import resolver.LinkDialogBuilder;

/**
 * Receives the resolved links of an anime episode's stream: several qualities open a choice
 * (AnimeStreamClickListener), a single link streams at once.
 */
public final class AnimeListAdapter implements LinkDialogBuilder.ClickHandlerBase {
    public final AnimeDetailsActivity.EpisodeLinksCallback owner;
    public final AnimeDetailsActivity.StreamsCallback callback;
    public final AnimeModel anime;
    public final HomeResponse response;
    public final MediaItem2 media;

    public AnimeListAdapter(AnimeDetailsActivity.EpisodeLinksCallback owner, AnimeModel anime, HomeResponse response, MediaItem2 media) {
        this.owner = owner;
        // Reuses the owner when it already is a StreamsCallback; otherwise a new one is built
        // around the owner's activity.
        this.callback = owner instanceof AnimeDetailsActivity.StreamsCallback
                ? (AnimeDetailsActivity.StreamsCallback) owner : new AnimeDetailsActivity.StreamsCallback(owner.activity);
        this.anime = anime;
        this.response = response;
        this.media = media;
    }

    @Override
    public void onLinksLoaded(ArrayList<StreamLink> links, boolean multi) {
        AnimeDetailsActivity activity = owner.activity;
        // With a single link the list must still hold at least one entry, since links.get(0)
        // throws on an empty list.
        if (!multi) {
            AnimeDetailsActivity.openStream(activity, links.get(0).url, anime, response, media);
            return;
        }
        // Labels keep the order of links, so the dialog's item index i picks links.get(i).
        CharSequence[] labels = new CharSequence[links.size()];
        for (int i = 0; i < links.size(); i++) {
            labels[i] = links.get(i).quality;
        }
        new AlertDialog.Builder(activity, R.style.MyAlertDialogTheme)
                .setTitle(activity.getString(R.string.select_qualities))
                .setCancelable(true)
                .setItems(labels, new AnimeStreamClickListener(this, links, anime, response, media))
                .show();
    }

    /**
     * Failures are ignored here: no dialog and no message appear.
     */
    @Override
    public void onError() {
    }
}
