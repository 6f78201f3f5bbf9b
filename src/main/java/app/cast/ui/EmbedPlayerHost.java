/*
 * Shows the user's history records as text rows and replays one when its row is tapped, by
 * building a PlaybackRequest and opening the player activity with it. Three routes share the
 * adapter's context: start for the in-app player, playExternal for a chooser of outside video
 * apps, and cast for a connected receiver. The many static helpers on the adapter, the row and the
 * nested holder classes all resolve their adapter through hostOf. Where they take loose Object
 * arguments, they pick out the history record and the item with find before calling one of those
 * three routes. The context is captured when the first row is created, so nothing can be launched
 * before a row exists.
 */
package app.cast.ui;

import app.model.HomeResponse;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.CountDownTimer;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.appnext.ads.fullscreen.RewardedVideo;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.google.android.exoplayer2.Player;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.telsavo.ui.player.activities.EasyPlexMainPlayer;
import com.telsavo.ui.player.cast.ExpandedControlsActivity;

import java.util.ArrayList;
import java.util.List;

import app.presenter.DataManager;
import app.presenter.ProductFetcher;
import app.settings.AuthState;
import config.AdConfigHolder;
import io.reactivex.disposables.CompositeDisposable;
import media.AnimeModel;
import media.MediaItem2;
import playback.PlaybackRequest;
import repository.MediaRepository;
import resolver.LinkDialogBuilder;

/**
 * Continue-watching row: the user's history records (AnimeModel). A record is played again in the
 * player, in an external player, or on the cast receiver, from the stream link the caller chose.
 * The play and cast helpers take the row (ConfirmHandler) or the adapter first and find the history
 * record, the item and the link among their other arguments.
 */
public class EmbedPlayerHost extends RecyclerView.Adapter<EmbedPlayerHost.ConfirmHandler> {

    /**
     * Set from the parent in onCreateViewHolder; it is null before the first row is built, and
     * start, playExternal and cast all launch activities through it.
     */
    public Context context;
    public final EmbedPlayerHost outer = this;
    /**
     * Rows are read from this list by position, so it must not change without notifying the
     * adapter.
     */
    public List<AnimeModel> items = new ArrayList<>();
    public AdConfigHolder adConfig;
    public AdConfigHolder settingsManager;
    public AdConfigHolder settings;
    public AdConfigHolder configHolder;
    public AdConfigHolder settingsRepo;
    public AdConfigHolder adConfigHolder;
    public AdConfigHolder remoteConfig;
    public SharedPreferences commentConfig;
    public AuthState authManager;
    public MediaRepository mediaRepository;
    public DataManager animeRepository;
    public DataManager repository;
    public ProductFetcher userRepository;
    public RewardedVideo appnextAd;
    public MaxRewardedAd maxRewardedAd;
    public RewardedAd admobRewardedAd;
    public RewardedAd rewardedAd;
    public LinkDialogBuilder newPlayer;
    public LinkDialogBuilder linkDialogBuilder;
    public Player playerControl;
    public CountDownTimer adTimer;
    public final CompositeDisposable disposables = new CompositeDisposable();
    public MediaItem2 mediaState;
    public String streamId;
    public String serverName;
    public String mediaType;

