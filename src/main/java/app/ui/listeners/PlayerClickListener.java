/*
 * Handles clicks for three unrelated actions, chosen by an integer action type fixed at
 * construction, using five untyped argument slots whose meaning depends on that type. Case 0 opens
 * a stream from the anime details screen and hides the server dialog. Case 1 starts streaming an
 * episode through a StreamingSourceAdapter and dismisses its dialog. Every other value handles a
 * subtitle choice inside the player: it either downloads a subtitle archive and applies it after a
 * delay, or builds a new PlaybackRequest from the player controller's current state and restarts
 * playback with it.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

import com.appodeal.ads.e6_2;
import com.telsavo.R;
import com.telsavo.ui.animes.AnimeDetailsActivity;
import com.telsavo.ui.player.activities.EasyPlexMainPlayer;

import app.ads2.ServerListAdapter;
import app.model.HomeResponse;
import playback.PlaybackRequest;
import series.Episode;
import app.episode.Episode2;
import media.AnimeModel;
import media.MediaItem2;
import subtitles.EpisodeItem;
import app.utils.DownloadTask;
import app.ads3.ViewUtils;
import com.applovin.exoplayer2.dispatch.k0_2;
import player.PlayerController;

/**
 * One class serves several click targets by keeping all arguments in final fields. The caller must
 * fill the slots, in order, with objects whose types match the casts for the chosen actionType, or
 * the click throws ClassCastException.
 */
public final class PlayerClickListener implements View.OnClickListener {

    /**
     * 0 and 1 select the dialog cases; any other value, including negatives, falls through to the
     * subtitle case.
     */
    public final int actionType;
    /**
     * Slot contents by actionType: 0 takes a ServerDialogHandler, AnimeModel, HomeResponse,
     * MediaItem2 and Dialog; 1 takes a StreamingSourceAdapter, Episode, link String, Episode2 and
     * Dialog; any other value takes a ServerViewHolder, EpisodeItem and three Strings (subtitle
     * URL, subtitle label, video URL).
     */
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;
    public final Object fourthArg;
    public final Object fifthArg;

