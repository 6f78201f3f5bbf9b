/*
 * Handles three clicks in EasyPlexMainPlayer. Action 0 opens the servers panel and, depending on
 * the player source string, requests stream data for the current content from PlayerViewModel,
 * then observes the matching LiveData so the player is updated when results arrive. Action 1 hides
 * the settings panel, and any other action hides the subtitles panel. For sources "1", "anime" and
 * "streaming", the request is built here as an RxJava chain on the view model's API service, and
 * its Disposable goes into the view model's CompositeDisposable.
 */
package app.player.callbacks;

import android.view.View;

import com.telsavo.ui.player.activities.EasyPlexMainPlayer;
import com.telsavo.ui.viewmodels.PlayerViewModel;

import consumers.ConsumerAdapter;
import consumers.ConsumerAdapterAlt;
import consumers.ErrorAdapter;
import consumers.ErrorAdapterAlt;
import observers.LiveDataObserver;
import player.PlayerController;
import app.genres.ForwardingObserver;
import app.ui.listeners.ActivityUpdateObserver;
import app.ui.listeners.LiveDataObserver3;
import media.MediaItem2;
import links.StreamLink;

public final class PlayerActionClickListener implements View.OnClickListener {
    /**
     * 0 runs the servers flow and 1 closes settings; every other value closes subtitles.
     */
    public final int action;
    public final EasyPlexMainPlayer player;

    public PlayerActionClickListener(final EasyPlexMainPlayer player, final int action) {
        this.action = action;
        this.player = player;
    }

    @Override
    public final void onClick(final View view) {
        final int action = this.action;
        final EasyPlexMainPlayer player = this.player;
        switch (action) {
            case 0: {
                final int state = EasyPlexMainPlayer.STATE;
                player.binding.serversLayout.setVisibility(View.VISIBLE);
                // The close button's listener is set on every open, and PlayerControlClickListener
                // action 1 hides this same servers layout.
                player.binding.closeServers.setOnClickListener(new PlayerControlClickListener(player, 1));
                // A null or unmatched source, or "streaming" with streaming disabled, falls
                // through every branch, so the panel opens but no request is made. Each comparison
                // calls equals on the literal, so a null source does not throw.
                final String playerSource = ((PlayerController)player.getPlayerCallback()).getPlayerSource();
                if ("0".equals(playerSource)) {
                    // Source "0" leaves the request to loadMovieDetail and listens on
                    // mediaDetailLiveData.
                    player.playerViewModel.loadMovieDetail(((PlayerController)player.getPlayerCallback()).getContentId(), player.settingsManager.getSettings().apiKey);
                    player.playerViewModel.mediaDetailLiveData.observe(player, new androidx.lifecycle.o_2(player, 6));
                }
                else if ("1".equals(playerSource)) {
                    final PlayerViewModel viewModel = player.playerViewModel;
                    final String episodeName = ((PlayerController)player.getPlayerCallback()).getEpisodeName();
                    final String apiKey = player.settingsManager.getSettings().apiKey;
                    // The request is subscribed on Schedulers.io() and then passed through a_2.c
                    // before subscribing.
                    final io.reactivex.Observable subscriber = androidx.fragment.app.a_2.c(viewModel.mediaRepository.apiService.getEpisodeStream(episodeName, apiKey).subscribeOn(io.reactivex.schedulers.Schedulers.io()));
                    final androidx.lifecycle.MutableLiveData<StreamLink> liveData = viewModel.streamLinkLiveData;
                    // The success consumer is built from streamLinkLiveData and the error consumer
                    // from the view model.
                    final ConsumerAdapter subscriber2 = new ConsumerAdapter(liveData, 5);
                    final ErrorAdapter subscriber3 = new ErrorAdapter(viewModel, 1);
                    final io.reactivex.disposables.Disposable s = subscriber.subscribe(subscriber2, subscriber3);
                    // Tracked in compositeDisposable so it can be disposed together with the view
                    // model's other subscriptions.
                    viewModel.compositeDisposable.add(s);
                    // Each click registers a new observer instance, with the activity as lifecycle
                    // owner.
                    player.playerViewModel.streamLinkLiveData.observe(player, new ForwardingObserver(player, 8));
                }
                else if ("anime".equals(playerSource)) {
                    final PlayerViewModel viewModel2 = player.playerViewModel;
                    final String episodeName2 = ((PlayerController)player.getPlayerCallback()).getEpisodeName();
                    final String apiKey2 = player.settingsManager.getSettings().apiKey;
                    // Same chain as source "1", but it calls getAnimeEpisodeStream and uses the
                    // Alt consumer and error classes.
                    final io.reactivex.Observable subscriber4 = androidx.fragment.app.a_2.c(viewModel2.mediaRepository.apiService.getAnimeEpisodeStream(episodeName2, apiKey2).subscribeOn(io.reactivex.schedulers.Schedulers.io()));
                    final androidx.lifecycle.MutableLiveData<StreamLink> liveData2 = viewModel2.streamLinkLiveData;
                    final ConsumerAdapterAlt subscriber5 = new ConsumerAdapterAlt(liveData2, 5);
                    final ErrorAdapterAlt subscriber6 = new ErrorAdapterAlt(viewModel2, 1);
                    final io.reactivex.disposables.Disposable s2 = subscriber4.subscribe(subscriber5, subscriber6);
                    viewModel2.compositeDisposable.add(s2);
                    player.playerViewModel.streamLinkLiveData.observe(player, new ActivityUpdateObserver(player, 9));
                }
                else if ("streaming".equals(playerSource) && player.settingsManager.getSettings().getEnableStreaming() == 1) {
                    final PlayerViewModel viewModel3 = player.playerViewModel;
                    final String contentId = ((PlayerController)player.getPlayerCallback()).getContentId();
                    final String apiKey3 = player.settingsManager.getSettings().apiKey;
                    final io.reactivex.Observable subscriber7 = androidx.fragment.app.a_2.c(viewModel3.mediaRepository.apiService.getStreamingDetail(contentId, apiKey3).subscribeOn(io.reactivex.schedulers.Schedulers.io()));
                    final androidx.lifecycle.MutableLiveData<MediaItem2> liveData3 = viewModel3.mediaDetailLiveData;
                    final LiveDataObserver subscriber8 = new LiveDataObserver(liveData3, 7);
                    final ErrorAdapter subscriber9 = new ErrorAdapter(viewModel3, 1);
                    final io.reactivex.disposables.Disposable s3 = subscriber7.subscribe(subscriber8, subscriber9);
                    viewModel3.compositeDisposable.add(s3);
                    player.playerViewModel.mediaDetailLiveData.observe(player, new LiveDataObserver3(player, 5));
                }
                // Reached after every branch, including when no request was made.
                player.optionsDialog.hide();
                return;
            }
            case 1: {
                final int state2 = EasyPlexMainPlayer.STATE;
                player.binding.settingsLayout.setVisibility(View.GONE);
                return;
            }
            default: {
                final int state3 = EasyPlexMainPlayer.STATE;
                player.binding.subtitlesLayout.setVisibility(View.GONE);
                return;
            }
        }
    }
}