    @Override
    public ConfirmHandler onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        TextView view = new TextView(context);
        // setPadding takes raw pixels, so this is 16 px on each side, not 16 dp.
        view.setPadding(16, 16, 16, 16);
        return new ConfirmHandler(view);
    }

    @Override
    public void onBindViewHolder(ConfirmHandler holder, int position) {
        AnimeModel record = items.get(position);
        ((TextView) holder.itemView).setText(record.title != null ? record.title : record.name);
        // The listener captures the record bound at this position; when the row is rebound for
        // another position, a new listener with that position's record replaces it.
        holder.itemView.setOnClickListener(v -> holder.confirmAndPlay(record));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /** Casts the link as the history record's item. */
    public static void startCast(Object owner, Object source, String url, CastSession session, String label, AnimeModel record) {
        // The source and label arguments are not read; only the record, url and session reach
        // cast.
        cast(hostOf(owner), record, url, session);
    }

    public static void castStream(Object owner, Object source, String url, CastSession session, int index, AnimeModel record) {
        // Same as startCast, with the index also not read.
        cast(hostOf(owner), record, url, session);
    }

    static EmbedPlayerHost hostOf(Object owner) {
        // A row resolves to the adapter that created it, and anything else is cast to the adapter.
        // So an owner of another type throws ClassCastException, and a null owner yields null.
        return owner instanceof ConfirmHandler ? ((ConfirmHandler) owner).host : (EmbedPlayerHost) owner;
    }

    /**
     * Returns the first argument of the requested type, in argument order, or null when none
     * matches. Null arguments never match, because isInstance is false for null. For example,
     * find(AnimeModel.class, record, 2) returns record and skips the boxed 2.
     */
    static <T> T find(Class<T> type, Object... args) {
        for (Object arg : args) {
            if (type.isInstance(arg)) {
                return type.cast(arg);
            }
        }
        return null;
    }

    /** Opens the player on url for the history record (movie when its provider type is unset). */
    static void start(EmbedPlayerHost host, AnimeModel record, MediaItem2 media, String url) {
        // A record without a provider type is sent as "0", and so is a launch with no record at
        // all.
        String source = record != null && record.providerType != null ? record.providerType : "0";
        // The id prefers the record's contentId, then its id; without a record it is the item's
        // numeric id as text. A caller must pass a record or an item, since with both null this
        // line dereferences null media.
        String id = record != null ? (record.contentId != null ? record.contentId : record.id) : String.valueOf(media.getId());
        // The title falls back from title to name, the same order onBindViewHolder uses for the
        // row label.
        String title = record != null ? (record.title != null ? record.title : record.name) : media.getTitle();
        // Fields the record does not carry go in as null; counts, flags and the rating become zero
        // when there is no record.
        PlaybackRequest request = PlaybackRequest.create(id, null, null, source, title, url,
                record != null ? record.posterPath : media.getPosterPath(), null, null, null,
                record != null ? record.episodeId : null, record != null ? record.serieName : null,
                record != null ? record.episodeName : null, record != null ? record.seasonNumber : null,
                record != null ? record.episodeIndex : 0, null, record != null ? record.premium : 0, 0,
                record != null ? record.streamId : null, record != null ? record.nextTitle : null,
                record != null ? record.playCount : 0, record != null ? record.introEnd : 0,
                record != null ? record.mediaType : null, record != null ? record.server : null,
                record != null ? record.rating : 0f, null, null, 0);
        Intent intent = new Intent(host.context, EasyPlexMainPlayer.class);
        intent.putExtra("easyplex_media_key", request);
        // The item is attached only when given, so a record-only launch carries the request extra
        // alone.
        if (media != null) {
            intent.putExtra("movie", media);
        }
        host.context.startActivity(intent);
    }

    /** Opens url in whichever video player app the user picks. */
    static void playExternal(EmbedPlayerHost host, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.parse(url), "video/*");
        // A chooser is shown every time, even when only one app handles video; the null title
        // leaves the system's default heading.
        host.context.startActivity(Intent.createChooser(intent, null));
    }

    /** Loads url on the cast receiver with the record's title and opens the cast controls. */
    static void cast(EmbedPlayerHost host, AnimeModel record, String url, CastSession session) {
        // Without a session or a remote client this returns silently: nothing is loaded and the
        // controls screen is not opened.
        RemoteMediaClient client = session == null ? null : session.getRemoteMediaClient();
        if (client == null) {
            return;
        }
        MediaMetadata metadata = new MediaMetadata(MediaMetadata.MEDIA_TYPE_MOVIE);
        // Without a record, as in the item-only startCast, the url itself becomes the receiver's
        // title.
        metadata.putString(MediaMetadata.KEY_TITLE, record != null ? record.title : url);
        MediaInfo media = new MediaInfo.Builder(url).setStreamType(MediaInfo.STREAM_TYPE_BUFFERED).setMetadata(metadata).build();
        // A one-item queue starting at index 0, position 0, with autoplay, so the receiver plays
        // this link from the beginning.
        client.queueLoad(new MediaQueueItem[]{new MediaQueueItem.Builder(media).setAutoplay(true).build()}, 0, 0, null);
        // The controls screen opens as soon as the load request is sent, without waiting for its
        // result.
        host.context.startActivity(new Intent(host.context, ExpandedControlsActivity.class));
    }

    /** Row of one history record. */
    public class ConfirmHandler extends RecyclerView.ViewHolder {

        public static final int REQUEST_CODE = 1;
        public static final int FLAG = 0;
        public static final int CLASS_INIT = 0;
        public static final int viewType = 0;
        /**
         * Static, so one counter is shared by every row of every adapter rather than kept per row.
         */
        public static int adCounter;

        /**
         * host and outer both name the adapter that created this row; hostOf reads host.
         */
        public final EmbedPlayerHost host = EmbedPlayerHost.this;
        public final EmbedPlayerHost outer = EmbedPlayerHost.this;
        public final Context context;
        public AuthState authManager;
        /**
         * Each row gets its own Selection, so a server choice made in one row does not carry over
         * to another.
         */
        public final Selection selection = new Selection();
        public Object owner;
        /** The record's download-progress row (ForwardingObserver kind 10). */
        public app.databinding.PlayerBinding binding;

        public ConfirmHandler(android.view.View view) {
            super(view);
            // This is the row's own context from its view, separate from the adapter's context
            // field that the launch helpers use.
            context = view.getContext();
        }

        /** Plays the record from where it was left, through its stored link. */
        public void confirmAndPlay(AnimeModel record) {
            // Plays from the record's stored link; with no item passed, start takes the id, title
            // and poster from the record.
            start(host, record, null, record.link);
        }

        /** The rewarded ad watched for the record has ended: it plays. */
        public void grantReward(AnimeModel record) {
            // A granted and a completed reward both lead to the same playback as tapping the row.
            confirmAndPlay(record);
        }

        public void onRewardCompleted(AnimeModel record) {
            confirmAndPlay(record);
        }

        public static void launchPlayer(Object owner, Object source, Object a, Object b, String url) {
            // The record is looked for in a and b, the item only in source. Traced from
            // PlaybackAdHandler.openEasyPlexPlayer(handler, media, record, 2, url): a is the
            // record and b the boxed 2, so the record is found, source is the item, and start
            // receives both.
            start(hostOf(owner), find(AnimeModel.class, a, b), find(MediaItem2.class, source), url);
        }

        public static void openPlayer(Object owner, Object source, Object a, Object b, String url) {
            // This helper and the five below forward their arguments unchanged to launchPlayer.
            launchPlayer(owner, source, a, b, url);
        }

        public static void play(Object owner, Object source, Object a, Object b, String url) {
            launchPlayer(owner, source, a, b, url);
        }

        public static void playStream(Object owner, Object source, Object a, Object b, String url) {
            launchPlayer(owner, source, a, b, url);
        }

        public static void playVideo(Object owner, Object source, Object a, Object b, String url) {
            launchPlayer(owner, source, a, b, url);
        }

        public static void startPlayback(Object owner, Object source, Object a, Object b, String url) {
            launchPlayer(owner, source, a, b, url);
        }

        public static void confirmPlay(Object owner, Object source, Object a, Object b, String url) {
            launchPlayer(owner, source, a, b, url);
        }

        public static void launchPlayExternal(Object owner, Object source, Object a, Object b, String url) {
            // Only owner and url are used; the link goes to an outside app instead of the in-app
            // player.
            playExternal(hostOf(owner), url);
        }

        public static void castMovie(Object owner, Object source, Object a, Object b, String url) {
            EmbedPlayerHost host = hostOf(owner);
            // The session is read from the shared cast context at call time; when nothing is
            // connected it is null and cast does nothing.
            cast(host, find(AnimeModel.class, a, b), url,
                    com.google.android.gms.cast.framework.CastContext.getSharedInstance(host.context).getSessionManager()
                            .getCurrentCastSession());
        }

        public static void startCast(Object owner, CastSession session, String url, MediaItem2 media) {
            // No record is passed, so the receiver's title is the url, and the media argument is
            // not read.
            cast(hostOf(owner), null, url, session);
        }

        /** Plays url as the chosen episode of response for the row's record. */
        public static void confirm(ConfirmHandler handler, HomeResponse response, AnimeModel record, int index, String url) {
            // The response and index are not read; only the record and url decide what plays, and
            // openEmbed below behaves the same.
            start(handler.host, record, null, url);
        }

        public static void openEmbed(ConfirmHandler handler, HomeResponse response, AnimeModel record, int index, String url) {
            start(handler.host, record, null, url);
        }

        /**
         * Item-only variant: the id, title and poster come from media, and every episode field
         * stays null or zero.
         */
        public static void loadEpisode(ConfirmHandler handler, HomeResponse response, MediaItem2 media, int index, String url) {
            start(handler.host, null, media, url);
        }

        /** The server picked in the row's choice dialog. */
        public final class Selection {
            /**
             * The label and position of the chosen server, kept for the row that owns this
             * Selection.
             */
            public String label;
            public int index;
        }

        /** Callbacks of the row's dialogs and requests; handler, parent and outer are the row. */
        public class EmbedPlayerSelect implements LinkDialogBuilder.ClickHandlerBase, io.reactivex.Observer<Object> {
            /**
             * All four row fields name the same row, so callbacks can reach it under whichever
             * name they use.
             */
            public final ConfirmHandler handler = ConfirmHandler.this;
            public final ConfirmHandler parent = ConfirmHandler.this;
            public final ConfirmHandler outer = ConfirmHandler.this;
            /** The row, as app/search/MultiActionClickListener names it. */
            public final ConfirmHandler clickHandler = ConfirmHandler.this;
            public final EmbedPlayerHost host = EmbedPlayerHost.this;
            /**
             * Starts null, and nothing in this class sets it.
             */
            public AnimeModel target;

            /**
             * Every callback here does nothing, so subclasses that do not override them ignore
             * dialog errors and all stream events.
             */
            @Override
            public void onError() {
            }

            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable d) {
            }

            @Override
            public void onNext(Object value) {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        }

        public class EmbedPlayerCancel extends EmbedPlayerSelect {
        }

        public class StreamControllerState extends EmbedPlayerSelect {
        }

        public class StreamsObserver extends EmbedPlayerSelect {
        }
    }

    /** Play helpers keyed by the adapter. */
    public static final class LinksAdapter {

        /**
         * The adapter is resolved from owner as in the row helpers; source and index are not read.
         */
        public static void playSerieLink(Object owner, Object source, AnimeModel record, int index, String url) {
            start(hostOf(owner), record, null, url);
        }

        /**
         * Passes both record and item, so start takes the id, title and poster from the record and
         * also attaches the item to the intent.
         */
        public static void playMediaLink(EmbedPlayerHost host, MediaItem2 media, int index, AnimeModel record, String url) {
            start(host, record, media, url);
        }
    }

    public static final class ItemViewHolder {

        /**
         * The adapter is given directly, so no hostOf lookup is made; source and index are not
         * read.
         */
        public static void startStream(EmbedPlayerHost host, Object source, AnimeModel record, int index, String url) {
            start(host, record, null, url);
        }
    }
}
