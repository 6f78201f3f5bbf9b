/*
 * Takes the links resolved for an episode and routes playback for a DownloadHandler, building
 * requests tagged "anime". When the it flag is true, the links are offered as a quality list.
 * Otherwise playback goes to a connected cast session, to a bottom-sheet player chooser, or
 * straight to EasyPlexMainPlayer, depending on the session and the config's player-chooser
 * setting. The captured episode index and media details are passed on to the listeners and the
 * playback request built here.
 */
package app.ads;

import android.app.Dialog;
import android.content.Intent;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import resolver.LinkDialogBuilder;
import media.MediaItem2;
import playback.PlaybackRequest;
import links.StreamLink;
import app.ui.listeners.ActionClickListener7;
import app.ui.listeners.CommentSubmitListener;
import app.ui.listeners.DialogDismissListener;
import dialogs.DialogUtils;
import com.telsavo.R;
import com.telsavo.ui.player.activities.EasyPlexMainPlayer;
import com.google.android.gms.cast.framework.CastSession;

import java.util.ArrayList;

public final class QualitySelectionCallback2 implements LinkDialogBuilder.ClickHandlerBase {
    public final CastSession castSession;
    public final float volume;
    public final Integer duration;
    public final Integer rating;
    /**
     * Index into the episodes of the movie's first season; the paths that read episode details
     * need that season to hold at least index + 1 episodes.
     */
    public final int index;
    public final DownloadController.DownloadHandler owner;
    public final DownloadController.DownloadHandler handler;
    public final DownloadController.DownloadHandler viewHolder;
    public final MediaItem2 movie;
    public final String backdropUrl;
    public final String episode;
    public final String genre;
    public final String language;
    public final String mediaUrl;
    public final String posterUrl;
    public final Integer season;
    public final String subtitle;
    public final String title;
    public final String year;

    public QualitySelectionCallback2(DownloadController.DownloadHandler owner, CastSession castSession, MediaItem2 movie, int index, String mediaUrl,
                                     String subtitle, Integer season, String episode, String title, String language,
                                     String posterUrl, String backdropUrl, String year, String genre,
                                     Integer duration, Integer rating, float volume) {
        this.owner = owner;
        this.handler = owner;
        this.viewHolder = owner;
        this.castSession = castSession;
        this.movie = movie;
        this.index = index;
        this.mediaUrl = mediaUrl;
        this.subtitle = subtitle;
        this.season = season;
        this.episode = episode;
        this.title = title;
        this.language = language;
        this.posterUrl = posterUrl;
        this.backdropUrl = backdropUrl;
        this.year = year;
        this.genre = genre;
        this.duration = duration;
        this.rating = rating;
        this.volume = volume;
    }

