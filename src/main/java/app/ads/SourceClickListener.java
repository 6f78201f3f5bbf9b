/*
 * Handles a choice from a list of links, where index points into the first season's first episode
 * group (mode 0) or into the movie's stream links (other modes). Before playing, a non-empty
 * referer and origin on the chosen link are copied into the global AppConstants fields. The route
 * then depends on the link: link type 1 goes to an embed view or playUrl, and direct episode links
 * go through the controller's link dialog builder. Otherwise a connected cast session casts the
 * link, remote config player type 1 shows a player chooser, and any other player type opens the
 * player straight away. The controller's genre and mediaKey are shared state written along the
 * way.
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
import com.telsavo.ui.player.activities.EmbedActivity;
import com.google.android.gms.cast.framework.CastSession;

import genres.Genre;
import media.MediaItem2;
import playback.PlaybackRequest;
import app.ui.listeners.DialogDismissClickListener;
import app.ads3.AppConstants;
import app.ads3.ViewUtils;
import dialogs.DialogUtils;

public final class SourceClickListener implements DialogInterface.OnClickListener {
    public final DownloadController.DownloadHandler host;
    public final MediaItem2 movie;
    public final CastSession castSession;
    /**
     * Chooses which list index points into; see onClick.
     */
    public final int mode;

    public SourceClickListener(DownloadController.DownloadHandler host, MediaItem2 movie, CastSession castSession, int mode) {
        this.host = host;
        this.movie = movie;
        this.castSession = castSession;
        this.mode = mode;
    }

    // Mode 0 picks a link of the first episode, any other mode a stream link of the movie.
    @Override
    public void onClick(DialogInterface dialogInterface, int index) {
        switch (mode) {
            case 0:
                // Only a non-null, non-empty referer overwrites the global, so a link without one
                // keeps the referer left by an earlier choice. Mode 0 needs at least one season,
                // one group and an index within the links, or get throws.
                if (movie.getSeasons().get(0).getGroups().get(0).getLinks().get(index).getReferer() != null && !(movie.getSeasons().get(0).getGroups().get(0).getLinks().get(index).getReferer().isEmpty())) {
                    AppConstants.referer = movie.getSeasons().get(0).getGroups().get(0).getLinks().get(index).getReferer();
                }
                // The same rule applies to origin.
                if (movie.getSeasons().get(0).getGroups().get(0).getLinks().get(index).getOrigin() != null && !(movie.getSeasons().get(0).getGroups().get(0).getLinks().get(index).getOrigin().isEmpty())) {
                    AppConstants.origin = movie.getSeasons().get(0).getGroups().get(0).getLinks().get(index).getOrigin();
                }
                String seasonNumber = String.valueOf(movie.getSeasons().get(0).getSeasonId());
                Integer groupId = androidx.fragment.app.a_2.d(movie.getSeasons().get(0).getGroups().get(0));

                // Several locals hold values other than their names suggest. seasonNumber holds
                // the season id, episodeTitle the group's season number, and seasonNumber2 and
                // seasonTitle both the season title. episodeTitle2 holds the episode id and
                // posterPath the movie name. All are passed on by position.
                String title = movie.getSeasons().get(0).getGroups().get(0).getTitle();
                String episodeTitle = String.valueOf(movie.getSeasons().get(0).getGroups().get(0).getSeasonNumber());
                String seasonNumber2 = movie.getSeasons().get(0).getTitle();
                String seasonTitle = movie.getSeasons().get(0).getTitle();
                String episodeTitle2 = String.valueOf(movie.getSeasons().get(0).getGroups().get(0).getEpisodeId());
                String posterPath = movie.getName();

                // Runs before any route is chosen; a rating that is not numeric throws
                // NumberFormatException, and a null one throws NullPointerException.
                float ratings = Float.parseFloat(movie.getSeasons().get(0).getGroups().get(0).getRating());

                String quality = movie.getSeasons().get(0).getGroups().get(0).getLinks().get(index).getName();
                // The text ends with the group's episode number, " : " and the group title.
                String mediaKey = androidx.activity.result.e_2.i("S0", seasonNumber2, "E").append(movie.getSeasons().get(0).getGroups().get(0).getEpisodeNumber()).append(" : ").append(movie.getSeasons().get(0).getGroups().get(0).getTitle()).toString();
                String mediaTitle = movie.getName();

                // These values come from the first group or the chosen link, and the listeners
                // below receive them unchanged.
                Integer mediaDuration = movie.getSeasons().get(0).getGroups().get(0).getRuntime();
                Integer tmdbId = movie.getSeasons().get(0).getGroups().get(0).getTmdbId();
                int mediaSize = movie.getSeasons().get(0).getGroups().get(0).getLinks().get(index).getSize();
                int linkType = movie.getSeasons().get(0).getGroups().get(0).getLinks().get(index).getServerId();
                String episodeNumber4 = String.valueOf(movie.getSeasons().get(0).getGroups().get(0).getLinks().get(index).getQuality());
                String episodeNumber5 = movie.getSeasons().get(0).getGroups().get(0).getLinks().get(index).getLanguage();
                // Leaves controller.genre set to the last genre's name; with no genres, the
                // previous value stays.
                for (Genre genre : movie.getGenres()) {
                    host.controller.genre = genre.getName();
                }
                // Link type 1 opens the URL in EmbedActivity and skips the direct, cast and
                // player-type checks.
                if (movie.getSeasons().get(0).getGroups().get(0).getLinks().get(index).getLinkType() == 1) {
                    Intent intent = new Intent(host.controller.context, EmbedActivity.class);
                    intent.putExtra("link", movie.getSeasons().get(0).getGroups().get(0).getLinks().get(index).getUrl());
                    host.controller.context.startActivity(intent);
                } else if (movie.getSeasons().get(0).getGroups().get(0).getLinks().get(index).getDirect() == 1) {
                    // The shared builder's listener is replaced before show is called, so the
                    // quality dialog reports back with this episode's data; reversing the two
                    // steps would use the previous listener.
                    host.controller.linkDialogBuilder.listener = new QualitySelectListener(host, castSession, movie, quality, mediaKey, index, posterPath, groupId, seasonNumber2, episodeTitle2, seasonNumber, title, seasonTitle, episodeTitle, mediaSize, mediaTitle, mediaDuration, tmdbId, ratings, episodeNumber4, episodeNumber5, linkType);
                    host.controller.linkDialogBuilder.show(movie.getSeasons().get(0).getGroups().get(0).getLinks().get(index).getUrl());
                } else {
                    // A null or disconnected session falls through to local playback.
                    if (castSession != null && castSession.isConnected()) {
                        host.castLink(movie.getSeasons().get(0).getGroups().get(0), castSession, movie.getSeasons().get(0).getGroups().get(0).getLinks().get(index).getUrl(), movie);
                    } else {
                        // Player type 1 lets the user pick a player; any other value starts
                        // EasyPlexMainPlayer directly.
                        if (host.controller.remoteConfig.get().getPlayerType() == 1) {
                            Dialog dialog = new Dialog(host.controller.context);
                            WindowManager.LayoutParams window = DialogUtils.createParams(0, androidx.activity.result.e_2.f(dialog, 1, R.layout.dialog_bottom_stream, false));
                            android.support.v4.media.b_2.i(dialog, window);
                            window.gravity = Gravity.BOTTOM;
                            window.width = WindowManager.LayoutParams.MATCH_PARENT;
                            window.height = WindowManager.LayoutParams.MATCH_PARENT;


                            LinearLayout vLCPlayer = dialog.findViewById(R.id.vlc);
                            LinearLayout mxPlayer = dialog.findViewById(R.id.mxPlayer);
                            LinearLayout easyplextPlayer = dialog.findViewById(R.id.easyplexPlayer);
                            LinearLayout webCast = dialog.findViewById(R.id.webCast);

                            // The VLC, MX Player and web-cast rows get mode 0 listeners keyed by
                            // index, and the built-in player row gets the same episode values as
                            // the direct path.
                            vLCPlayer.setOnClickListener(new VlcClickListener(host, movie, index, dialog, 0));

                            mxPlayer.setOnClickListener(new MxPlayerClickListener(host, movie, index, dialog, 0));

                            webCast.setOnClickListener(new WebCastClickListener(host, movie, index, dialog, 0));

                            easyplextPlayer.setOnClickListener(new PlayClickListener(host, movie, quality, mediaKey, index, posterPath, groupId, seasonNumber2, episodeTitle2, seasonNumber, title, seasonTitle, episodeTitle, mediaSize, mediaTitle, mediaDuration, tmdbId, ratings, dialog));

                            dialog.show();
                            dialog.getWindow().setAttributes(window);
                            dialog.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissClickListener(dialog, 7));
                            dialog.show();
                            dialog.getWindow().setAttributes(window);
                        } else {
                            // Positional: the link name goes third, a fixed "1" fourth and the
                            // link URL sixth. The last three arguments are read again from the
                            // link rather than from the locals. The result is stored on the
                            // controller and read back for the intent.
                            host.controller.mediaKey = PlaybackRequest.create(movie.getId(), null,
                                    quality, "1",
                                    mediaKey, movie.getSeasons().get(0).getGroups().get(0).getLinks().get(index).getUrl(), posterPath, null, groupId, seasonNumber2, episodeTitle2, seasonNumber, title, seasonTitle, null, episodeTitle, movie.getYear(), mediaSize, movie.getPosterPath(), mediaTitle,
                                    mediaDuration, tmdbId, host.controller.genre, movie.getImdbId(), ratings, movie.getSeasons().get(0).getGroups().get(0).getLinks().get(index).getQuality(), movie.getSeasons().get(0).getGroups().get(0).getLinks().get(index).getLanguage(), movie.getSeasons().get(0).getGroups().get(0).getLinks().get(index).getServerId());

                            Intent intent = new Intent(host.controller.context, EasyPlexMainPlayer.class);
                            intent.putExtra("easyplex_media_key", host.controller.mediaKey);
                            intent.putExtra("movie", movie);
                            host.controller.context.startActivity(intent);
                        }
                    }
                }
                break;
            default:
                // Movie branch: the same referer and origin rule, applied to the stream link at
                // index; an index outside the list throws IndexOutOfBoundsException.
                if (movie.getStreamLinks().get(index).getReferer() != null && !(movie.getStreamLinks().get(index).getReferer().isEmpty())) {
                    AppConstants.referer = movie.getStreamLinks().get(index).getReferer();
                }
                if (movie.getStreamLinks().get(index).getOrigin() != null && !(movie.getStreamLinks().get(index).getOrigin().isEmpty())) {
                    AppConstants.origin = movie.getStreamLinks().get(index).getOrigin();
                }
                // Stream type 1 goes to host.playUrl and skips casting and the player choice.
                if (movie.getStreamLinks().get(index).getType() == 1) {
                    host.playUrl(movie.getStreamLinks().get(index).getLink());
                } else {
                    if (castSession != null && castSession.isConnected()) {
                        host.castUrl(movie, movie.getStreamLinks().get(index).getLink());
                    } else {
                        // Player type 1 lets the host show its own source dialog for this link;
                        // any other value hands the link to ViewUtils.openPlayer.
                        if (host.controller.remoteConfig.get().getPlayerType() == 1) {
                            String shrinkLinks = movie.getStreamLinks().get(index).getLink();
                            host.playFromDialog(movie.getStreamLinks().get(index).getSourceName(), movie, movie.getStreamLinks().get(index), shrinkLinks);
                        } else {
                            ViewUtils.openPlayer(host.controller.context, movie, movie.getStreamLinks().get(index).getLink(), movie.getStreamLinks().get(index));
                        }

                    }
                }
                break;
        }
    }
}
