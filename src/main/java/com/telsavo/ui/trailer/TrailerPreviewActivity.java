/*
 * Fills the title, overview, release date, poster and genres from the MediaItem2 in the intent,
 * then wires the play button to DispatchingObserver tag 11 with that item. The trailer methods are
 * the calls that observer can make back. Several forward to showTrailerChooser, which hands the
 * ids to ViewUtils.chooseTrailer. The boolean playTrailer picks between
 * ViewUtils.playYoutubeTrailer and playTrailerLink.
 */
package com.telsavo.ui.trailer;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.telsavo.R;

import java.util.List;

import app.ads3.ViewUtils;
import config.AdConfigHolder;
import dagger.android.AndroidInjection;
import databinding.TrailerPreviewBinding;
import genres.Genre;
import media.MediaItem2;

/**
 * The trailer of a title (extra "movie"): its poster, genres and overview, and a button playing
 * the trailer from the source the settings name (YouTube, a direct link, or the user's choice).
 */
public class TrailerPreviewActivity extends AppCompatActivity {
    public TrailerPreviewBinding binding;
    public ViewModelProvider.Factory viewModelFactory;
    public AdConfigHolder settingsManager, settings;
    public Object titlesAdapter;
    public MediaItem2 media;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        // settings is an alias of the injected settingsManager.
        settings = settingsManager;
        binding = DataBindingUtil.setContentView(this, R.layout.trailer_preview);
        binding.backButton.setOnClickListener(v -> onBackPressed());
        // Precondition: the "movie" extra must hold a MediaItem2, because bindMedia dereferences
        // it.
        media = getIntent().getParcelableExtra("movie");
        bindMedia(media);
    }

    public final void bindMedia(MediaItem2 item) {
        // Falls back to getName when getTitle is null.
        binding.title.setText(item.getTitle() != null ? item.getTitle() : item.getName());
        binding.overview.setText(item.getOverview());
        showReleaseDate(item.getReleaseDate());
        setPoster(item.getPosterPath());
        setGenres(item.getGenres());
        setupButtons(item);
    }

    public final void setPoster(String url) {
        ViewUtils.loadImage(this, binding.poster, url);
    }

    /**
     * loadPoster and loadBackdrop both show their image in the poster view.
     */
    public final void loadPoster(String url) {
        setPoster(url);
    }

    public final void loadBackdrop(String url) {
        setPoster(url);
    }

    public final void showReleaseDate(String date) {
        binding.releaseDate.setText(date);
    }

    public final void setGenres(List<Genre> genres) {
        StringBuilder names = new StringBuilder();
        if (genres != null) {
            for (Genre genre : genres) {
                // Joins the names with a comma and a space: Drama and Crime give "Drama, Crime"; a
                // null list leaves the text empty.
                names.append(names.length() > 0 ? ", " : "").append(genre.getName());
            }
        }
        binding.genres.setText(names);
    }

    /** The play button picks the trailer source (DispatchingObserver kind 11). */
    public final void setupButtons(MediaItem2 item) {
        // A new observer is built on each click and is handed the item directly.
        binding.playButton.setOnClickListener(v -> new app.listeners.DispatchingObserver(this, 11).onChanged(item));
    }

    public final void setupActions(MediaItem2 item) {
        setupButtons(item);
    }

    public final void showTrailerChooser(String youtubeId, String poster, String title, String url) {
        // The argument order differs from the parameters: url comes before title, and poster comes
        // last.
        ViewUtils.chooseTrailer(this, youtubeId, url, title, poster);
    }

    public final void playTrailers(String youtubeId, String title, String backdrop, String url) {
        // The backdrop fills the chooser's poster slot.
        showTrailerChooser(youtubeId, backdrop, title, url);
    }

    public final void playTrailer(String youtubeId, String title, String backdrop, String url) {
        showTrailerChooser(youtubeId, backdrop, title, url);
    }

    public final void playYoutube(String link, String title, String backdrop, boolean youtube) {
        // The boolean picks the overload below, not the four-string one.
        playTrailer(link, title, backdrop, youtube);
    }

    /** A YouTube trailer plays in YoutubePlayer; a direct link in the app's player. */
    public final void playTrailer(String link, String title, String backdrop, boolean youtube) {
        // true passes only the link to the YouTube path; false plays the link in the app's player
        // with its title and backdrop.
        if (youtube) {
            ViewUtils.playYoutubeTrailer(this, link);
        } else {
            ViewUtils.playTrailerLink(this, link, title, backdrop);
        }
    }

    /** The screen as the trailer link callback holds it. */
    public static class TrailerLinksListener {
        /**
         * Holds the screen so the callback can reach it.
         */
        public final TrailerPreviewActivity trailerActivity;

        public TrailerLinksListener(TrailerPreviewActivity trailerActivity) {
            this.trailerActivity = trailerActivity;
        }
    }
}