    @Override
    public final void onLinksLoaded(ArrayList<StreamLink> links, boolean it) {
        // it picks the path: true shows the quality list, and false skips it and plays through
        // casting, the chooser sheet or the player directly.
        if (it) {
            if (links != null) {
                // Labels are copied in list order, so the row index the dialog reports maps
                // straight back into links; an empty list gives an empty dialog.
                CharSequence[] qualityNames = new CharSequence[links.size()];
                for(int i = 0;i < links.size();i++) {
                    qualityNames[i] = links.get(i).label;
                }
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(owner.controller.context, R.style.MyAlertDialogTheme);
                dialogBuilder.setTitle(owner.controller.context.getString(R.string.select_qualities));
                dialogBuilder.setCancelable(true);
                // The row listener gets the whole links list along with the episode details, so it
                // can act on whichever row index is picked.
                dialogBuilder.setItems(qualityNames, new StreamSourceClickListener(this, castSession, movie, links, index, "anime", mediaUrl, subtitle, season, episode, title, language, posterUrl, backdropUrl, year, genre, duration, rating, volume));
                dialogBuilder.show();
            } else {
                // A null list only shows a short toast and opens no dialog.
                Toast.makeText(owner.controller.context, "NULL", Toast.LENGTH_SHORT).show();
            }
        } else if (castSession != null && castSession.isConnected()) {
            // Casting uses the first episode of the first season and the first link, not the
            // captured index.
            owner.startCasting(movie.getSeasons().get(0).getEpisodes().get(0), castSession, links.get(0).url, movie);
        } else {
            // A player-chooser value of 1 shows the bottom sheet; any other value builds the
            // request and opens EasyPlexMainPlayer directly.
            int mediaMode = owner.controller.settingsManager.getConfig().getPlayerChooser();
            DownloadController dc = owner.controller;
            if (mediaMode == 1) {
                final Dialog dialog = new Dialog(dc.context);
                WindowManager.LayoutParams dialogWindowParams = DialogUtils.newLayoutParams(0,
                        androidx.activity.result.e_2.f(dialog, 1, R.layout.dialog_bottom_stream, false));
                android.support.v4.media.b_2.i(dialog, dialogWindowParams);
                dialogWindowParams.gravity = Gravity.BOTTOM;
                // Width and height of -1 mean match parent, so the sheet fills the window and is
                // anchored at the bottom.
                dialogWindowParams.width = -1;
                dialogWindowParams.height = -1;
                LinearLayout vlcButton = (LinearLayout) dialog.findViewById(R.id.vlc);
                LinearLayout mxplayer = (LinearLayout) dialog.findViewById(R.id.mxPlayer);
                LinearLayout easyplexPlayer = (LinearLayout) dialog.findViewById(R.id.easyplexPlayer);
                LinearLayout webCastButton = (LinearLayout) dialog.findViewById(R.id.webCast);
                // Each player button gets the links, the movie and this dialog; only the EasyPlex
                // button also carries the episode details it needs to build a PlaybackRequest.
                vlcButton.setOnClickListener(new CommentSubmitListener(this, links, movie, dialog, 2));
                mxplayer.setOnClickListener(new ActionClickListener7(this, links, movie, dialog, 2));
                webCastButton.setOnClickListener(new DialogChoiceListener(this, links, movie, dialog, 2));
                easyplexPlayer.setOnClickListener(new StreamChoiceClickListener(this, movie, index, "anime", mediaUrl, links, subtitle, season, episode, title, language, posterUrl, backdropUrl, year, genre, duration, rating, volume, dialog));
                dialog.show();
                dialog.getWindow().setAttributes(dialogWindowParams);
                dialog.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissListener(dialog, 3));
                dialog.show();
                dialog.getWindow().setAttributes(dialogWindowParams);
            } else {
                // The request is stored on the controller first, and that same object is then put
                // in the intent under "easyplex_media_key" along with the movie.
                dc.mediaStream = PlaybackRequest.create(movie.getId(), null, movie.getSeasons().get(0).getEpisodes().get(index).getName(), "anime", mediaUrl, links.get(0).url, subtitle, null, season, episode, title, language, posterUrl, backdropUrl, null, year, movie.getFeatured(), movie.getSeasons().get(0).getEpisodes().get(index).getNumber(), null, genre, duration, rating, dc.mediaExtra, movie.getTitle(), volume, movie.getSeasons().get(0).getEpisodes().get(index).getExtraType(), movie.getSeasons().get(0).getEpisodes().get(index).getExtraKey(), movie.getSeasons().get(0).getEpisodes().get(index).getExtraValue());
                final Intent intent = new Intent(dc.context, EasyPlexMainPlayer.class);
                intent.putExtra("easyplex_media_key", dc.mediaStream);
                intent.putExtra("movie", movie);
                dc.context.startActivity(intent);
            }
        }
    }

    @Override
    public final void onError() {
        // Any failure to resolve links ends in a generic toast, and no playback starts.
        Toast.makeText(owner.controller.context, "Error", Toast.LENGTH_SHORT).show();
    }
}
