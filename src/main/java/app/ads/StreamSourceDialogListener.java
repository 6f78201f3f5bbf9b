/*
 * Handles a tap on one entry of a stream source list, where the tapped index selects a StreamLink
 * from sources. With a connected cast session, the first episode of the movie's first season is
 * cast using the chosen link's URL. Otherwise the player mode from settings decides the path. Mode
 * 1 opens a bottom dialog with four player options, each wired to a listener that receives the
 * same index, movie and sources. Other modes build a PlaybackRequest, store it on the controller
 * and start EasyPlexMainPlayer with it. The stream metadata captured at construction is never
 * changed here, only passed through.
 */
package app.ads;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.telsavo.R;
import com.telsavo.ui.player.activities.EasyPlexMainPlayer;
import com.google.android.gms.cast.framework.CastSession;

import java.util.ArrayList;

import media.MediaItem2;
import playback.PlaybackRequest;
import seasons.SeasonGroup;
import links.StreamLink;
import app.ui.listeners.DialogClickListener3;
import app.ui.listeners.DialogDismissListener2;
import app.ui.listeners.DialogDismissListener3;
import app.ui.listeners.PlayerActionListener;
import app.ui.listeners.ServerOptionListener;
import app.ui.listeners.StreamActionListener;
import app.ui.listeners.StreamOptionListener;
import dialogs.DialogUtils;

public final class StreamSourceDialogListener implements DialogInterface.OnClickListener {
    /**
     * Its this$1 is the DownloadHandler that starts casting, and that handler's this$0 is the
     * DownloadController that supplies the context and settings and receives mediaModel.
     */
    public final DownloadController.DownloadHandler.DownloadSourceHandler parentHolder;
    public final CastSession castSession;
    public final MediaItem2 movie;
    /**
     * The list is untyped; the element at the tapped index is cast to StreamLink, so other element
     * types or an out-of-range index fail at click time.
     */
    public final ArrayList sources;

    /**
     * This field and the ones after it up to selectedIndex are forwarded unchanged into
     * PlaybackRequest.create or into the built-in player option's listener.
     */
    public final String streamTitle;
    public final String streamUrl;
    public final String referer;
    public final String userAgent;
    public final Integer seasonNumber;
    public final String episodeTitle;
    public final String posterUrl;
    public final String subtitleUrl;
    public final String quality;
    public final String language;
    public final String host;
    public final int duration;
    public final String mediaKey;
    public final Integer startPosition;
    public final Integer endPosition;
    public final float progress;
    public final String imageUrl;
    public final String description;
    public final int selectedIndex;

