/*
 * Dispatches a dialog click to one of eleven actions chosen by caseId: reporting an anime, posting
 * an episode comment, opening the first stream link of a list through ViewUtils or a details
 * helper, handing a download to an external video player, or showing a rewarded ad from the
 * network named in the config before an episode. Constructor arguments go into four untyped slots
 * that onClick casts per case, so caseId and the stored objects must match or the click throws
 * ClassCastException. Asynchronous calls subscribe on Schedulers.io and observe on the main
 * thread. Most branches finish by hiding the dialog, while the ad branch dismisses it.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.appnext.ads.fullscreen.RewardedVideo;
import com.appodeal.ads.Appodeal;
import com.appodeal.ads.RewardedVideoCallbacks;
import com.telsavo.ui.animes.AnimeDetailsActivity;
import com.telsavo.ui.seriedetails.EpisodeDetailsActivity;
import com.telsavo.ui.seriedetails.EpisodeUnityAdListener;
import com.telsavo.ui.streaming.StreamingetailsActivity;
import com.telsavo.ui.viewmodels.AnimeViewModel;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.ironsource.mediationsdk.IronSource;
import com.unity3d.ads.UnityAds;
import com.vungle.warren.AdConfig;
import com.vungle.warren.Vungle;

import app.ads.AdClosedListener;
import app.cast.ui.StreamLinkCallback;
import app.ads.AdClickedCallback;
import app.ads.AdErrorListener;
import app.ads.AdLoadedListener;
import app.ads.AdOpenedListener;
import app.ads.DownloadQueue;
import app.ads.QualitySelectListener;
import app.ads.StreamPickerCallback;
import app.episodes.EpisodeAdapter;
import app.episodes.EpisodeDetailsController;
import app.episodes.FullScreenAdCallback;
import app.episodes.InterstitialListener2;
import app.episodes.IronSourceVideoListener;
import app.episodes.RewardedVideoListener2;
import app.episodes.VungleLoadCallback;
import app.episodes.VunglePlayCallback;
import app.model.HomeResponse;
import links.StreamLink;
import observers.LiveDataObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import series.Episode;
import app.episodes.Episode3;
import app.media.DownloadItem;
import media.MediaItem2;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.observers.LambdaObserver;
import app.ui.listeners2.MediaHolder;
import io.reactivex.schedulers.Schedulers;
import seasons.SeasonGroup;
import reports.MovieDetailState;
import app.episode.Episode2;
import io.reactivex.Observable;
import app.ads3.ViewUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class DialogActionListener implements View.OnClickListener {
    public final Object owner;
    public final Object extra;
    public final Object data;
    /**
     * Typed as KeyEvent.Callback so it can hold a Dialog or, in case 1, a RecyclerView, since both
     * implement that interface.
     */
    public final KeyEvent.Callback dialog;
    /**
     * Values 0 to 9 pick explicit branches; any other value runs the default branch.
     */
    public final int caseId;

    public DialogActionListener(Object owner, Object extra, Object data, KeyEvent.Callback dialog, int caseId) {
        this.caseId = caseId;
        this.owner = owner;
        this.extra = extra;
        this.data = data;
        this.dialog = dialog;
    }

    /**
     * Fixes caseId at 9 and puts the URL in data, the slot that branch reads.
     */
    public DialogActionListener(StreamingetailsActivity streamingetailsActivity, String episodeUrl, Episode2 link, Dialog builder) {
        caseId = 9;
        owner = streamingetailsActivity;
        data = episodeUrl;
        extra = link;
        dialog = builder;
    }

    @Override
    public final void onClick(View view) {
        switch (caseId) {
            case 0: {
                AnimeDetailsActivity activity = (AnimeDetailsActivity) owner;
                EditText input = (EditText) extra;
                String str = (String) data;
                Dialog dialog2 = (Dialog) dialog;

                input.getText();
                // A null Editable skips the whole report; an empty string is still sent.
                if (input.getText() != null) {
                    AnimeViewModel animeViewModel = activity.animeViewModel;
                    String token = activity.configHolder.getConfig().token;
                    String valueOf = input.getText().toString();
                    // The report call carries the config token, the string from data and the typed
                    // text, and is scheduled on io with results on the main thread.
                    Observable call = animeViewModel.repository.reportApi.sendReport(token, str, valueOf).subscribeOn(Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
                    androidx.lifecycle.MutableLiveData<MovieDetailState> mediatorLiveData = animeViewModel.reportResult;
                    Objects.requireNonNull(mediatorLiveData);
                    // Successful results are written into reportResult through LiveDataSetter;
                    // errors go to the second consumer, built from the view model.
                    app.callbacks.LiveDataSetter liveDataObserver = new app.callbacks.LiveDataSetter(mediatorLiveData, 0);
                    com.applovin.exoplayer2.a.l_2 errorHandler = new com.applovin.exoplayer2.a.l_2(animeViewModel, 13);
                    // Wrapping both consumers in a LambdaObserver yields a Disposable that is
                    // added to the view model's disposables, so this request is tracked with its
                    // other subscriptions.
                    LambdaObserver subscriber = new LambdaObserver<>(liveDataObserver, errorHandler, Functions.EMPTY_ACTION, Functions.emptyConsumer());
                    call.subscribe(subscriber);
                    animeViewModel.disposables.add(subscriber);

                    // Each click attaches a new StatusObserver to reportResult, with the activity
                    // as lifecycle owner, and this observer receives the dialog.
                    activity.animeViewModel.reportResult.observe(activity, new StatusObserver(0, activity, dialog2));
                }
                return;
            }
            case 1: {
                CommentsObserver commentHolder = (CommentsObserver) owner;
                EditText userInput = (EditText) extra;
                Integer commentId = (Integer) data;
                RecyclerView list = (RecyclerView) dialog;
                String comment = userInput.getText().toString();
                StreamingSourceAdapter.StreamingSourceHolder holder = commentHolder.holder;
                // Only non-empty text is posted; the Integer id is sent as a String, and
                // CommentSubmitObserver receives the input, id and list to handle the reply on the
                // main thread.
                if (!TextUtils.isEmpty(comment)) {
                    holder.outer.dataManager.sessionApi.addEpisodeComment(userInput.getText().toString(), String.valueOf(commentId)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new CommentSubmitObserver(commentHolder, userInput, commentId, list));
                    return;
                }
                // Empty input shows a short toast from the adapter's context and posts nothing.
                Toast.makeText(holder.outer.context, "Type a word to able to comment !", Toast.LENGTH_SHORT).show();
                return;
            }
            case 2: {
                StreamSourceHolder sourceHolder = (StreamSourceHolder) owner;
                Episode selectedEpisode = (Episode) data;
                ArrayList<StreamLink> streamLinks = (ArrayList<StreamLink>) extra;
                Dialog builder = (Dialog) dialog;
                // Only the first link is opened, so an empty list throws IndexOutOfBoundsException
                // before the dialog is hidden.
                ViewUtils.launchEpisodeLink(sourceHolder.holder.outer.context, streamLinks.get(0).url, selectedEpisode, sourceHolder.holder.outer.configHolder);
                builder.hide();
                return;
            }
            case 3: {
                MediaHolder mediaHolder = (MediaHolder) owner;
                DownloadItem downloadItem = (DownloadItem) extra;
                Context context = (Context) data;
                Dialog builder = (Dialog) dialog;
                Intent intent = (new Intent("android.intent.action.VIEW")).setDataAndType(Uri.parse(downloadItem.link), "video/*").setPackage("org.videolan.vlc").putExtra("title", downloadItem.getTitle());
                // AppHelpers returns a Bundle holding the poster path, the User-Agent from
                // settings is added to it, and that same Bundle is then attached under both the
                // standard HTTP headers key and a plain headers key.
                Bundle bundle = AppHelpers.putExtraAsBundle(intent, "poster", downloadItem.getPosterPath());
                CallbackHelpers.putStringFromConfig(mediaHolder.holder.outer.settingsManager, bundle, "User-Agent");

                Intent putExtra = intent.putExtra("android.media.intent.extra.HTTP_HEADERS", bundle);
                putExtra.putExtra("headers", bundle);
                putExtra.putExtra("secure_uri", true);

                // The dialog hides only after startActivity returns; if no activity handles the
                // intent, control goes to the catch and the dialog stays shown.
                try {
                    context.startActivity(putExtra);
                    builder.hide();
                } catch (ActivityNotFoundException unused) {
                    Intent marketIntent = new Intent("android.intent.action.VIEW");
                    // Passes a market-details URI for the same player package, a new VIEW intent
                    // and the context to z_2.n.
                    androidx.appcompat.app.z_2.n("market://details?id=org.videolan.vlc", marketIntent, context, marketIntent);
                }
                return;
            }
            case 4: {
                StreamPickerCallback pickerCallback = (StreamPickerCallback) owner;
                Episode3 episode = (Episode3) extra;
                ArrayList<StreamLink> streamLinks = (ArrayList<StreamLink>) data;
                Dialog builder = (Dialog) dialog;
                // Only index 0 is read here, whereas PlayerActionListener opens the link at a
                // chosen position.
                StreamLink streamLink = streamLinks.get(0);
                DownloadQueue.DetailsHandler.openLink(pickerCallback.holder, episode, streamLink.url);
                builder.hide();
                return;
            }
            case 5: {
                QualitySelectListener selectListener = (QualitySelectListener) owner;
                ArrayList<StreamLink> selectedSource = (ArrayList<StreamLink>) extra;
                MediaItem2 movie = (MediaItem2) data;
                Dialog builder = (Dialog) dialog;
                StreamLink streamLink = selectedSource.get(0);
                // The movie's first season and its first episode are played with the first link;
                // an empty list at any level throws IndexOutOfBoundsException.
                List<SeasonGroup> seasonGroupList = movie.getSeasons();
                ViewUtils.startEpisodeLink(selectListener.holder.outer.context, streamLink.url, (Episode) seasonGroupList.get(0).getEpisodes().get(0), selectListener.holder.outer.configHolder);
                builder.hide();
                return;
            }
            case 6: {
                app.episodes.EpisodeAdapter.EpisodeViewHolder.EpisodeDetailsCallback detailsCallback = (app.episodes.EpisodeAdapter.EpisodeViewHolder.EpisodeDetailsCallback) owner;
                ArrayList<StreamLink> selectedSource = (ArrayList<StreamLink>) extra;
                Episode selectedEpisode = (Episode) data;
                Dialog builder = (Dialog) dialog;
                // Context and config come from the view holder's outer object, and the first link
                // of the list is opened.
                ViewUtils.startEpisodeLink(detailsCallback.viewHolder.outer.context, selectedSource.get(0).url, selectedEpisode, detailsCallback.viewHolder.outer.configHolder);
                builder.hide();
                return;
            }
            case 7: {
                EpisodeDetailsActivity episodeActivity = (EpisodeDetailsActivity) owner;
                Episode3 episode = (Episode3) extra;
                Dialog builder = (Dialog) dialog;
                // The network name from the config picks a branch by exact, case-sensitive match;
                // a null or unknown name matches nothing and only the dialog is dismissed.
                String adNetwork = episodeActivity.configHolder.getConfig().getRewardedAdNetwork();

                if ("Vungle".equals(adNetwork)) {
                    // Loads and plays the same placement id; VunglePlayCallback holds the activity
                    // and the episode.
                    Vungle.loadAd(episodeActivity.configHolder.getConfig().getVunglePlacementId(), new VungleLoadCallback());
                    Vungle.playAd(episodeActivity.configHolder.getConfig().getVunglePlacementId(), new AdConfig(), new VunglePlayCallback(episodeActivity, episode));

                } else if ("Ironsource".equals(adNetwork)) {
                    String zoneId = episodeActivity.configHolder.getConfig().getIronSourcePlacement();
                    // Shows the configured placement and then registers an IronSourceVideoListener
                    // bound to this activity and episode.
                    IronSource.showRewardedVideo(zoneId);

                    IronSource.setRewardedVideoListener(new IronSourceVideoListener(episodeActivity, episode));

                } else if ("AppNext".equals(adNetwork)) {
                    // A new RewardedVideo is created on each click; load, show and the callback
                    // setters run in the written order, and the closed and error callbacks hold
                    // the activity.
                    RewardedVideo rewardedVideo = new RewardedVideo(episodeActivity, episodeActivity.configHolder.getConfig().getAppNextPlacementId());
                    rewardedVideo.loadAd();
                    rewardedVideo.showAd();

                    rewardedVideo.setOnAdLoadedCallback(new AdLoadedListener(2));
                    rewardedVideo.setOnAdOpenedCallback(new AdOpenedListener(2));
                    rewardedVideo.setOnAdClickedCallback(new AdClickedCallback(2));

                    rewardedVideo.setOnAdClosedCallback(new AdClosedListener(episodeActivity, episode, 1));

                    rewardedVideo.setOnAdErrorCallback(new AdErrorListener(episodeActivity, 1));

                    rewardedVideo.setOnVideoEndedCallback(new com.applovin.exoplayer2.h0_2(9));

                } else if ("UnityAds".equals(adNetwork)) {
                    // Only a load call is made here; EpisodeUnityAdListener receives the activity
                    // and the episode.
                    UnityAds.load(episodeActivity.configHolder.getConfig().getUnityPlacementId(), new EpisodeUnityAdListener(episodeActivity, episode));

                } else if ("Admob".equals(adNetwork)) {
                    // Uses the ad already held in the activity's rewardedAd; when it is null, a
                    // toast is shown and no ad runs.
                    if (episodeActivity.rewardedAd == null) {
                        Toast.makeText(episodeActivity, "The rewarded ad wasn't ready yet", Toast.LENGTH_SHORT).show();
                    } else {
                        episodeActivity.rewardedAd.setFullScreenContentCallback(new FullScreenAdCallback(episodeActivity));
                        // The full-screen callback is set before show, and the reward callback is
                        // given the activity and episode.
                        episodeActivity.rewardedAd.show(episodeActivity, new com.applovin.exoplayer2.a.o_2(4, episodeActivity, episode));
                    }

                } else if ("Facebook".equals(adNetwork)) {
                    InterstitialAd interstitialAd = new InterstitialAd(episodeActivity, episodeActivity.configHolder.getConfig().getFacebookPlacementId());

                    // InterstitialListener2 holds the activity, the ad and the episode, and is
                    // attached through the load config before loadAd.
                    InterstitialAdListener adListener = new InterstitialListener2(episodeActivity, interstitialAd, episode);

                    InterstitialAd.InterstitialLoadAdConfig interstitialLoadAdConfig = interstitialAd.buildLoadAdConfig().withAdListener(adListener).build();

                    interstitialAd.loadAd(interstitialLoadAdConfig);

                } else if ("Appodeal".equals(adNetwork)) {
                    // Shows through Appodeal first, then registers RewardedVideoListener2 for this
                    // activity and episode.
                    Appodeal.show(episodeActivity, 128);

                    RewardedVideoCallbacks rewardedVideoCall = new RewardedVideoListener2(episodeActivity, episode);
                    Appodeal.setRewardedVideoCallbacks(rewardedVideoCall);

                }
                // Reached for every network, matched or not, so the dialog always closes after an
                // ad choice.
                builder.dismiss();
                return;
            }
            case 8: {
                EpisodeDetailsController detailsController = (EpisodeDetailsController) owner;
                ArrayList<StreamLink> selectedSource = (ArrayList<StreamLink>) extra;
                Episode3 selectedEpisode = (Episode3) data;
                Dialog builder = (Dialog) dialog;
                StreamLink streamLink = selectedSource.get(0);
                EpisodeDetailsActivity activity = detailsController.activity;
                // The controller's activity supplies both the context and the config for playing
                // the first link.
                ViewUtils.playEpisodeLink(activity, streamLink.url, selectedEpisode, activity.configHolder);
                builder.hide();
                return;
            }
            case 9: {
                StreamingetailsActivity streamingActivity = (StreamingetailsActivity) owner;
                String episodeUrl = (String) data;
                Dialog builder = (Dialog) dialog;
                // Opens the activity's own media together with the URL kept in data.
                ViewUtils.openMediaLink(streamingActivity, streamingActivity.media, streamingActivity.configHolder, episodeUrl);
                builder.hide();
                return;
            }
            default: {
                StreamLinkCallback linkCallback = (StreamLinkCallback) owner;
                ArrayList<StreamLink> selectedSource = (ArrayList<StreamLink>) extra;
                HomeResponse homeResponse = (HomeResponse) data;
                Dialog builder = (Dialog) dialog;
                // Context and config are reached through linkCallback.owner.parent.outer; the
                // first episode of the HomeResponse and the first link are used, so either list
                // being empty throws.
                ViewUtils.openEpisodeLink(linkCallback.owner.parent.outer.context, selectedSource.get(0).url, (Episode) homeResponse.getEpisodes().get(0), linkCallback.owner.parent.outer.configHolder);
                builder.hide();
            }
        }
    }
}
