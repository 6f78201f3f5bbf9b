/*
 * Callback that receives the stream links resolved for a movie and decides how to play them. With
 * multi set it shows a quality picker and passes the choice to QualityItemClickListener. Otherwise
 * it casts to a connected CastSession, else opens EasyPlexMainPlayer, or, when the external player
 * setting is 1, shows a bottom dialog with four player options. All paths reach the app through
 * the same DownloadHandler's controller for context, settings and the shared mediaModel.
 */
package app.ads;

import android.app.Dialog;
import android.content.Intent;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.telsavo.R;
import com.telsavo.ui.player.activities.EasyPlexMainPlayer;
import com.google.android.gms.cast.framework.CastSession;

import java.util.ArrayList;

import dialogs.DialogUtils;
import media.MediaItem2;
import app.ui.listeners.DialogActionListener;
import app.ui.listeners.MultiClickListener;
import resolver.LinkDialogBuilder;
import playback.PlaybackRequest;
import links.StreamLink;

public final class QualitySelectListener implements LinkDialogBuilder.ClickHandlerBase {
    /**
     * session, holder and handler are all set to the same constructor argument.
     */
    public final DownloadController.DownloadHandler session;
    public final DownloadController.DownloadHandler holder;
    public final DownloadController.DownloadHandler handler;
    public final MediaItem2 movie;
    public final CastSession movieSession;
    public final String type;
    public final String url;
    /**
     * index selects the link used for casting; the in-app player path plays the first link
     * instead.
     */
    public final int index;
    public final String name;
    public final String language;
    public final String imdbId;
    public final String tmdbId;
    public final String key;
    public final Integer season;
    public final int startPosition;
    public final String host;
    public final String path;
    public final String quality;
    public final float rating;
    public final Integer startTime;
    public final Integer endTime;
    public final String title;
    public final int count;
    public final String subtitle;

    public QualitySelectListener(DownloadController.DownloadHandler session, CastSession movieSession, MediaItem2 movie, String type, String url, int index, String name, Integer season, String key, String imdbId, String tmdbId, String host, String path, String quality, int startPosition, String language, Integer startTime, Integer endTime, float rating, String title, String subtitle, int count) {
        this.session = session;
        this.holder = session;
        this.handler = session;
        this.movieSession = movieSession;
        this.movie = movie;
        this.type = type;
        this.url = url;
        this.index = index;
        this.name = name;
        this.season = season;
        this.key = key;
        this.imdbId = imdbId;
        this.tmdbId = tmdbId;
        this.host = host;
        this.path = path;
        this.quality = quality;
        this.startPosition = startPosition;
        this.language = language;
        this.startTime = startTime;
        this.endTime = endTime;
        this.rating = rating;
        this.title = title;
        this.subtitle = subtitle;
        this.count = count;
    }

    @Override
    public final void onLinksResolved(ArrayList<StreamLink> media, boolean multi) {
        if (multi) {
            if (media != null) {
                // One label per link, in list order, so a picker position equals that link's index
                // in media.
                CharSequence[] qualities = new CharSequence[media.size()];

                for (int i = 0; i < media.size(); i++) {
                    qualities[i] = media.get(i).quality;
                }
                AlertDialog.Builder qualitiesDialog = new AlertDialog.Builder(this.session.controller.context, R.style.MyAlertDialogTheme);
                qualitiesDialog.setTitle(this.session.controller.context.getString(R.string.select_qualities));
                qualitiesDialog.setCancelable(true);
                // The picker listener receives the list together with every request field.
                qualitiesDialog.setItems(qualities, new QualityItemClickListener(this, movieSession, movie, media, type, "1", this.url, this.index, this.name, season, key, imdbId, tmdbId, host, this.path, this.quality, this.startPosition, this.language, startTime, endTime, rating, title, subtitle, count));
                qualitiesDialog.show();
            } else {
                // A null list in multi mode only shows a "NULL" toast; nothing plays.
                Toast.makeText(this.session.controller.context, "NULL", Toast.LENGTH_SHORT).show();
            }
            // Returning here keeps the single-link paths below from running after the picker is
            // shown.
            return;
        }
        // Casting wins over every player setting when a session exists and is connected; it plays
        // the link at index for season 0, episode 0.
        if (movieSession != null && movieSession.isConnected()) {
            session.playOnCast(movie.getSeasons().get(0).getEpisodes().get(0), movieSession, media.get(this.index).url, movie);
        } else if (session.controller.settingsManager.getSettings().getExternalPlayerMode() != 1) {
            // The in-app path always plays media.get(0) rather than the link at index, so an empty
            // list throws IndexOutOfBoundsException.
            session.controller.mediaModel = PlaybackRequest.create(movie.getId(), null, type, "1", url, media.get(0).url, name, null, season, key, imdbId, tmdbId, host, path, null, quality, movie.getPremium(), startPosition, movie.getExtraInfo(), language, startTime, endTime, session.controller.mediaExtra, movie.getTitle(), rating, title, subtitle, count);
            Intent play = new Intent(this.session.controller.context, EasyPlexMainPlayer.class);
            play.putExtra("easyplex_media_key", session.controller.mediaModel);
            play.putExtra("movie", movie);
            session.controller.context.startActivity(play);
        } else {
            // External player mode 1 shows a chooser dialog instead of starting playback directly.
            Dialog dialog = new Dialog(session.controller.context);
            WindowManager.LayoutParams params = DialogUtils.createLayoutParams(0,
                    androidx.activity.result.e_2.f(dialog, 1, R.layout.dialog_bottom_stream, false));
            android.support.v4.media.b_2.i(dialog, params);
            params.gravity = Gravity.BOTTOM;
            // -1 is WindowManager.LayoutParams.MATCH_PARENT, so the dialog window fills the screen
            // in both directions.
            params.width = -1;
            params.height = -1;
            LinearLayout vlc = dialog.findViewById(R.id.vlc);
            LinearLayout mxPlayer = dialog.findViewById(R.id.mxPlayer);
            LinearLayout easyplexPlayer = dialog.findViewById(R.id.easyplexPlayer);
            LinearLayout webCast = dialog.findViewById(R.id.webCast);
            // Each option listener receives this callback, the full list, the movie and the
            // dialog.
            vlc.setOnClickListener(new DialogActionListener(this, media, movie, dialog, 5));
            mxPlayer.setOnClickListener(new MultiClickListener((Object) this, (Object) media, (Object) movie, (KeyEvent.Callback) dialog, 2));
            webCast.setOnClickListener(new WebCastClickListener(this, media, movie, dialog, 0));
            easyplexPlayer.setOnClickListener(new EasyPlexPlayerClickListener(this, movie, type, "1", url, media, name, season, key, imdbId, tmdbId, host, path, quality, startPosition, this.language, startTime, endTime, rating, title, subtitle, count, dialog));
            dialog.show();
            // The prepared layout params are applied to the window only after show().
            dialog.getWindow().setAttributes(params);
            DialogUtils.bindCloseButton(dialog, 7, dialog.findViewById(R.id.bt_close), params);
        }
    }

    @Override
    public final void onError() {
        // Resolution failure only shows a generic "Error" toast; no fallback playback is tried.
        Toast.makeText(session.controller.context, "Error", Toast.LENGTH_SHORT).show();
    }
}