    @Override
    public final void onClick(DialogInterface dialogInterface, int index) {
        // Every field is final, so these locals always hold the values fixed by the constructor.
        final MediaItem2 movie = this.movie;
        final ArrayList sources = this.sources;

        final String streamTitle = this.streamTitle;
        final String streamUrl = this.streamUrl;
        final String referer = this.referer;
        final String userAgent = this.userAgent;
        final Integer seasonNumber = this.seasonNumber;
        final String episodeTitle = this.episodeTitle;
        final String posterUrl = this.posterUrl;
        final String subtitleUrl = this.subtitleUrl;
        final String quality = this.quality;
        final String language = this.language;
        final String host = this.host;
        final int duration = this.duration;
        final String mediaKey = this.mediaKey;
        final Integer startPosition = this.startPosition;
        final Integer endPosition = this.endPosition;
        final float progress = this.progress;
        final String imageUrl = this.imageUrl;
        final String description = this.description;
        final int selectedIndex = this.selectedIndex;

        DownloadController.DownloadHandler.DownloadSourceHandler clickHandler = this.parentHolder;
        DownloadController.DownloadHandler detailsHolder = clickHandler.this$1;
        CastSession castSession1 = this.castSession;
        // check if we are connect with Chromecast
        if (castSession1 != null && castSession1.isConnected()) {
            // The cast target is always the first episode of the first season, so the movie must
            // have at least one season holding at least one episode, or get(0) fails.
            detailsHolder.startCasting(
                    ((SeasonGroup) movie.getSeasons().get(0)).getEpisodes().get(0),
                    castSession1,
                    ((StreamLink) sources.get(index)).url,
                    movie);

        } else {
            // The mode is read fresh from the settings repository on each tap, so a settings
            // change takes effect at the next tap without rebuilding this listener.
            int flag = detailsHolder.this$0.settingsRepository.getSettings().getPlayerMode();

            DownloadController controller = detailsHolder.this$0;
            if (flag == 1) {

                // The dialog is built with the controller's context; the layout params it returns
                // are then forced to bottom gravity with full width and height.
                Dialog dialog = new Dialog(controller.context);
                WindowManager.LayoutParams params = DialogUtils.createLayoutParams(0,
                        androidx.activity.result.e_2.f(dialog, 1, R.layout.dialog_bottom_stream, false));
                android.support.v4.media.b_2.i(dialog, params);
                params.gravity = Gravity.BOTTOM;
                params.width = WindowManager.LayoutParams.MATCH_PARENT;
                params.height = WindowManager.LayoutParams.MATCH_PARENT;

                LinearLayout vlc = (LinearLayout) dialog.findViewById(R.id.vlc);
                LinearLayout playerMx = (LinearLayout) dialog.findViewById(R.id.mxPlayer);
                LinearLayout easyPlexMainPlayer = (LinearLayout) dialog.findViewById(R.id.easyplexPlayer);
                LinearLayout webCast = (LinearLayout) dialog.findViewById(R.id.webCast);

                // Each option gets the same index, dialog, handler, movie and sources, so
                // whichever player is picked acts on the tapped link; only the built-in player
                // option also receives all the stream metadata.
                vlc.setOnClickListener(new ClickActionListener(index, 2, dialog, clickHandler, movie, sources));
                playerMx.setOnClickListener(new StreamOptionListener(index, 3, dialog, clickHandler, movie, sources));
                webCast.setOnClickListener(new ServerOptionListener(clickHandler, sources, index, movie, dialog, 2));
                easyPlexMainPlayer.setOnClickListener(new PlayMediaClickListener(clickHandler, movie, streamTitle, streamUrl, referer, sources, index, userAgent, seasonNumber, episodeTitle, posterUrl, subtitleUrl, quality, language, host, duration, mediaKey, startPosition, endPosition, progress, imageUrl, description, selectedIndex,
                        dialog));
                // The params are applied to the window right after it is shown, and the same show
                // and apply pair repeats once the close button is wired.
                dialog.show();
                dialog.getWindow().setAttributes(params);

                // The close button's listener is given this dialog, so it acts only on this
                // instance.
                dialog.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissListener3(dialog, 5));
                dialog.show();
                dialog.getWindow().setAttributes(params);
            } else {
                if (castSession1 != null && castSession1.isConnected()) {
                    detailsHolder.startCasting(
                            ((SeasonGroup) movie.getSeasons().get(0)).getEpisodes().get(0),
                            castSession1,
                            ((StreamLink) sources.get(index)).url,
                            movie);

                } else {
                    // This mode check reads the settings again instead of reusing flag; when it is
                    // 1 the same bottom dialog is built, but with a different set of listener
                    // classes for the four options.
                    if (controller.settingsRepository.getSettings().getPlayerMode() == 1) {
                        Dialog dialog = new Dialog(controller.context);
                        WindowManager.LayoutParams params = DialogUtils.createLayoutParams(0,
                                androidx.activity.result.e_2.f(dialog, 1, R.layout.dialog_bottom_stream, false));
                        android.support.v4.media.b_2.i(dialog, params);
                        params.gravity = Gravity.BOTTOM;
                        params.width = WindowManager.LayoutParams.MATCH_PARENT;
                        params.height = WindowManager.LayoutParams.MATCH_PARENT;

                        LinearLayout vlc = (LinearLayout) dialog.findViewById(R.id.vlc);
                        LinearLayout playerMx = (LinearLayout) dialog.findViewById(R.id.mxPlayer);
                        LinearLayout easyPlexMainPlayer = (LinearLayout) dialog.findViewById(R.id.easyplexPlayer);
                        LinearLayout webCast = (LinearLayout) dialog.findViewById(R.id.webCast);

                        // The listener for each option here is a different class from the ones in
                        // the first dialog, while the arguments passed stay the same (index,
                        // dialog, handler, movie, sources).
                        vlc.setOnClickListener(new StreamActionListener(index, 8, dialog, clickHandler, movie, sources));
                        playerMx.setOnClickListener(new PlayerActionListener(clickHandler, sources, index, movie, dialog, 4));
                        webCast.setOnClickListener(new DialogClickListener3(index, 3, dialog, clickHandler, movie, sources));
                        easyPlexMainPlayer.setOnClickListener(new PlayerLaunchListener(clickHandler, movie, streamTitle, streamUrl, referer, sources, index, userAgent, seasonNumber, episodeTitle, posterUrl, subtitleUrl, quality, language, host, duration, mediaKey, startPosition, endPosition, progress, imageUrl, description, selectedIndex,
                                dialog));
                        dialog.show();
                        dialog.getWindow().setAttributes(params);

                        dialog.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissListener2(dialog, 5));
                        dialog.show();
                        dialog.getWindow().setAttributes(params);
                    } else {
                        // The request combines the movie's id, title, poster and backdrop, the
                        // chosen link's URL, the captured stream fields, and the controller's
                        // mediaExtra, with null passed at four fixed positions.
                        controller.mediaModel = PlaybackRequest.create(movie.getId(), (String) null,
                                streamTitle, streamUrl,
                                referer, ((StreamLink) sources.get(index)).url,
                                userAgent, null,
                                seasonNumber, episodeTitle,
                                posterUrl, subtitleUrl,
                                quality, language,
                                null, host,
                                movie.getMediaTitle(), duration,
                                movie.getMediaPoster(), mediaKey,
                                startPosition, endPosition,
                                controller.mediaExtra, movie.getMediaBackdrop(), progress,
                                imageUrl, description, selectedIndex);
                        // The new request is both kept in controller.mediaModel and sent as an
                        // extra, so the controller keeps a reference to the last stream launched.
                        Intent intent = new Intent(controller.context, EasyPlexMainPlayer.class);
                        // The request goes under the key easyplex_media_key and the whole movie
                        // object under the key movie.
                        intent.putExtra("easyplex_media_key", controller.mediaModel);
                        intent.putExtra("movie", movie);
                        controller.context.startActivity(intent);
                    }
                }
            }
        }
    }

    /**
     * Stores all 23 arguments as they are; castSession may be null, because onClick checks it
     * before use.
     */
    public StreamSourceDialogListener(DownloadController.DownloadHandler.DownloadSourceHandler parentHolder, CastSession castSession, MediaItem2 movie, ArrayList sources, String streamTitle, String streamUrl, String referer, String userAgent, Integer seasonNumber, String episodeTitle, String posterUrl, String subtitleUrl, String quality, String language, String host, int duration, String mediaKey, Integer startPosition, Integer endPosition, float progress, String imageUrl, String description, int selectedIndex) {
        this.parentHolder = parentHolder;
        this.castSession = castSession;
        this.movie = movie;
        this.sources = sources;
        this.streamTitle = streamTitle;
        this.streamUrl = streamUrl;
        this.referer = referer;
        this.userAgent = userAgent;
        this.seasonNumber = seasonNumber;
        this.episodeTitle = episodeTitle;
        this.posterUrl = posterUrl;
        this.subtitleUrl = subtitleUrl;
        this.quality = quality;
        this.language = language;
        this.host = host;
        this.duration = duration;
        this.mediaKey = mediaKey;
        this.startPosition = startPosition;
        this.endPosition = endPosition;
        this.progress = progress;
        this.imageUrl = imageUrl;
        this.description = description;
        this.selectedIndex = selectedIndex;
    }
}
