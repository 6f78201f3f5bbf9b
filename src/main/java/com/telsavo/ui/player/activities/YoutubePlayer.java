/*
 * Plays a YouTube video full screen. onCreate inflates the layout, finds the YouTubePlayerView and
 * hides the system UI. It registers the view as a lifecycle observer of the activity and adds a
 * listener that, once the player is ready, stores it and loads the "link" extra from 0 seconds.
 * Back presses and configuration changes go through the same view.
 */
package com.telsavo.ui.player.activities;

import android.content.res.Configuration;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.telsavo.R;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import org.jetbrains.annotations.NotNull;

import app.ads3.ViewUtils;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;

/**
 * Plays the video from the "link" extra in an embedded YouTube player view.
 */
public class YoutubePlayer extends AppCompatActivity {
    public YouTubePlayerView playerView;
    /**
     * Stays null until onReady has run.
     */
    public YouTubePlayer youTubePlayer;



    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_basic_example);
        playerView = findViewById(R.id.youtube_player_view);
        ViewUtils.setSystemBarState(this, 0, true);
        ViewUtils.hideSystemUi(this);
        String link = getIntent().getStringExtra("link");
        // Registering the view lets it receive the activity's lifecycle events without further
        // calls from this class.
        getLifecycle().addObserver(playerView);
        this.playerView.addYouTubePlayerListener(new AbstractYouTubePlayerListener() {
            @Override
            public void onReady(YouTubePlayer youTubePlayer) {
                YoutubePlayer.this.youTubePlayer = youTubePlayer;
                // The library's loadVideo expects a video id, so "link" must hold an id rather
                // than a full URL.
                youTubePlayer.loadVideo(link, 0f);
            }
        });
    }
    /**
     * While the player is full screen, Back leaves full screen and the activity
     * stays open.
     */
    @Override
    public final void onBackPressed() {
        if (playerView.isFullScreen())
            playerView.exitFullScreen();
        else
            super.onBackPressed();
    }


    @Override
    public final void onConfigurationChanged(@NotNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Asks the view to measure and lay out again for the new size or orientation.
        playerView.requestLayout();
    }
}
