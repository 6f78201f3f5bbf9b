/*
 * Turns the links extracted from an episode host page into a single playback. No links gives an
 * error toast, several open a quality dialog, and one plays directly. The chosen url is cast when
 * the given session is connected, and otherwise played through the episode row's helper; both are
 * reached through the observer's row.
 */
package app.cast.ui;

import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.cast.framework.CastSession;
import com.telsavo.R;

import java.util.ArrayList;

import app.episodes.EpisodeAdapter;
import i9.HostsExtractor;
import links.StreamLink;
import media.MediaItem2;
import series.Episode;

/**
 * Receives the links extracted from a serie video's host page (CastSourceClickListener): the user
 * picks a quality when there are several; the link is cast when a session is connected, else played.
 */
public final class VideoQualityListener implements HostsExtractor.Callback {
    public final EpisodeAdapter.EpisodeViewHolder.MediaObserver observer;
    public final CastSession castSession;
    public final MediaItem2 serie;
    public final int index;
    public final Episode episode;

    public VideoQualityListener(EpisodeAdapter.EpisodeViewHolder.MediaObserver observer, CastSession castSession,
                                MediaItem2 serie, int index, Episode episode) {
        this.observer = observer;
        this.castSession = castSession;
        this.serie = serie;
        this.index = index;
        this.episode = episode;
    }

    @Override
    public void onStreamsLoaded(ArrayList<StreamLink> links, boolean multi) {
        // The row is read once per result, and its adapter's context builds the dialog.
        EpisodeAdapter.EpisodeViewHolder holder = observer.this$1;
        // A null or empty list is handled as an extraction error rather than shown as a blank
        // dialog.
        if (links == null || links.isEmpty()) {
            onError();
        } else if (multi) {
            // Dialog entries follow list order, so the tapped position maps straight back to the
            // same link.
            CharSequence[] qualities = new CharSequence[links.size()];
            for (int i = 0; i < links.size(); i++) {
                qualities[i] = links.get(i).quality;
            }
            new AlertDialog.Builder(holder.outer.context, R.style.MyAlertDialogTheme)
                    .setTitle(holder.outer.context.getString(R.string.select_qualities))
                    .setItems(qualities, (dialog, which) -> play(links.get(which).url))
                    .show();
        } else {
            // With multi false, the first link plays even when the list holds more than one.
            play(links.get(0).url);
        }
    }

    private void play(String url) {
        // A session that exists but is not connected falls back to local playback.
        if (castSession != null && castSession.isConnected()) {
            EpisodeAdapter.EpisodeViewHolder.startCasting(observer.this$1, castSession, url, serie);
        } else {
            EpisodeAdapter.EpisodeViewHolder.playVideoLink(observer.this$1, serie, index, episode, url);
        }
    }

    @Override
    public void onError() {
        // The toast uses the row's adapter context, the same one the quality dialog uses.
        Toast.makeText(observer.this$1.outer.context, "Error", Toast.LENGTH_SHORT).show();
    }
}
