/*
 * Dispatches a choice made in a list dialog, where the chosen row number i selects a stream link
 * or applies track choices, to one of five behaviours chosen by action. The arguments arg1 to arg3
 * are cast to whatever that behaviour needs. Action 0 works down a ladder: an embed link opens
 * EmbedActivity, a resolvable link goes through LinkDialogBuilder, a connected cast session casts,
 * a player-chooser setting of 1 shows a bottom sheet of four player rows, and otherwise the app's
 * own player starts. Action 1 starts at the cast check, and the default branch skips it. Action 2
 * replays the current media with another source, and action 3 applies track selections.
 */
package app.ads;

import ads.AdItem;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.telsavo.R;
import com.telsavo.ui.player.activities.EasyPlexMainPlayer;
import com.telsavo.ui.player.activities.EmbedActivity;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.trackselection.TrackSelectionOverride;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.Objects;

import app.ads2.QualityChoiceListener;
import app.ads2.ServerListAdapter2;
import app.ads3.AppConstants;
import app.cast.ui.EmbedPlayerHost;
import app.cast.ui.EmbedPlayerHost.ConfirmHandler.StreamControllerState;
import app.cast.ui.StreamLinkCallbackWithCast;
import app.model.HomeResponse;
import app.ui.listeners.ActionClickListener5;
import app.ui.listeners.ComponentHelper;
import app.ui.listeners.DialogActionClickListener;
import app.ui.listeners.DialogClickListener3;
import app.ui.listeners.DialogDismissListener2;
import app.ui.listeners.DialogDismissListener3;
import app.ui.listeners.DialogOptionClickListener;
import app.ui.listeners.PlayerActionListener;
import app.ui.listeners.RewardedAdClickListener2;
import app.ui.listeners.StreamActionListener;
import config.AdConfigHolder;
import dialogs.DialogUtils;
import app.episodes.Episode3;
import series.Episode;
import app.episode.Episode2;
import genres.Genre;
import resolver.LinkDialogBuilder;
import media.AnimeModel;
import media.MediaItem2;
import playback.PlaybackRequest;
import player.PlayerController;
import seasons.SeasonGroup;
import links.StreamLink;
import tracks.TrackSelectionManager;

/**
 * A single class serves several dialogs. The int action picks the branch in onClick, and the three
 * untyped arguments carry that branch's objects.
 */
