/*
 * Handles the answer to the second episode request made by EpisodeSelectedListener. On each answer
 * it installs a new AppConfigsAlt as player.playerBinding and pushes the episode id into
 * player.liveStatus. It then observes a switchMap of liveStatus with a LiveDataObserver2 tied to
 * the player's lifecycle. A static weak reference, shared by every instance, holds the last mapped
 * LiveData so that the next answer can detach it first. Subscription, error and completion events
 * do nothing.
 */
package com.telsavo.ui.player.activities;

import android.annotation.SuppressLint;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import java.lang.ref.WeakReference;

import app.player.callbacks.ViewModelSourceFactory;

import io.reactivex.disposables.Disposable;

import app.ui.listeners.LiveDataObserver2;

import app.ads2.AppConfigsAlt;

import ia.PageResult;

import io.reactivex.Observer;

import org.jetbrains.annotations.NotNull;

/**
 * Rebuilds the player loader for the chosen episode and observes its source.
 */
public final class EpisodeLoadObserver implements Observer<PageResult> {

    public final EpisodeSelectedListener listener;
    public final int episodeId;

    /**
     * Weak, so a mapping held by nothing else can be collected; get() then returns null and no
     * observers are removed.
     */
    private static WeakReference<LiveData<?>> lastSource;

    /**
     * Records the LiveData as the latest mapping and returns it unchanged, so it can wrap the call
     * chain.
     */
    private static <T> LiveData<T> track(LiveData<T> source) {
        lastSource = new WeakReference<>(source);
        return source;
    }

    public EpisodeLoadObserver(EpisodeSelectedListener listener, int episodeId) {
        this.listener = listener;
        this.episodeId = episodeId;
    }

    @Override
    public void onSubscribe(@NotNull Disposable d) {

    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onNext(@NotNull PageResult episodes) {
        EasyPlexMainPlayer player = listener.host.player;
        player.playerBinding = new AppConfigsAlt(player, player.playerActivity, player.preferences, player.appConfigs, player.skipController, player.repository);
        // Set before the new mapping is observed, so once the mapping is active it starts from
        // this id. For example, episode 57 is mapped with "57".
        player.liveStatus.setValue(String.valueOf(episodeId));
        // Each answer replaces the previous observer, bound to the player's lifecycle.
        LiveData<?> previous = lastSource != null ? lastSource.get() : null;
        if (previous != null) {
            // Removes every observer this player registered on the previous mapping; without it
            // each answer would add one more active chain.
            previous.removeObservers(player);
        }
        track(Transformations.switchMap(player.liveStatus, new ViewModelSourceFactory(player,0))).observe(player, new LiveDataObserver2(this, 6));
    }

    @Override
    public void onError(@NotNull Throwable e) {

    }

    @Override
    public void onComplete() {

    }
}
