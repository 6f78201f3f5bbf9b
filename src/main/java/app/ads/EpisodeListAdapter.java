/*
 * Feeds a RecyclerView of latest-episode cards and drives what happens when one is played. Each
 * getItemCount call copies the episodes, context and managers set by the home observer into the
 * working fields that binding and playback read. The first bind preloads a rewarded ad. Clicks go
 * to listener classes that call back into EpisodeViewHolder. It fetches an episode's stream
 * servers, then shows a server or player dialog, opens an embed screen, resolves a hosted link,
 * offers a cast queue menu, or starts the in-app player and saves a history record in the
 * background.
 */
package app.ads;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.mediation.ads.MaxRewardedAd;
import com.appodeal.ads.Appodeal;
import com.telsavo.R;
import com.telsavo.ui.base.BaseActivity;
import com.telsavo.ui.player.activities.EasyPlexMainPlayer;
import com.telsavo.ui.player.activities.EmbedActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.MediaTrack;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.Session;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.common.images.WebImage;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import media.AnimeModel;
import io.reactivex.Completable;
import app.databinding.EpisodeItemBinding2;
import app.model.HomeResponse;
import app.presenter.DataManager;
import app.ads3.AppConstants;
import app.ui.listeners.ActionClickListener2;
import app.ui.listeners.ComponentHelper;
import app.ui.listeners.StreamChoiceClickListener;
import app.ui.listeners.ActionClickListener8;
import app.ui.listeners.SourceSelectClickListener;
import app.ui.listeners.DismissDialogClickListener2;
import resolver.LinkDialogBuilder;
import com.bumptech.glide.Glide;
import queue.CastQueueManager;
import config.AdConfigHolder;
import config.CommentConfig;
import app.settings.AuthState;
import playback.PlaybackRequest;
import app.episodes.Episode3;

public final class EpisodeListAdapter extends AdHost {

    /**
     * Source of getEpisodeStreams, through its repository field, and of insertItem for history
     * records.
     */
    public DataManager repository;
    public AdConfigHolder configHolder;
    /**
     * Mirror of the inherited settings; once it is non-null, getItemCount uses it to fill settings
     * when that is still empty.
     */
    public AdConfigHolder settingsManager;
    public List<Episode3> episodes;
    public RewardedAd rewardedAd;
    public boolean adLoading = false;
    public MaxRewardedAd maxRewardedAd;
    public CountDownTimer countDownTimer;
    /**
     * Stream key of the episode last handled by loadSources' default branch; every later playback
     * request and history record copies it.
     */
    public String streamKey;
    public CommentConfig sessionProvider;
    /**
     * History record built by the latest playInEasyPlex call and overwritten by the next one; the
     * background insert reads this field.
     */
    public AnimeModel currentItem;
    public AuthState themeProvider;

    /**
     * Collects the background history inserts started by playInEasyPlex.
     */
    public final io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();
    /**
     * Once true, later binds skip the rewarded-ad preload, so it runs only for the first card
     * bound.
     */
    public boolean adShown = false;
    /** Set by the home observer: the latest episodes, the activity and the managers playback needs. */
    public List<Episode3> items;
    public Context activity;
    public repository.MediaRepository mediaRepository;
    public AuthState userSessionManager;
    public CommentConfig credentialsManager;
    public AdConfigHolder settingsRepo;
    /** Id of the episode last chosen in the server dialog. */
    public String selectedId;

    /** View-type constant of the latest-episode card. */
    public static final class EpisodeHolder {
        public static final int VIEW_TYPE = 0;

        private EpisodeHolder() {
        }
    }


