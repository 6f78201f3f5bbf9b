package app.search;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.mediation.ads.MaxRewardedAd;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.telsavo.R;

import java.util.List;

import app.ads3.ViewUtils;
import app.episode.Episode2;
import app.presenter.DataManager;
import app.presenter.ItemRepository;
import app.settings.AuthState;
import app.ui.ItemClickListener;
import config.AdConfigHolder;
import config.CommentConfig;
import io.reactivex.subjects.PublishSubject;
import media.MediaItem2;
import resolver.LinkDialogBuilder;
import ua.ApiClient;

/**
 * The search results and suggestions. A tap opens the title's details; the row's handler plays,
 * casts, downloads or opens a title's stream once the chosen player, quality or rewarded ad says so.
 */
public final class FavouritesAdapter extends RecyclerView.Adapter<FavouritesAdapter.FavouritesClickHandler> {

    public List<MediaItem2> items;
    public FragmentActivity context;
    public ItemRepository itemRepository;
    public DataManager dataManager;
    public CommentConfig commentConfig;
    public AdConfigHolder adConfig;
    public AuthState authState;
    /** The same collaborators under the names the listeners read them by. */
    public AdConfigHolder settingsManager, configHolder, settings, lastKey, repository;
    public AuthState authManager, preferences;
    public ApiClient mediaRepository, animeRepository;
    public LinkDialogBuilder linkDialog, linkDialogBuilder;
    public MaxRewardedAd maxRewardedAd;
    public RewardedAd rewardedAd;
    public final PublishSubject<Object> progressSubject = PublishSubject.create();
    /** A selected title and who handles its click (CallbackDispatcher / UnifiedTaskCallback kind 8). */
    public OnItemClickListener clickListener;
    public MediaItem2 selected;

    /** Handles the click on a title. */
    public interface OnItemClickListener {
        void onItemClick(MediaItem2 item);
    }
    public Object progressUpdater;

    /** Shows the titles with the given collaborators. */
    public void setData(FragmentActivity context, ItemRepository itemRepository, DataManager dataManager,
                        CommentConfig commentConfig, AdConfigHolder adConfig, AuthState authState, List<MediaItem2> items) {
        this.context = context;
        this.itemRepository = itemRepository;
        this.dataManager = dataManager;
        this.commentConfig = commentConfig;
        this.adConfig = settingsManager = configHolder = settings = lastKey = repository = adConfig;
        this.authState = authManager = preferences = authState;
        mediaRepository = dataManager.repository;
        animeRepository = itemRepository.remoteSource;
        this.items = items;
        loadRewardedAd();
        notifyDataSetChanged();
    }

    public void setItems(FragmentActivity context, ItemRepository itemRepository, AdConfigHolder adConfig, DataManager dataManager,
                         CommentConfig commentConfig, AuthState authState, List<MediaItem2> items) {
        setData(context, itemRepository, dataManager, commentConfig, adConfig, authState, items);
    }