    @Override
    public final void onClick(View view) {
        switch (actionType) {
            case 0:
                AnimeDetailsActivity.ServerDialogHandler dialogHandler = (AnimeDetailsActivity.ServerDialogHandler) firstArg;
                AnimeModel animeModel = (AnimeModel) secondArg;
                HomeResponse homeResponse = (HomeResponse) thirdArg;
                MediaItem2 mediaDetail = (MediaItem2) fourthArg;
                Dialog dialog = (Dialog) fifthArg;
                // The stream opens with the handler's animeId. The dialog is hidden only after
                // openStream returns, so an exception there leaves the dialog on screen.
                AnimeDetailsActivity.openStream(dialogHandler.animeId, animeModel, homeResponse, mediaDetail);

                // hide only makes the dialog invisible without dismissing it, unlike the dismiss
                // call in case 1.
                dialog.hide();
                break;
            case 1:
                StreamingSourceAdapter streamingSourceAdapter = (StreamingSourceAdapter) firstArg;
                Episode episode = (Episode) secondArg;
                String originalLink = (String) thirdArg;
                Episode2 episodeVideo = (Episode2) fourthArg;
                Dialog dialog1 = (Dialog) fifthArg;
                // Streaming starts before the dialog is dismissed.
                streamingSourceAdapter.startStreaming(episode, originalLink, episodeVideo);

                dialog1.dismiss();
                break;
            default:
                ServerListAdapter.ServerViewHolder serverViewHolder = (ServerListAdapter.ServerViewHolder) firstArg;
                EpisodeItem episodeItem = (EpisodeItem) secondArg;
                String subsUrl = (String) thirdArg;
                String subsLabel = (String) fourthArg;
                String videoUrl = (String) fifthArg;

                // Type 1 takes the download path, which saves the subtitle to a zip file. Every
                // other type rebuilds the playback request straight away.
                if (episodeItem.getType() == 1) {
                    // The archive always gets the fixed name subs.zip, so each download writes to
                    // the same path.
                    String path = serverViewHolder.adapter.context.getExternalFilesDir(Environment.getDataDirectory().getAbsolutePath()) + "/subs.zip";
                    // The download completion callback k0_2 receives the holder and subsUrl, and
                    // the download reads from the episode item's URL.
                    DownloadTask downloadTask = new DownloadTask(path, new k0_2(6, serverViewHolder, subsUrl));
                    downloadTask.execute(episodeItem.getUrl());
                    // The toast text is "The " followed by the language and the ready_5sec string,
                    // with no space added between them.
                    Toast.makeText(serverViewHolder.adapter.context, "The " + episodeItem.getLanguage() + serverViewHolder.adapter.context.getString(R.string.ready_5sec), Toast.LENGTH_LONG).show();
                    ((EasyPlexMainPlayer) serverViewHolder.adapter.player).closeSubtitleMenu();
                    // After a fixed 4000 ms on the main looper, e6_2 runs with the holder, subsUrl
                    // and subsLabel. The delay is set here independently of the download and does
                    // not wait for it to finish.
                    new Handler(Looper.getMainLooper()).postDelayed(new e6_2(2, serverViewHolder, subsUrl, subsLabel), 4000);
                } else if (((PlayerController) ((EasyPlexMainPlayer) serverViewHolder.adapter.context).getPlayerController()).getPlayerSource().equals("0") && subsUrl != null) {
                    // This branch runs when the type is not 1, the controller's player source
                    // equals "0" and subsUrl is non-null. subsLabel goes in the second argument,
                    // and the aspect-ratio and episode fields are null. The controller is fetched
                    // again for each argument, and String.valueOf turns a null poster, video or
                    // path into the text "null". The calls after create run in a fixed order:
                    // start playback, initialise the controls, close the subtitle menu, and set
                    // the subtitle label last.
                    PlaybackRequest playbackRequest = PlaybackRequest.create(((PlayerController) ((EasyPlexMainPlayer) serverViewHolder.adapter.context).getPlayerController()).getContentId(),
                            subsLabel,
                            ((PlayerController) ((EasyPlexMainPlayer) serverViewHolder.adapter.context).getPlayerController()).getSelectSubsLabel(),
                            ((PlayerController) ((EasyPlexMainPlayer) serverViewHolder.adapter.context).getPlayerController()).getPlayerSource(),
                            ((PlayerController) ((EasyPlexMainPlayer) serverViewHolder.adapter.context).getPlayerController()).getQuality(),
                            String.valueOf(((PlayerController) ((EasyPlexMainPlayer) serverViewHolder.adapter.context).getPlayerController()).getPosterUri()),
                            String.valueOf(((PlayerController) ((EasyPlexMainPlayer) serverViewHolder.adapter.context).getPlayerController()).getVideoUri()),
                            String.valueOf(ViewUtils.getPathFromUri(serverViewHolder.adapter.context, Uri.parse(videoUrl))),
                            null, null, null, null,
                            null, null, null,
                            null,
                            ((PlayerController) ((EasyPlexMainPlayer) serverViewHolder.adapter.context).getPlayerController()).getSelectedSpeedIndex(),
                            ((PlayerController) ((EasyPlexMainPlayer) serverViewHolder.adapter.context).getPlayerController()).episodeIndex.get(),
                            ((PlayerController) ((EasyPlexMainPlayer) serverViewHolder.adapter.context).getPlayerController()).getStreamId(),
                            ((PlayerController) ((EasyPlexMainPlayer) serverViewHolder.adapter.context).getPlayerController()).getNextTitle(),
                            ((PlayerController) ((EasyPlexMainPlayer) serverViewHolder.adapter.context).getPlayerController()).playCount.get(),
                            ((PlayerController) ((EasyPlexMainPlayer) serverViewHolder.adapter.context).getPlayerController()).introEndSeconds.get(),
                            ((PlayerController) ((EasyPlexMainPlayer) serverViewHolder.adapter.context).getPlayerController()).getMediaType(),
                            null,
                            ((PlayerController) ((EasyPlexMainPlayer) serverViewHolder.adapter.context).getPlayerController()).volumeLevel.get(),
                            ((PlayerController) ((EasyPlexMainPlayer) serverViewHolder.adapter.context).getPlayerController()).getSourceUrl(),
                            ((PlayerController) ((EasyPlexMainPlayer) serverViewHolder.adapter.context).getPlayerController()).getUserAgent(),
                            ((PlayerController) ((EasyPlexMainPlayer) serverViewHolder.adapter.context).getPlayerController()).retryCount.get());
                    ((EasyPlexMainPlayer) serverViewHolder.adapter.context).startPlayback(playbackRequest);
                    ((PlayerController) ((EasyPlexMainPlayer) serverViewHolder.adapter.context).getPlayerController()).initControls();
                    ((EasyPlexMainPlayer) serverViewHolder.adapter.player).closeSubtitleMenu();
                    ((PlayerController) ((EasyPlexMainPlayer) serverViewHolder.adapter.context).getPlayerController()).setSubtitlesLabel(subsLabel);
                } else {
                    // This branch covers everything else, including a null subsUrl. It keeps the
                    // controller's current subtitle URL and parses the aspect-ratio label with
                    // Integer.parseInt, which throws NumberFormatException on non-numeric text. It
                    // fills the episode fields from the controller, passing getEpisodeUrl and
                    // getEpisodeName twice each, and adds the server. The calls after create run
                    // in the same order as the branch above.
                    PlaybackRequest selectEpisodeRequest = PlaybackRequest.create(((PlayerController) ((EasyPlexMainPlayer) serverViewHolder.adapter.context).getPlayerController()).getContentId(),
                            ((PlayerController) ((EasyPlexMainPlayer) serverViewHolder.adapter.context).getPlayerController()).getSubtitleUrl(),
                            ((PlayerController) ((EasyPlexMainPlayer) serverViewHolder.adapter.context).getPlayerController()).getSelectSubsLabel(),
                            ((PlayerController) ((EasyPlexMainPlayer) serverViewHolder.adapter.context).getPlayerController()).getPlayerSource(),
                            ((PlayerController) ((EasyPlexMainPlayer) serverViewHolder.adapter.context).getPlayerController()).getQuality(),
                            String.valueOf(((PlayerController) ((EasyPlexMainPlayer) serverViewHolder.adapter.context).getPlayerController()).getPosterUri()),
                            String.valueOf(((PlayerController) ((EasyPlexMainPlayer) serverViewHolder.adapter.context).getPlayerController()).getVideoUri()),
                            String.valueOf(ViewUtils.getPathFromUri(serverViewHolder.adapter.context, Uri.parse(videoUrl))),
                            Integer.parseInt(((PlayerController) ((EasyPlexMainPlayer) serverViewHolder.adapter.context).getPlayerController()).getAspectRatioLabel()),
                            null,
                            ((PlayerController) ((EasyPlexMainPlayer) serverViewHolder.adapter.context).getPlayerController()).getEpisodeName(),
                            ((PlayerController) ((EasyPlexMainPlayer) serverViewHolder.adapter.context).getPlayerController()).getEpisodeUrl(),
                            ((PlayerController) ((EasyPlexMainPlayer) serverViewHolder.adapter.context).getPlayerController()).getEmbedUrl(),
                            ((PlayerController) ((EasyPlexMainPlayer) serverViewHolder.adapter.context).getPlayerController()).getEpisodeUrl(),
                            ((PlayerController) ((EasyPlexMainPlayer) serverViewHolder.adapter.context).getPlayerController()).bufferCount.get(),
                            ((PlayerController) ((EasyPlexMainPlayer) serverViewHolder.adapter.context).getPlayerController()).getEpisodeName(),
                            ((PlayerController) ((EasyPlexMainPlayer) serverViewHolder.adapter.context).getPlayerController()).getSelectedSpeedIndex(),
                            ((PlayerController) ((EasyPlexMainPlayer) serverViewHolder.adapter.context).getPlayerController()).episodeIndex.get(),
                            ((PlayerController) ((EasyPlexMainPlayer) serverViewHolder.adapter.context).getPlayerController()).getStreamId(),
                            ((PlayerController) ((EasyPlexMainPlayer) serverViewHolder.adapter.context).getPlayerController()).getNextTitle(),
                            ((PlayerController) ((EasyPlexMainPlayer) serverViewHolder.adapter.context).getPlayerController()).playCount.get(),
                            ((PlayerController) ((EasyPlexMainPlayer) serverViewHolder.adapter.context).getPlayerController()).introEndSeconds.get(),
                            ((PlayerController) ((EasyPlexMainPlayer) serverViewHolder.adapter.context).getPlayerController()).getMediaType(),
                            ((PlayerController) ((EasyPlexMainPlayer) serverViewHolder.adapter.context).getPlayerController()).getServer(),
                            ((PlayerController) ((EasyPlexMainPlayer) serverViewHolder.adapter.context).getPlayerController()).volumeLevel.get(),
                            ((PlayerController) ((EasyPlexMainPlayer) serverViewHolder.adapter.context).getPlayerController()).getSourceUrl(),
                            ((PlayerController) ((EasyPlexMainPlayer) serverViewHolder.adapter.context).getPlayerController()).getUserAgent(),
                            ((PlayerController) ((EasyPlexMainPlayer) serverViewHolder.adapter.context).getPlayerController()).retryCount.get());
                    ((EasyPlexMainPlayer) serverViewHolder.adapter.context).startPlayback(selectEpisodeRequest);
                    ((PlayerController) ((EasyPlexMainPlayer) serverViewHolder.adapter.context).getPlayerController()).initControls();
                    ((EasyPlexMainPlayer) serverViewHolder.adapter.player).closeSubtitleMenu();
                    ((PlayerController) ((EasyPlexMainPlayer) serverViewHolder.adapter.context).getPlayerController()).setSubtitlesLabel(subsLabel);
                }
                // The switch ends here, so only one case runs per click.
                break;
        }
    }

    /**
     * actionType is passed last here, although it comes first among the fields. The constructor
     * only stores references and checks nothing, so a wrong slot type shows up only on click.
     */
    public PlayerClickListener(Object firstArg, Object secondArg,
                               Object thirdArg, Object fourthArg, Object fifthArg, int i) {
        this.actionType = i;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.fourthArg = fourthArg;
        this.fifthArg = fifthArg;
    }
}