    @Override
    public final int getItemCount() {
        // Syncs the working fields on every count query, so values set later by the home observer
        // apply from the next call.
        if (items != null) episodes = items;
        if (activity != null) context = activity;
        // settings is filled only while it is still null, and settingsRepo receives the same
        // object.
        if (settingsManager != null && settings == null) settings = settingsRepo = settingsManager;
        if (credentialsManager != null) sessionProvider = credentialsManager;
        if (userSessionManager != null) themeProvider = userSessionManager;
        List<Episode3> list = this.episodes;
        if (list != null) {
            return list.size();
        }
        return 0;
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        EpisodeViewHolder episodeItemHolder2 = (EpisodeViewHolder) holder;
        Episode3 episodeItem = episodeItemHolder2.outerAdapter().episodes.get(position);
        if (!adShown) {
            // The AppLovin network is chosen when the configured rewarded network equals the
            // applovin string resource; Appodeal is initialised only when its name matches and an
            // app key exists.
            if (context.getString(R.string.applovin).equals(settings.getSettings().getRewardedNetwork())) {
                maxRewardedAd = MaxRewardedAd.getInstance(settings.getSettings().getApplovinRewardedUnitId(), (BaseActivity) context);
                maxRewardedAd.loadAd();
            } else if ("Appodeal".equals(settings.getSettings().getRewardedNetwork()) && settings.getSettings().getAppodealAppKey() != null) {
                Appodeal.initialize((BaseActivity) context, settings.getSettings().getAppodealAppKey(), 128);
            }
            adShown = true;
            // The AdMob rewarded ad loads on the first bind whichever branch above ran.
            episodeItemHolder2.loadRewardedAd();
        }
        // Caches decoded and source images on disk and shows the placeholder until the bitmap
        // fades in.
        Glide.with(context).asBitmap().load(episodeItem.getStillImage()).centerCrop().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL).transition(com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions.withCrossFade()).placeholder(R.drawable.placehoder_episodes).into(episodeItemHolder2.binding.episodeImage);
        // A card tap goes to ActionClickListener2 with mode 6, and the play button to
        // EpisodeClickListener with mode 0.
        episodeItemHolder2.binding.cardLayout.setOnClickListener(new ActionClickListener2(6, episodeItemHolder2, episodeItem));
        // Series X, season 1, episode 3 named Pilot gives "X : 13 : Pilot", since nothing
        // separates the season and episode numbers.
        StringBuilder sb = new StringBuilder();
        sb.append(episodeItem.getSerieName());
        sb.append(" : " + episodeItem.getSeasonNumber() + "");
        sb.append((episodeItem.getEpisodeNumber()));
        sb.append(" : ");