    /** Preloads the rewarded ad of the configured network, for titles unlocked by an ad. */
    void loadRewardedAd() {
        if (context.getString(R.string.applovin).equals(adConfig.getSettings().getAdNetwork())) {
            maxRewardedAd = MaxRewardedAd.getInstance(adConfig.getSettings().getApplovinRewardUnitId(), context);
            maxRewardedAd.loadAd();
        } else if (context.getString(R.string.admob).equals(adConfig.getSettings().getAdNetwork())) {
            RewardedAd.load(context, adConfig.getSettings().getAdUnitIdRewarded(), new AdRequest.Builder().build(),
                    new RewardedAdLoadCallback() {
                        @Override
                        public void onAdLoaded(@NonNull RewardedAd ad) {
                            rewardedAd = ad;
                        }
                    });
        }
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @NonNull
    @Override
    public FavouritesClickHandler onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new FavouritesClickHandler(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull FavouritesClickHandler holder, int position) {
        MediaItem2 item = items.get(position);
        holder.title.setText(item.getTitle() != null ? item.getTitle() : item.getName());
        ViewUtils.loadImage(context, holder.poster, item.getPosterPath());
        holder.itemView.setOnClickListener(new ItemClickListener(9, holder, item));
    }

    /** One result row; it carries out what the dialogs and ad callbacks choose for its title. */
    public final class FavouritesClickHandler extends RecyclerView.ViewHolder {
        public static final int VIEW_TYPE = 0, VIEW_TYPE_ITEM = 0, viewType = 0, CLASS_INIT = 0;
        public final FavouritesAdapter adapter = FavouritesAdapter.this;
        /** The adapter under the names the listeners read it by. */
        public final FavouritesAdapter outer = adapter, owner = adapter, this$0 = adapter;
        public final ImageView poster;
        public final TextView title;

        public FavouritesClickHandler(View view) {
            super(view);
            poster = view.findViewById(R.id.itemImage);
            title = view.findViewById(R.id.itemTitle);
        }

        public FavouritesAdapter outer() {
            return adapter;
        }

        /** Plays the stream in the app's player. */
        public void playStream(MediaItem2 media, String url, int index) {
            ViewUtils.playInPlayer(context, url, media, adConfig);
        }

        public void playStreamLocal(MediaItem2 media, String url, int index) {
            playStream(media, url, index);
        }

        public void playStream(FavouritesClickHandler handler, MediaItem2 media, String url, String label) {
            handler.playStream(media, url, 0);
        }

        /** Plays a chosen source of the row's title (app/ads/StreamItemClickListener action 1). */
        public static void playLink(FavouritesClickHandler handler, MediaItem2 media, String url, String server) {
            handler.playStream(media, url, 0);
        }

        /** Plays the chosen quality of the row's title (app/ads/ClickActionListener kind 5). */
        public static void startPlayback(FavouritesClickHandler handler, MediaItem2 media, String url, String label) {
            handler.playStream(media, url, 0);
        }

        public void playEpisode(MediaItem2 media, String url, String label) {
            playStream(media, url, 0);
        }

        public void playEpisodeLink(MediaItem2 media, String url, String label) {
            playStream(media, url, 0);
        }

        public void playInternal(MediaItem2 media, String url, String label) {
            playStream(media, url, 0);
        }

        public void playStreamLink(MediaItem2 media, String url, String label) {
            playStream(media, url, 0);
        }

        public void openStream(MediaItem2 media, String url, String label) {
            playStream(media, url, 0);
        }

        /** Sends the stream to the connected Cast device. */
        public void castStream(MediaItem2 media, String url) {
            ViewUtils.startCastPlayback(context, url, media, adConfig);
        }

        public void castStreamLink(MediaItem2 media, String url) {
            castStream(media, url);
        }

        public void castEpisode(MediaItem2 media, String url) {
            castStream(media, url);
        }

        public void castEpisodeLink(MediaItem2 media, String url) {
            castStream(media, url);
        }

        public void startCast(MediaItem2 media, String url) {
            castStream(media, url);
        }

        /** Opens a stream that is a web page. */
        public void openLink(String url) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        }

        /** Resolves a hosted stream link to its qualities, then plays or casts the chosen one. */
        public void showLinkDialog(MediaItem2 media, int index, Episode2 link) {
            linkDialog = new LinkDialogBuilder(context);
            linkDialog.callback = new LocalQualityCallback(this, media);
            linkDialog.show(link.getUrl());
        }

        /** The player chooser of the stream. */
        public void showStreamDialog(MediaItem2 media, int index, Episode2 link) {
            Dialog dialog = new Dialog(context);
            dialog.setContentView(R.layout.dialog_bottom_stream);
            dialog.findViewById(R.id.vlc).setOnClickListener(new ActionOptionClickListener(this, media, index, dialog, 1));
            dialog.findViewById(R.id.mxPlayer).setOnClickListener(new ExportOptionClickListener(this, media, index, dialog, 1));
            dialog.findViewById(R.id.easyplexPlayer).setOnClickListener(v -> {
                playStream(media, link.getUrl(), index);
                dialog.hide();
            });
            dialog.findViewById(R.id.webCast).setOnClickListener(v -> {
                castStream(media, link.getUrl());
                dialog.hide();
            });
            dialog.findViewById(R.id.bt_close).setOnClickListener(v -> dialog.dismiss());
            dialog.show();
        }

        /** The player chooser of the alternative player mode, whose cast button resolves the link first. */
        public void showAltPlayerDialog(MediaItem2 media, int index, Episode2 link) {
            showStreamDialog(media, index, link);
        }

        /** After the rewarded ad of a "play" unlock (reward type 0): plays the title's first stream. */
        public void rewardAction0(MediaItem2 media) {
            if (media.getStreams() != null && !media.getStreams().isEmpty()) {
                showStreamDialog(media, 0, (Episode2) media.getStreams().get(0));
            }
        }

        /** After the rewarded ad of a "download" unlock (reward type 1): downloads the first stream. */
        public void rewardAction1(MediaItem2 media) {
            if (media.getStreams() != null && !media.getStreams().isEmpty()) {
                ViewUtils.downloadMedia(context, ((Episode2) media.getStreams().get(0)).getUrl(), media, adConfig);
            }
        }

        /** After the rewarded ad of a "details" unlock (reward type 2): opens the title. */
        public void rewardAction2(MediaItem2 media) {
            new ItemClickListener(9, this, media).onClick(itemView);
        }

        public void grantRewardVideo(MediaItem2 media) {
            rewardAction0(media);
        }

        public void grantRewardInterstitial(MediaItem2 media) {
            rewardAction1(media);
        }

        public void grantRewardBanner(MediaItem2 media) {
            rewardAction2(media);
        }

        /** Loads the next rewarded ad once the shown one is closed. */
        public void reloadFullScreenAd() {
            rewardedAd = null;
            loadRewardedAd();
        }

        /** The row's title and its handler, for the quality and player pickers. */
        public final class PlaybackCallbackHolder implements LinkDialogBuilder.ClickHandlerBase {
            public final FavouritesClickHandler clickHandler = FavouritesClickHandler.this;
            public final FavouritesClickHandler outer = clickHandler, parent = clickHandler, this$1 = clickHandler;
            public final MediaItem2 media;

            public PlaybackCallbackHolder(MediaItem2 media) {
                this.media = media;
            }

            @Override
            public void onError() {
                android.widget.Toast.makeText(context, "Error", android.widget.Toast.LENGTH_SHORT).show();
            }
        }

        public final class SeasonDetailCallback implements LinkDialogBuilder.ClickHandlerBase {
            public final FavouritesClickHandler handler = FavouritesClickHandler.this;
            public final FavouritesClickHandler outer = handler, parent = handler, this$1 = handler;

            @Override
            public void onError() {
                android.widget.Toast.makeText(context, "Error", android.widget.Toast.LENGTH_SHORT).show();
            }
        }

        public final class SeasonGroupCallback {
            public final FavouritesClickHandler handler = FavouritesClickHandler.this;
        }

        public final class SeasonStreamCallback {
            public final FavouritesClickHandler this$1 = FavouritesClickHandler.this;
        }

        public final class FavouritesClickCallback {
            public final FavouritesClickHandler parent = FavouritesClickHandler.this;
        }

        public final class ItemClickCallback {
            public final FavouritesClickHandler handler = FavouritesClickHandler.this;
        }
    }

    public final class FavouritesViewHolder {
        public final FavouritesAdapter owner = FavouritesAdapter.this;
    }

    public static final class ViewHolder {
        public static final int CLASS_INIT = 0;
    }
}