public final class StreamOptionClickListener implements DialogInterface.OnClickListener {
    public final int action;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The i passed in is the index of the dialog row that was picked. Every branch except 3
        // uses it to index a list of links or sources.
        switch (this.action) {
            case 0: {
                DownloadController.DownloadHandler downloadHandler = (DownloadController.DownloadHandler) this.arg1;
                MediaItem2 mediaItem2 = (MediaItem2) this.arg2;
                CastSession castSession = (CastSession) this.arg3;
                // Every value here is taken from the first episode of the first season. The media
                // item must therefore have at least one season with at least one episode, and that
                // episode must have more than i links, or the get calls throw.
                String seasonId = String.valueOf(((SeasonGroup) mediaItem2.getSeasons().get(0)).getSeasonId());
                Integer episodeIndex = androidx.fragment.app.a_2.d((Episode) ((SeasonGroup) mediaItem2.getSeasons().get(0)).getEpisodes().get(0));
                String episodeName = ((Episode) ((SeasonGroup) mediaItem2.getSeasons().get(0)).getEpisodes().get(0)).getName();
                String episodeId = String.valueOf(((Episode) ((SeasonGroup) mediaItem2.getSeasons().get(0)).getEpisodes().get(0)).getEpisodeId());
                String seasonNumber = ((SeasonGroup) mediaItem2.getSeasons().get(0)).getSeasonNumber();
                String currentSeason = ((SeasonGroup) mediaItem2.getSeasons().get(0)).getSeasonNumber();
                String currentEpisodeId = String.valueOf(((Episode) ((SeasonGroup) mediaItem2.getSeasons().get(0)).getEpisodes().get(0)).getEpisodeId());
                String stillPath = ((Episode) ((SeasonGroup) mediaItem2.getSeasons().get(0)).getEpisodes().get(0)).getStillPath();
                // The display title appends the episode number, then " : ", then the episode name
                // to the builder started with the season number.
                String title = androidx.activity.result.e_2.i("S0", seasonNumber, "E")
                        .append(((Episode) ((SeasonGroup) mediaItem2.getSeasons().get(0)).getEpisodes().get(0)).getEpisodeNumber()).append(" : ")
                        .append(((Episode) ((SeasonGroup) mediaItem2.getSeasons().get(0)).getEpisodes().get(0)).getName()).toString();
                String backdrop = mediaItem2.getBackdrop();
                Integer hasRecap = ((Episode) ((SeasonGroup) mediaItem2.getSeasons().get(0)).getEpisodes().get(0)).getHasRecap();
                Integer recapStartIn = ((Episode) ((SeasonGroup) mediaItem2.getSeasons().get(0)).getEpisodes().get(0)).getRecapStartIn();
                // Float.parseFloat throws NumberFormatException on a non-numeric vote average and
                // NullPointerException on null, which ends the click before any playback branch
                // runs.
                float voteAverage = Float.parseFloat(((Episode) ((SeasonGroup) mediaItem2.getSeasons().get(0)).getEpisodes().get(0)).getVoteAverage());
                // The loop overwrites the same field on each pass, so it ends holding the name of
                // the last genre in the list. With genres Action and Drama, it holds Drama.
                Iterator<Genre> iterator = mediaItem2.getGenres().iterator();
                while (iterator.hasNext()) {
                    downloadHandler.this$0.genre = iterator.next().getName();
                }
                // The embed flag is tested before the resolvable flag, so a link with both set to
                // 1 opens in EmbedActivity with its raw URL and is never resolved.
                if (((Episode2) ((Episode) ((SeasonGroup) mediaItem2.getSeasons().get(0)).getEpisodes().get(0)).getLinks().get(i)).getEmbed() == 1) {
                    Intent intent = new Intent(downloadHandler.this$0.context, EmbedActivity.class);
                    intent.putExtra("link", ((Episode2) ((Episode) ((SeasonGroup) mediaItem2.getSeasons().get(0)).getEpisodes().get(0)).getLinks().get(i)).getLink());
                    downloadHandler.this$0.context.startActivity(intent);
                } else if (((Episode2) ((Episode) ((SeasonGroup) mediaItem2.getSeasons().get(0)).getEpisodes().get(0)).getLinks().get(i)).getResolvable() == 1) {
                    // The link has to be resolved before it can be played
                    LinkDialogBuilder linkDialogBuilder = downloadHandler.this$0.linkDialogBuilder;
                    // QualitySelectionCallback2 receives the cast session and every value computed
                    // above, so the resolved stream can be played or cast with the same title and
                    // episode data.
                    linkDialogBuilder.callback = new QualitySelectionCallback2(downloadHandler, castSession, mediaItem2, i, title, stillPath, episodeIndex, seasonNumber, currentEpisodeId, seasonId, episodeName, currentSeason, episodeId, backdrop, hasRecap, recapStartIn, voteAverage);
                    linkDialogBuilder.extract(((Episode2) ((Episode) ((SeasonGroup) mediaItem2.getSeasons().get(0)).getEpisodes().get(0)).getLinks().get(i)).getLink());
                } else if (castSession != null && castSession.isConnected()) {
                    // Casting is only reached for links that are neither embed nor resolvable. A
                    // null session skips this branch, so action 0 accepts a null arg3.
                    downloadHandler.castEpisode((Episode) ((SeasonGroup) mediaItem2.getSeasons().get(0)).getEpisodes().get(0), castSession, ((Episode2) ((Episode) ((SeasonGroup) mediaItem2.getSeasons().get(0)).getEpisodes().get(0)).getLinks().get(i)).getLink(), mediaItem2);
                } else if (downloadHandler.this$0.adConfig.getSettings().getPlayerChooser() == 1) {
                    // The bottom sheet is built only when the player-chooser setting is exactly 1.
                    // Any other value falls through to the built-in player below.
                    Dialog dialog = new Dialog(downloadHandler.this$0.context);
                    WindowManager.LayoutParams params = DialogUtils.newLayoutParams(0,
                            androidx.activity.result.e_2.f(dialog, 1, R.layout.dialog_bottom_stream, false));
                    android.support.v4.media.b_2.i(dialog, params);
                    // A gravity of 80 is Gravity.BOTTOM and -1 is MATCH_PARENT, so the sheet sits
                    // at the bottom and fills the window.
                    params.gravity = 80;
                    params.width = -1;
                    params.height = -1;
                    View vlc = (LinearLayout) dialog.findViewById(R.id.vlc);
                    View mxPlayer = (LinearLayout) dialog.findViewById(R.id.mxPlayer);
                    View easyplexPlayer = (LinearLayout) dialog.findViewById(R.id.easyplexPlayer);
                    View webCast = (LinearLayout) dialog.findViewById(R.id.webCast);
                    // Each of the four rows gets its own listener built from the same handler,
                    // media item, link index and dialog. This lets any row act on the chosen link
                    // and close this sheet.
                    vlc.setOnClickListener(new DialogActionClickListener(downloadHandler, mediaItem2, i, dialog, 1));
                    mxPlayer.setOnClickListener(new DialogOptionClickListener(downloadHandler, mediaItem2, i, dialog, 1));
                    webCast.setOnClickListener(new ActionClickListener5(i, 2, downloadHandler, mediaItem2, dialog));
                    // The built-in player row receives every episode field computed above,
                    // matching the fields passed to the PlaybackRequest in the final branch.
                    easyplexPlayer.setOnClickListener(new AnimePlayClickListener(downloadHandler, mediaItem2, i, title, stillPath, episodeIndex, seasonNumber, currentEpisodeId, seasonId, episodeName, currentSeason, episodeId, backdrop, hasRecap, recapStartIn, voteAverage, dialog));
                    dialog.show();
                    // The layout parameters are applied after show(), so the sizes and gravity set
                    // above take effect on the window that show() has created.
                    dialog.getWindow().setAttributes(params);
                    DialogUtils.bindCloseButton(dialog, 5, dialog.findViewById(R.id.bt_close), params);
                } else {
                    // The request is stored on the owner's mediaKey field before the intent is
                    // built. It carries the link's server, URL, header and DRM values, labelled as
                    // "anime", with nulls for the fields this flow does not fill.
                    downloadHandler.this$0.mediaKey = PlaybackRequest.create(mediaItem2.getId(), null, ((Episode2) ((Episode) ((SeasonGroup) mediaItem2.getSeasons().get(0)).getEpisodes().get(0)).getLinks().get(i)).getServer(), "anime", title, ((Episode2) ((Episode) ((SeasonGroup) mediaItem2.getSeasons().get(0)).getEpisodes().get(0)).getLinks().get(i)).getLink(), stillPath, null, episodeIndex, seasonNumber, currentEpisodeId, seasonId, episodeName, currentSeason, null, episodeId, mediaItem2.getPoster(), ((Episode2) ((Episode) ((SeasonGroup) mediaItem2.getSeasons().get(0)).getEpisodes().get(0)).getLinks().get(i)).getHeader(), null, backdrop, hasRecap, recapStartIn, downloadHandler.this$0.genre, mediaItem2.getTitle(), voteAverage, ((Episode2) ((Episode) ((SeasonGroup) mediaItem2.getSeasons().get(0)).getEpisodes().get(0)).getLinks().get(i)).getDrm(), ((Episode2) ((Episode) ((SeasonGroup) mediaItem2.getSeasons().get(0)).getEpisodes().get(0)).getLinks().get(i)).getDrmUuid(), ((Episode2) ((Episode) ((SeasonGroup) mediaItem2.getSeasons().get(0)).getEpisodes().get(0)).getLinks().get(i)).getDrmLicenceUri());
                    Intent intent = new Intent(downloadHandler.this$0.context, EasyPlexMainPlayer.class);
                    // The player activity gets both the request and the full media item as extras.
                    intent.putExtra("easyplex_media_key", downloadHandler.this$0.mediaKey);
                    intent.putExtra("movie", mediaItem2);
                    downloadHandler.this$0.context.startActivity(intent);
                }
                return;
            }
            case 1: {
                // For action 1, arg3 must be a list of StreamLink objects in which i is a valid
                // index.
                AdItem adItem = (AdItem) this.arg1;
                Episode3 episodeItem = (Episode3) this.arg2;
                ArrayList sources = (ArrayList) this.arg3;
                CastContext castContext = CastContext.getSharedInstance();
                // requireNonNull makes a missing shared cast context fail with
                // NullPointerException, not later. The session itself may still be null, and the
                // check below handles that.
                Objects.requireNonNull(castContext);
                CastSession castSession = castContext.getSessionManager().getCurrentCastSession();
                AdHost.AdHolder adHolder = adItem.adHolder;
                if (castSession != null && castSession.isConnected()) {
                    // Action 1 does not look at embed or resolvable flags. A connected cast
                    // session takes priority over the player-chooser setting.
                    AdHost.AdHolder.castStream(adHolder, episodeItem, castSession, ((StreamLink) sources.get(i)).url);
                } else if (adHolder.outer.configHolder.getSettings().getPlayerChooser() == 1) {
                    Dialog dialog = new Dialog(adHolder.outer.context);
                    WindowManager.LayoutParams params = DialogUtils.newLayoutParams(0,
                            androidx.activity.result.e_2.f(dialog, 1, R.layout.dialog_bottom_stream, false));
                    android.support.v4.media.b_2.i(dialog, params);
                    params.gravity = 80;
                    params.width = -1;
                    params.height = -1;
                    View vlc = (LinearLayout) dialog.findViewById(R.id.vlc);
                    View mxPlayer = (LinearLayout) dialog.findViewById(R.id.mxPlayer);
                    View easyplexPlayer = (LinearLayout) dialog.findViewById(R.id.easyplexPlayer);
                    View webCast = (LinearLayout) dialog.findViewById(R.id.webCast);
                    // The four rows share the same index, dialog, ad item, episode and source
                    // list. Only the listener type and its numeric code differ per row.
                    vlc.setOnClickListener(new StreamActionListener(i, 9, dialog, adItem, episodeItem, sources));
                    mxPlayer.setOnClickListener(new PlayerActionListener(adItem, sources, i, episodeItem, dialog, 5));
                    webCast.setOnClickListener(new DialogClickListener3(i, 4, dialog, adItem, episodeItem, sources));
                    easyplexPlayer.setOnClickListener(new RewardedAdClickListener2(adItem, episodeItem, sources, i, dialog, 5));
                    dialog.show();
                    dialog.getWindow().setAttributes(params);
                    dialog.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissListener2(dialog, 6));
                    dialog.show();
                    dialog.getWindow().setAttributes(params);
                } else {
                    // Without cast or chooser, the URL at i is played directly through the holder,
                    // with 0 as the first argument.
                    adHolder.playEpisode(0, episodeItem, ((StreamLink) sources.get(i)).url);
                }
                return;
            }
            case 2: {
                // For action 2, arg1 is the listener of the tapped server row, arg2 the source
                // list, and arg3 the Episode2 whose header is reused.
                QualityChoiceListener qualityChoiceListener = (QualityChoiceListener) this.arg1;
                ArrayList sources = (ArrayList) this.arg2;
                Episode2 streamLink = (Episode2) this.arg3;
                ServerListAdapter2.ServerViewHolder viewHolder = qualityChoiceListener.holder;
                // Every value below is read from the current player controller. The player host
                // must therefore be an EasyPlexMainPlayer whose controller is a PlayerController.
                String mediaId = ((PlayerController) ((EasyPlexMainPlayer) viewHolder.outer.playerHost).getPlayerController()).getMediaId();
                ServerListAdapter2 adapter = viewHolder.outer;
                String serieId = ((PlayerController) ((EasyPlexMainPlayer) adapter.playerHost).getPlayerController()).getSerieId();
                String mediaType = ((PlayerController) ((EasyPlexMainPlayer) adapter.playerHost).getPlayerController()).getMediaType();
                String server = ((PlayerController) ((EasyPlexMainPlayer) adapter.playerHost).getPlayerController()).getServer();
                String coverPath = String.valueOf(((PlayerController) ((EasyPlexMainPlayer) adapter.playerHost).getPlayerController()).getCoverPath());
                // The new request copies the current media's identity, artwork, subtitle, genre,
                // DRM and counter values, and changes only the URL to source i and the header to
                // the selected link's. Episode-specific fields are passed as null. The result is
                // also stored on the adapter's mediaKey.
                PlaybackRequest playbackConfig = adapter.mediaKey = PlaybackRequest.create(mediaId, serieId, server, mediaType, ((PlayerController) ((EasyPlexMainPlayer) adapter.playerHost).getPlayerController()).getMediaTitle(),
                        ((StreamLink) sources.get(i)).url, coverPath, null, null, null, null, null, null, null, null, null,
                        ((PlayerController) ((EasyPlexMainPlayer) adapter.playerHost).getPlayerController()).getPoster(), streamLink.getHeader(),
                        ((PlayerController) ((EasyPlexMainPlayer) adapter.playerHost).getPlayerController()).getSubtitle(),
                        ((PlayerController) ((EasyPlexMainPlayer) adapter.playerHost).getPlayerController()).getBackdrop(),
                        ((PlayerController) ((EasyPlexMainPlayer) adapter.playerHost).getPlayerController()).playCount.get(),
                        ((PlayerController) ((EasyPlexMainPlayer) adapter.playerHost).getPlayerController()).introEndSeconds.get(),
                        ((PlayerController) ((EasyPlexMainPlayer) adapter.playerHost).getPlayerController()).getGenre(), null,
                        ((PlayerController) ((EasyPlexMainPlayer) adapter.playerHost).getPlayerController()).volumeLevel.get(),
                        ((PlayerController) ((EasyPlexMainPlayer) adapter.playerHost).getPlayerController()).getDrm(),
                        ((PlayerController) ((EasyPlexMainPlayer) adapter.playerHost).getPlayerController()).getDrmUuid(),
                        ((PlayerController) ((EasyPlexMainPlayer) adapter.playerHost).getPlayerController()).retryCount.get());
                ((EasyPlexMainPlayer) adapter.playerHost).playMedia(playbackConfig);
                ((EasyPlexMainPlayer) adapter.activityHost).hideSettings();
                return;
            }
            case 3: {
                // For action 3, arg1 holds the current parameters. The loop builds on them, so
                // settings for track types outside the supported list are kept.
                TrackSelectionParameters parameters = (TrackSelectionParameters) this.arg1;
                TrackSelectionManager trackSelectionManager = (TrackSelectionManager) this.arg2;
                TrackSelectionManager.TrackSelectionListener listener = (TrackSelectionManager.TrackSelectionListener) this.arg3;
                TrackSelectionParameters.Builder builder = parameters.buildUpon();
                // Rebuild every supported track type from its disabled flag and its overrides
                for (int index = 0; index < TrackSelectionManager.SUPPORTED_TRACK_TYPES.size(); ++index) {
                    int trackType = TrackSelectionManager.SUPPORTED_TRACK_TYPES.get(index).intValue();
                    TrackSelectionManager.TrackGroupState state = trackSelectionManager.trackGroups.get(trackType);
                    // A track type with no stored state is enabled. Only a stored state with its
                    // disabled flag set turns the type off.
                    builder.setTrackTypeDisabled(trackType, state != null && state.disabled);
                    // Existing overrides of the type are cleared before the stored ones are added
                    // back, so a choice removed in the dialog does not persist in the new
                    // parameters.
                    builder.clearOverridesOfType(trackType);
                    TrackSelectionManager.TrackGroupState overrideState = trackSelectionManager.trackGroups.get(trackType);
                    // A missing state yields an empty map, so the type ends with no overrides, not
                    // with a NullPointerException.
                    for (Iterator overrides = (overrideState == null ? Collections.emptyMap() : overrideState.overrides).values().iterator(); overrides.hasNext();) {
                        TrackSelectionOverride override = (TrackSelectionOverride) overrides.next();
                        builder.addOverride(override);
                    }
                }
                // Nothing reaches the player until the loop has covered every supported type. The
                // built parameters are then applied in one call.
                TrackSelectionParameters newParameters = builder.build();
                ((Player) ((com.appodeal.ads.services.firebase.d_2) listener).d).setTrackSelectionParameters(newParameters);
                return;
            }
            default: {
                // For the default branch, arg1 is the controller state, arg2 a HomeResponse whose
                // first episode holds the links, and arg3 the AnimeModel passed on to playback.
                StreamControllerState controllerState = (StreamControllerState) this.arg1;
                HomeResponse homeResponse = (HomeResponse) this.arg2;
                AnimeModel animeModel = (AnimeModel) this.arg3;
                // The user agent and referer are global values, and they are overwritten only when
                // the chosen link supplies a non-empty one. Otherwise, whatever the last link set
                // stays in place.
                if (((Episode2) ((Episode) homeResponse.getEpisodes().get(0)).getLinks().get(i)).getUserAgent() != null
                        && !((Episode2) ((Episode) homeResponse.getEpisodes().get(0)).getLinks().get(i)).getUserAgent().isEmpty()) {
                    AppConstants.userAgent = ((Episode2) ((Episode) homeResponse.getEpisodes().get(0)).getLinks().get(i)).getUserAgent();
                }
                if (((Episode2) ((Episode) homeResponse.getEpisodes().get(0)).getLinks().get(i)).getReferer() != null
                        && !((Episode2) ((Episode) homeResponse.getEpisodes().get(0)).getLinks().get(i)).getReferer().isEmpty()) {
                    AppConstants.referer = ((Episode2) ((Episode) homeResponse.getEpisodes().get(0)).getLinks().get(i)).getReferer();
                }
                int embed = ((Episode2) ((Episode) homeResponse.getEpisodes().get(0)).getLinks().get(i)).getEmbed();
                EmbedPlayerHost.ConfirmHandler confirmHandler = controllerState.handler;
                // As in action 0, embed wins over resolvable, and the embed URL is opened
                // unresolved.
                if (embed == 1) {
                    Intent intent = new Intent(confirmHandler.host.context, EmbedActivity.class);
                    intent.putExtra("link", ((Episode2) ((Episode) homeResponse.getEpisodes().get(0)).getLinks().get(i)).getLink());
                    confirmHandler.host.context.startActivity(intent);
                } else if (((Episode2) ((Episode) homeResponse.getEpisodes().get(0)).getLinks().get(i)).getResolvable() == 1) {
                    EmbedPlayerHost host;
                    // A new LinkDialogBuilder is created for every resolvable choice and stored on
                    // the host, so the callback below is set on the builder that performs this
                    // extraction.
                    confirmHandler.host.linkDialogBuilder = new LinkDialogBuilder((host = confirmHandler.host).context);
                    AdConfigHolder configHolder = host.configHolder;
                    // The static token is set only when the settings carry an API key that
                    // ComponentHelper does not consider empty. Otherwise, the token from an
                    // earlier run is left unchanged.
                    if (configHolder.getSettings().getApiKey() != null && !ComponentHelper.isApiKeyEmpty(configHolder)) {
                        LinkDialogBuilder.token = DialogUtils.createToken(configHolder, host.linkDialogBuilder);
                    }
                    // The static user agent is reset to the default before extraction, even if the
                    // link's own user agent was stored in AppConstants above.
                    LinkDialogBuilder.userAgent = AppConstants.defaultUserAgent;
                    LinkDialogBuilder linkDialogBuilder = host.linkDialogBuilder;
                    // The callback receives the controller state, response, model and index, so
                    // the resolved link can be matched back to link i of the first episode.
                    linkDialogBuilder.callback = new StreamLinkCallbackWithCast(controllerState, homeResponse, animeModel, i);
                    linkDialogBuilder.extract(((Episode2) ((Episode) homeResponse.getEpisodes().get(0)).getLinks().get(i)).getLink());
                } else if (confirmHandler.host.configHolder.getSettings().getPlayerChooser() == 1) {
                    // The default branch has no cast check. With the chooser setting at 1, the
                    // same four-row bottom sheet is built from the controller state and response.
                    Dialog dialog = new Dialog(confirmHandler.host.context);
                    WindowManager.LayoutParams params = DialogUtils.newLayoutParams(0,
                            androidx.activity.result.e_2.f(dialog, 1, R.layout.dialog_bottom_stream, false));
                    android.support.v4.media.b_2.i(dialog, params);
                    params.gravity = 80;
                    params.width = -1;
                    params.height = -1;
                    View vlc = (LinearLayout) dialog.findViewById(R.id.vlc);
                    View mxPlayer = (LinearLayout) dialog.findViewById(R.id.mxPlayer);
                    View easyplexPlayer = (LinearLayout) dialog.findViewById(R.id.easyplexPlayer);
                    View webCast = (LinearLayout) dialog.findViewById(R.id.webCast);
                    // The rows of this sheet take the controller state and response instead of a
                    // media item. Only the built-in player row also gets the AnimeModel.
                    vlc.setOnClickListener(new ActionClickListener5(i, 4, controllerState, homeResponse, dialog));
                    mxPlayer.setOnClickListener(new StreamDialogClickListener(controllerState, homeResponse, i, dialog, 1));
                    webCast.setOnClickListener(new StreamWebCastListener(controllerState, homeResponse, i, dialog, 1));
                    easyplexPlayer.setOnClickListener(new StreamEasyPlexListener(controllerState, homeResponse, animeModel, i, dialog, 6));
                    dialog.show();
                    dialog.getWindow().setAttributes(params);
                    dialog.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissListener3(dialog, 14));
                    dialog.show();
                    dialog.getWindow().setAttributes(params);
                } else {
                    // Without embed, resolve or chooser, the link URL at i is played directly
                    // through the confirm handler.
                    EmbedPlayerHost.ConfirmHandler.playStream(confirmHandler, homeResponse, animeModel, i, ((Episode2) ((Episode) homeResponse.getEpisodes().get(0)).getLinks().get(i)).getLink());
                }
                return;
            }
        }
    }

    /**
     * The arguments must match the action. For 0 they are a DownloadHandler, a MediaItem2 and a
     * nullable CastSession. For 1, an AdItem, an Episode3 and a StreamLink list. For 2, a
     * QualityChoiceListener, a source list and an Episode2. For 3, parameters, a
     * TrackSelectionManager and its listener. Any other action needs a StreamControllerState, a
     * HomeResponse and an AnimeModel. A mismatch throws ClassCastException on click.
     */
    public StreamOptionClickListener(int action, Object arg1, Object arg2, Object arg3) {
        this.action = action;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
    }
}