        sb.append(episodeItem.getEpisodeName());
        episodeItemHolder2.binding.episodeTitle.setText(sb.toString());
        // Ratings seem to be on a ten-point scale: 8.4 shows 4.2 stars while the text keeps "8.4".
        episodeItemHolder2.binding.ratingBar.setRating(episodeItem.getRating() / 2.0f);
        episodeItemHolder2.binding.ratingText.setText(String.valueOf(episodeItem.getRating()));
        episodeItemHolder2.binding.playButton.setOnClickListener(new EpisodeClickListener(episodeItemHolder2, episodeItem, position, 0));

    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // From here getItemCount sees a non-null settingsManager, and configHolder shares the same
        // settings object.
        configHolder = settingsManager = settings;
        EpisodeItemBinding2 itemLatestBinding = EpisodeItemBinding2.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        return new EpisodeViewHolder(itemLatestBinding);
    }



    /**
     * Card holder for one episode; its methods run playback against the outer adapter's context,
     * settings and repository.
     */
    public final class EpisodeViewHolder extends AdHost.AdHolder {
        public static final int LAYOUT_VARIANT = 0;
        public final EpisodeItemBinding2 binding;

        public EpisodeViewHolder(EpisodeItemBinding2 binding) {
            super(binding.getRoot());
            this.binding = binding;
            link(EpisodeListAdapter.this);
        }

        /**
         * Ad callbacks from the base holder land here: a finished ad either plays a known URL or
         * reloads the episode's servers.
         */
        @Override
        public void playEpisode(int position, Episode3 episode, String url) {
            playInEasyPlex(position, episode, url);
        }

        @Override
        public void playAfterReward(Episode3 episode, int position) {
            loadSources(episode, position);
        }

        /** After a rewarded or web-view ad: loads the servers of the unlocked episode. */
        public void onEpisodeUnlocked(Episode3 episode, int position) {
            loadSources(episode, position);
        }

        /** After a Facebook interstitial: plays the episode's own link. */
        public void playEpisode(Episode3 episode, int position) {
            playInEasyPlex(position, episode, episode.getLink());
        }

        /** Resolves a hosted link of the episode; QualityPickerCallback plays it. */
        public static void showInterstitialAd(EpisodeViewHolder holder, Episode3 episode) {
            launchExternalPlayer(holder, episode, episode.getLink());
        }

        /** Server-dialog choices (StreamChoiceClickListener, SourceSelectClickListener): app player, hosted link, cast. */
        public void onAdSelected(int position, Episode3 episode, String url) {
            playInEasyPlex(position, episode, url);
        }

        /**
         * Static entry points let the dialog listeners reach the instance flows with the holder
         * passed explicitly.
         */
        public static void openHostedStream(EpisodeViewHolder holder, Episode3 episode, String url) {
            launchExternalPlayer(holder, episode, url);
        }

        public static void startCasting(EpisodeViewHolder holder, Episode3 episode, CastSession session, String url) {
            showQueuePopup(holder, episode, session, url);
        }

        /** Owner of the server dialog's clicks: the card it was opened from. */
        public static class StreamCallback {
            public final EpisodeViewHolder this$1, holder;

            public StreamCallback(EpisodeViewHolder holder) {
                this.this$1 = this.holder = holder;
            }
        }

        public static final class StreamClickCallback extends StreamCallback {
            public StreamClickCallback(EpisodeViewHolder holder) {
                super(holder);
            }
        }

        /**
         * Uses the holder's current adapter position instead of one captured at bind time.
         */
        public static void startPlayer(EpisodeViewHolder holder, Episode3 episode, String url) {
            holder.playInEasyPlex(holder.getBindingAdapterPosition(), episode, url);
        }

        public static void addToCastQueue(EpisodeViewHolder holder, Episode3 episode, CastSession session, String url) {
            showQueuePopup(holder, episode, session, url);
        }

        /**
         * Builds a cast MediaInfo for the stream URL, titled from season, episode and name, with
         * the still image as artwork. A popup then lets the user add it to the cast queue.
         */
        public static void showQueuePopup(final EpisodeViewHolder episodeItemHolder, final Episode3 episodeItem, final CastSession castSession, final String str) {
            String subtitle = episodeItem.getEpisodeName();
            String image = episodeItem.getStillImage();
            // Season 2, episode 5, named Echo gives "25 : Echo".
            String title = "" + episodeItem.getSeasonNumber() + "" + episodeItem.getEpisodeNumber() + " : " + episodeItem.getEpisodeName();
            MediaMetadata metadata = new MediaMetadata(1);
            metadata.putString("com.google.android.gms.cast.metadata.TITLE", title);
            metadata.putString("com.google.android.gms.cast.metadata.SUBTITLE", subtitle);
            metadata.addImage(new WebImage(Uri.parse(image)));
            // The media carries no tracks; the list stays empty.
            ArrayList<MediaTrack> tracks = new ArrayList<>();
            final MediaInfo build = new MediaInfo.Builder(str).setMetadata(metadata).setMediaTracks(tracks).build();
            final RemoteMediaClient remoteMediaClient = castSession.getRemoteMediaClient();
            // Without a remote media client there is nothing to queue on, so the call only logs.
            if (remoteMediaClient == null) {
                timber.log.Timber.tag("").d("showQueuePopup(): null RemoteMediaClient");
            } else {
                EpisodeListAdapter adapter = episodeItemHolder.outerAdapter();
                CastQueueManager manager = CastQueueManager.getInstance(adapter.context);
                PopupMenu popupMenu = new PopupMenu(adapter.context, episodeItemHolder.binding.popupAnchor);
                // The attached-queue menu is used only when the queue manager is attached and
                // holds items; otherwise the detached menu is shown.
                popupMenu.getMenuInflater().inflate(!manager.detached && manager.getCount() != 0 ? R.menu.popup_add_to_queue : R.menu.detached_popup_add_to_queue,
                        popupMenu.getMenu());
                popupMenu.setOnMenuItemClickListener(new com.applovin.exoplayer2.a.q_2(1, episodeItemHolder, build, remoteMediaClient));
                popupMenu.show();
            }
        }

        /**
         * Offers a choice of player when the player-dialog setting is 1; any other value plays the
         * URL in the app player directly.
         */
        public static void showStreamDialog(final int position, final Episode3 episodeItem, final EpisodeViewHolder episodeItemHolder, String str) {
            EpisodeListAdapter adapter = episodeItemHolder.outerAdapter();
            if (adapter.settings.getSettings().getPlayerDialog() == 1) {
                Dialog dialog2 = new Dialog(adapter.context);
                WindowManager.LayoutParams params = a0.p1_2.b(0,
                        androidx.activity.result.e_2.f(dialog2, 1, R.layout.dialog_bottom_stream, false));
                android.support.v4.media.b_2.i(dialog2, params);
                // Gravity 80 is Gravity.BOTTOM and -1 is MATCH_PARENT, so the dialog fills the
                // window from the bottom.
                params.gravity = 80;
                params.width = -1;
                params.height = -1;

                LinearLayout linearLayout = (LinearLayout) dialog2.findViewById(R.id.vlc);
                LinearLayout linearLayout1 = (LinearLayout) dialog2.findViewById(R.id.mxPlayer);
                LinearLayout linearLayout2 = (LinearLayout) dialog2.findViewById(R.id.easyplexPlayer);
                LinearLayout linearLayout3 = (LinearLayout) dialog2.findViewById(R.id.webCast);

                // Each option row (ids vlc, mxPlayer, webCast, easyplexPlayer) gets a listener
                // holding this holder, the URL, the episode and the dialog, so it can close the
                // dialog after acting.
                linearLayout.setOnClickListener(new DialogChoiceListener(episodeItemHolder, str, episodeItem, dialog2, 4));
                linearLayout1.setOnClickListener(new ActionClickListener8(episodeItemHolder, str, episodeItem, dialog2, 5));
                linearLayout3.setOnClickListener(new SourceSelectClickListener(episodeItemHolder, str, episodeItem, dialog2, 4));
                linearLayout2.setOnClickListener(new EasyPlexClickListener2(episodeItemHolder, episodeItem, str, position, dialog2));

                dialog2.show();
                dialog2.getWindow().setAttributes(params);
                dialog2.findViewById(R.id.bt_close).setOnClickListener(new DismissDialogClickListener2(dialog2, 8));
                dialog2.show();
                dialog2.getWindow().setAttributes(params);
                return;
            }
            episodeItemHolder.playInEasyPlex(position, episodeItem, str);
        }

        /**
         * Hands a hosted link to LinkDialogBuilder, whose listener QualityPickerCallback receives
         * the resolved result for this holder and episode.
         */
        public static void launchExternalPlayer(final EpisodeViewHolder episodeItemHolder, final Episode3 episodeItem, String str) {
            EpisodeListAdapter adapter = episodeItemHolder.outerAdapter();
            LinkDialogBuilder builder = new LinkDialogBuilder(adapter.context);
            // hostsKey and agent are static. When the settings hold no hosts key, or hasNoItems
            // reports true, the key set by an earlier call stays in place.
            if (adapter.settings.getSettings().getHostsKey() != null && !ComponentHelper.hasNoItems(adapter.settings)) {
                LinkDialogBuilder.hostsKey = adapter.settings.getSettings().getHostsKey();
            }
            LinkDialogBuilder.agent = AppConstants.defaultAgent;
            builder.listener = new QualityPickerCallback(episodeItemHolder, episodeItem);
            builder.load(str);
        }

        /**
         * Requests an AdMob rewarded ad only when none is cached, so repeated calls do not stack
         * requests.
         */
        public final void loadRewardedAd() {
            if (rewardedAd == null) {
                AdRequest adRequest = new AdRequest.Builder().build();
                RewardedAd.load(context, settings.getSettings().getAdmobRewardedUnitId(), adRequest, new RewardedAdLoadCallback(){
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // A failed load clears the field, so the next call to this method tries
                        // again.
                        EpisodeListAdapter.this.rewardedAd = null;

                    }

                    @Override
                    public void onAdLoaded(RewardedAd rewardedAd) {
                        // Caches the ad on the outer adapter, where ad display code can pick it
                        // up.
                        outerAdapterAlt().rewardedAd = rewardedAd;

                    }
                });
            }
        }

        @SuppressLint("StaticFieldLeak")
        public final void loadSources(final Episode3 episodeItem, final int position) {
            // Fetches the episode's stream servers with its id and the API token on the io
            // scheduler; onNext receives the parsed response.
            androidx.fragment.app.a_2.c(repository.repository.getEpisodeStreams(String.valueOf(episodeItem.getEpisodeId()),
                    settings.getSettings().apiToken).subscribeOn(io.reactivex.schedulers.Schedulers.io())).subscribe(new io.reactivex.Observer() {
                @Override
                public void onSubscribe(@NotNull io.reactivex.disposables.Disposable disposable) {
                }

                @Override
                public void onError(@NotNull Throwable th) {
                }

                @Override
                public void onComplete() {
                }

                @Override
                public void onNext(@NotNull Object result) {
                    HomeResponse mediaDetailsResponse = (HomeResponse) result;
                    // Server-dialog selection 1 lists the servers for the user to pick; any other
                    // value plays straight from the episode's own fields.
                    switch (outerAdapterAlt().settings.getSettings().getServerDialogSelection()) {
                        case 1:
                            // The response must hold at least one item; its video list supplies
                            // one server name per dialog row.
                            String[] strArr = new String[mediaDetailsResponse.getItems().get(0).getVideos().size()];
                            for (int i = 0; i < mediaDetailsResponse.getItems().get(0).getVideos().size(); i++) {
                                strArr[i] = String.valueOf(mediaDetailsResponse.getItems().get(0).getVideos().get(i).getServer());
                            }
                            AlertDialog.Builder builderreturn = new AlertDialog.Builder(context, R.style.MyAlertDialogTheme);
                            builderreturn.setTitle(R.string.source_quality);
                            builderreturn.setCancelable(true);
                            // A picked row goes to StreamChoiceClickListener with the response and
                            // episode, and it calls back through the holder's StreamClickCallback.
                            builderreturn.setItems(strArr, new StreamChoiceClickListener(position, 1, new StreamClickCallback(EpisodeViewHolder.this), mediaDetailsResponse, episodeItem));
                            builderreturn.show();
                            return;
                        default:
                            // Header and user agent are global values, replaced only by non-empty
                            // ones, so an episode without them inherits the previous episode's
                            // values.
                            if (episodeItem.getHeader() != null && !episodeItem.getHeader().isEmpty()) {
                                AppConstants.header = episodeItem.getHeader();
                            }
                            if (episodeItem.getUserAgent() != null && !episodeItem.getUserAgent().isEmpty()) {
                                AppConstants.userAgent = episodeItem.getUserAgent();
                            }
                            outerAdapterAlt().streamKey = episodeItem.getStreamKey();
                            // getEmbed must not be null. The value "1" opens the episode link in
                            // EmbedActivity, before any resolve or cast check.
                            if (episodeItem.getEmbed().equals("1")) {
                                Intent iframePlayerIntent = new Intent(context, EmbedActivity.class);
                                iframePlayerIntent.putExtra("link", episodeItem.getLink());
                                context.startActivity(iframePlayerIntent);
                                return;
                            } else if (episodeItem.getResolveFlag() == 1) {
                                // A resolve flag of 1 sends the link through LinkDialogBuilder
                                // instead of playing it directly.
                                launchExternalPlayer(EpisodeViewHolder.this, episodeItem, episodeItem.getLink());
                                return;
                            } else {
                                Session castSession = androidx.appcompat.app.z_2.d(context);
                                // With no connected session the first video's link goes to the
                                // player-choice dialog, so the video list must not be empty.
                                if (castSession == null || !castSession.isConnected()) {
                                    showStreamDialog(position, episodeItem, EpisodeViewHolder.this,
                                            mediaDetailsResponse.getItems().get(0).getVideos().get(0).getLink());
                                    return;
                                }
                                CastSession currentCastSession = androidx.appcompat.app.z_2.d(context);
                                String title = "" + episodeItem.getSeasonNumber() + "" + episodeItem.getEpisodeNumber() + " : " + episodeItem.getEpisodeName();
                                MediaMetadata metadata = new MediaMetadata(1);
                                metadata.putString("com.google.android.gms.cast.metadata.TITLE", title);
                                metadata.putString("com.google.android.gms.cast.metadata.SUBTITLE", episodeItem.getSerieName());
                                metadata.addImage(new WebImage(Uri.parse(episodeItem.getPosterPath())));
                                ArrayList<MediaTrack> tracks = new ArrayList<>();
                                // Casting uses the episode's own link rather than a server from
                                // the response, with the series name as subtitle and the poster as
                                // artwork.
                                MediaInfo info = new MediaInfo.Builder(episodeItem.getLink()).setStreamType(1).setMetadata(metadata)
                                        .setMediaTracks(tracks).build();
                                RemoteMediaClient remoteMediaClient = currentCastSession.getRemoteMediaClient();
                                if (remoteMediaClient == null) {
                                    timber.log.Timber.tag("").d("showQueuePopup(): null RemoteMediaClient");
                                } else {
                                    CastQueueManager manager = CastQueueManager.getInstance(context);
                                    PopupMenu popupMenu = new PopupMenu(context, binding.popupAnchor);
                                    popupMenu.getMenuInflater().inflate(!manager.detached && manager.getCount() != 0 ? R.menu.popup_add_to_queue
                                            : R.menu.detached_popup_add_to_queue, popupMenu.getMenu());
                                    popupMenu.setOnMenuItemClickListener(new com.applovin.exoplayer2.a.q_2(1, EpisodeViewHolder.this, info, remoteMediaClient));
                                    popupMenu.show();
                                }
                                return;
                            }
                    }
                }
            });
        }


        /**
         * Starts EasyPlexMainPlayer with a PlaybackRequest built from the episode and URL. It then
         * records the episode as a history item and inserts it off the main thread.
         */
        public final void playInEasyPlex(final int position, final Episode3 episodeItem, final String str) {
            String sourceType = String.valueOf(episodeItem.getSourceType());
            int episodeOrder = episodeItem.getEpisodeOrder();
            String episodeName = episodeItem.getEpisodeName();
            String stillImage = episodeItem.getStillImage();
            String mediaType = episodeItem.getMediaType();
            // Season 1, episode 3 named Pilot gives "13 : Pilot", which also becomes the history
            // item's title.
            String title = "" + episodeItem.getSeasonNumber() + "" + episodeItem.getEpisodeNumber() + " : " + episodeItem.getEpisodeName();
            float rating = episodeItem.getRating();
            Intent easyplexIntent = new Intent(EpisodeListAdapter.this.context, EasyPlexMainPlayer.class);
            // Arguments are positional, so their order must match PlaybackRequest.create.
            // getDuration, getHasRecap and getSkipRecap are unboxed and must not be null.
            easyplexIntent.putExtra("easyplex_media_key", PlaybackRequest.create(
                    String.valueOf(episodeItem.getSerieId()),
                    null,
                    mediaType,
                    "1",
                    title,
                    str,
                    episodeItem.getSerieName(),
                    null,
                    episodeItem.getEpisodeId(),
                    String.valueOf(episodeItem.getSeasonNumber()),
                    String.valueOf(episodeItem.getEpisodeId()),
                    episodeItem.getSeasonId(),
                    episodeName,
                    String.valueOf(episodeItem.getSeasonNumber()),
                    Integer.valueOf(episodeOrder),
                    String.valueOf(episodeItem.getEpisodeId()),
                    episodeItem.getAccessType(),
                    episodeItem.getDuration().intValue(),
                    sourceType,
                    episodeItem.getPosterPath(),
                    episodeItem.getHasRecap().intValue(),
                    episodeItem.getSkipRecap().intValue(),
                    streamKey,
                    episodeItem.getSerieName(),
                    rating,
                    episodeItem.getOverview(),
                    episodeItem.getAirDate(),
                    episodeItem.getRuntime()
            ));
            EpisodeListAdapter.this.context.startActivity(easyplexIntent);
            // Built after the player starts; sessionProvider and its user must be set, which
            // getItemCount does from credentialsManager.
            EpisodeListAdapter.this.currentItem = new AnimeModel(episodeItem.getSerieId() + "", episodeItem.getSerieId() + "", episodeItem.getPosterPath(), "" + title, "", "");
            // The user id is copied only when present; otherwise the record keeps the value given
            // by the constructor.
            if (EpisodeListAdapter.this.sessionProvider.getUser().getId() != null) {
                EpisodeListAdapter.this.currentItem.userId = String.valueOf(EpisodeListAdapter.this.sessionProvider.getUser().getId());
            }
            EpisodeListAdapter.this.currentItem.serieName = episodeItem.getSerieName();
            EpisodeListAdapter.this.currentItem.setPosterPath(episodeItem.getPosterPath());
            EpisodeListAdapter.this.currentItem.setTitle(title);
            EpisodeListAdapter.this.currentItem.setStillImage(episodeItem.getStillImage());
            EpisodeListAdapter.this.currentItem.episodeNumber = String.valueOf(episodeItem.getEpisodeNumber());
            EpisodeListAdapter.this.currentItem.episodeOrder = String.valueOf(episodeOrder);
            // position holds the episode order, while adapterPosition holds the list position
            // passed in.
            EpisodeListAdapter.this.currentItem.position = episodeOrder;
            EpisodeListAdapter.this.currentItem.adapterPosition = position;
            EpisodeListAdapter.this.currentItem.providerType = "1";
            EpisodeListAdapter.this.currentItem.setMediaId(episodeItem.getSerieId() + "");
            EpisodeListAdapter.this.currentItem.episodeId = String.valueOf(episodeItem.getEpisodeId());
            EpisodeListAdapter.this.currentItem.episodeName = episodeItem.getEpisodeName();
            EpisodeListAdapter.this.currentItem.currentEpisodeId = String.valueOf(episodeItem.getEpisodeId());
            EpisodeListAdapter.this.currentItem.serieId = String.valueOf(episodeItem.getSerieId());
            EpisodeListAdapter.this.currentItem.seasonNumber = String.valueOf(episodeItem.getSeasonNumber());
            EpisodeListAdapter.this.currentItem.episodeOrder = String.valueOf(episodeItem.getEpisodeOrder());
            EpisodeListAdapter.this.currentItem.backdrop = episodeItem.getBackdrop();
            EpisodeListAdapter.this.currentItem.setSourceType(sourceType);
            EpisodeListAdapter.this.currentItem.setAccessType(episodeItem.getAccessType());
            EpisodeListAdapter.this.currentItem.setRating(episodeItem.getRating());
            EpisodeListAdapter.this.currentItem.streamKey = EpisodeListAdapter.this.streamKey;
            // The lambda reads currentItem when it runs, not when it is built, so a quick second
            // play could replace the record before the insert runs.
            io.reactivex.functions.Action delayedAction = () -> repository.insertItem(currentItem);
            io.reactivex.disposables.Disposable disposable = Completable.fromAction(delayedAction).subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe();
            // Keeping the disposable lets the whole batch of inserts be disposed together.
            disposables.add(disposable);
        }

        private EpisodeListAdapter outerAdapter() {
            return EpisodeListAdapter.this;
        }

        /**
         * Same outer adapter as outerAdapter, but package-visible for the anonymous callbacks
         * above.
         */
        final EpisodeListAdapter outerAdapterAlt() {
            return EpisodeListAdapter.this;
        }
    }
}
