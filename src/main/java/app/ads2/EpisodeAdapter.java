package app.ads2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.mediation.ads.MaxRewardedAd;
import com.appnext.ads.fullscreen.RewardedVideo;
import com.telsavo.R;
import com.telsavo.ui.player.activities.EasyPlexMainPlayer;

import java.util.List;

import app.ads3.ViewUtils;
import app.databinding.DetailBinding;
import app.episode.Episode2;
import app.settings.AuthState;
import app.ui.listeners.StatusObserver;
import app.ui.listeners.UnlockClickListener;
import config.AdConfigHolder;
import playback.PlaybackRequest;
import player.PlayerController;
import repository.MediaRepository;
import series.Episode;

/**
 * The player's episode strip of a serie's season. A row's play button goes through the premium /
 * watch-ad gate (UnlockClickListener); the holder then plays the episode's first source, or the
 * source picked from the quality dialog when the settings ask for it.
 */
public final class EpisodeAdapter extends RecyclerView.Adapter<EpisodeAdapter.EpisodeHolder> {

    public final String sourceId;
    public final String seasonNumber;
    public final EasyPlexMainPlayer playerListener;
    public final AdConfigHolder configHolder, configProvider, adConfig;
    public final MediaRepository mediaRepository;
    public final AuthState authState, adManager;
    public final Context context;
    public List<Episode> episodes;
    /** The rewarded ads the watch-ad dialog shows, prepared on the first bind. */
    public MaxRewardedAd applovinAd;
    public RewardedVideo appnextAd;
    public boolean adsLoaded = false;

    /** The season's slug and name are not read: each episode carries its season id. */
    public EpisodeAdapter(String sourceId, String slug, String seasonNumber, String seasonName,
                          EasyPlexMainPlayer playerListener, AdConfigHolder settingsManager,
                          MediaRepository mediaRepository, AuthState authManager, AuthState tokenManager,
                          Context context) {
        this.sourceId = sourceId;
        this.seasonNumber = seasonNumber;
        this.playerListener = playerListener;
        this.configHolder = this.configProvider = this.adConfig = settingsManager;
        this.mediaRepository = mediaRepository;
        this.authState = authManager;
        this.adManager = tokenManager;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return episodes != null ? episodes.size() : 0;
    }

    @Override
    public EpisodeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        DetailBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.row_player_episodes, parent, false);
        return new EpisodeHolder(binding);
    }

    @Override
    public void onBindViewHolder(EpisodeHolder holder, int position) {
        Episode episode = episodes.get(position);
        ViewUtils.loadImage(context, holder.binding.poster, episode.getPosterUrl());
        if (!adsLoaded) {
            String network = adConfig.getSettings().getRewardedAdsNetwork();
            if (context.getString(R.string.applovin).equals(network) && adConfig.getSettings().getApplovinRewardUnitId() != null) {
                applovinAd = MaxRewardedAd.getInstance(adConfig.getSettings().getApplovinRewardUnitId(), (EasyPlexMainPlayer) context);
                applovinAd.loadAd();
            } else if (context.getString(R.string.appnext).equals(network)) {
                appnextAd = new RewardedVideo(context, adConfig.getSettings().getAppnextPlacementId());
                appnextAd.loadAd();
            }
            adsLoaded = true;
        }
        holder.binding.titleText.setText(episode.getTitle());
        holder.binding.episodeNumberText.setText(episode.getNumber() + " -");
        holder.binding.airDateText.setText(episode.getAirDate());
        if (holder.resumeData != null) {
            holder.resumeData.removeObserver(holder.resumeObserver);
        }
        holder.resumeData = mediaRepository.getResumeById(episode.getId());
        holder.resumeObserver = new StatusObserver(2, holder, episode);
        holder.resumeData.observe((EasyPlexMainPlayer) context, holder.resumeObserver);
        holder.binding.playButton.setOnClickListener(new UnlockClickListener(holder, episode, position, 1));
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        adsLoaded = false;
    }

    /** A row; the gate and the ad listeners continue through playEpisode and play. */
    public final class EpisodeHolder extends RecyclerView.ViewHolder {
        public static final int VIEW_TYPE = 0;
        public final DetailBinding binding;
        public final EpisodeAdapter outer = EpisodeAdapter.this, adapter = EpisodeAdapter.this;
        /** The resume data this row observes and its observer, removed when the row is rebound. */
        private LiveData resumeData;
        private StatusObserver resumeObserver;

        public EpisodeHolder(DetailBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /** Closes the Episodes panel (as its Close does), keeps the current position, then plays a source of the episode. */
        public void playEpisode(Episode episode, int position, Context context) {
            EasyPlexMainPlayer player = (EasyPlexMainPlayer) context;
            player.binding.navigationLayout.setVisibility(View.GONE);
            player.savePlaybackProgress();
            QualityChoiceListener2 choice = new QualityChoiceListener2(position, context, episode, this);
            if (configHolder.getSettings().getQualitySelection() == 1) {
                String[] names = new String[episode.getSources().size()];
                for (int i = 0; i < names.length; i++) {
                    names[i] = episode.getSources().get(i).getServer() + " - " + episode.getSources().get(i).getQuality();
                }
                new AlertDialog.Builder(context, R.style.MyAlertDialogTheme)
                        .setTitle(context.getString(R.string.select_qualities))
                        .setCancelable(true)
                        .setItems(names, choice)
                        .show();
            } else {
                choice.onClick(null, 0);
            }
        }

        /**
         * Plays the episode's link in the player, keeping the current serie's or anime's controller values (3 its
         * player source). Slots as the player reads them: 6 the title its history saves, 8 the episode id, 9 and 13
         * the season number, 11 the season id (the next-episode lookup), 14 the place in the season. As the up-next
         * card's own buttons do, the card goes and its countdown stops, so it does not replace the picked episode.
         */
        public void play(int position, Episode episode, Episode2 video, String url) {
            EasyPlexMainPlayer player = (EasyPlexMainPlayer) context;
            player.binding.nextEpisodeLayout.setVisibility(View.GONE);
            if (player.countDownTimer != null) {
                player.countDownTimer.cancel();
                player.countDownTimer = null;
            }
            PlayerController controller = (PlayerController) ((EasyPlexMainPlayer) context).getPlayerController();
            String title = "S0" + seasonNumber + "E" + episode.getNumber() + " : " + episode.getTitle();
            PlaybackRequest request = PlaybackRequest.of(sourceId, null, video.getServer(), controller.getPlayerSource(), title, url,
                    controller.getMediaId(), null, episode.getId(), seasonNumber,
                    String.valueOf(episode.getId()), episode.getSeasonId(), episode.getTitle(), seasonNumber, position,
                    String.valueOf(episode.getId()), controller.getSelectedSpeedIndex(), video.getQuality(),
                    controller.getStreamId(), controller.getNextTitle(), 0, 0,
                    controller.getMediaType(), video.getServer(), episode.getRating(),
                    video.getHeader(), video.getUserAgent(), video.getDrmUuid());
            ((EasyPlexMainPlayer) context).startPlayback(request);
        }
    }
}
