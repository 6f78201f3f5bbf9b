/*
 * Handles the answer to the second server request made by SourceSelectedListener. On each answer
 * it installs a new PlayerMoviesAdapter as player.castBinding and pushes serverId into
 * player.liveStatus. It then observes a switchMap built from PlayerSourceCreator with an
 * ObserverDispatcher tied to the player's lifecycle. A static weak reference, shared by every
 * instance, keeps the last mapping so its observers can be detached on the next answer. This
 * reference is separate from EpisodeLoadObserver's, so each class clears only its own previous
 * mapping.
 */
package com.telsavo.ui.player.activities;

import android.annotation.SuppressLint;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import java.lang.ref.WeakReference;

import app.player.callbacks.PlayerSourceCreator;

import app.ui.ObserverDispatcher;

import io.reactivex.disposables.Disposable;

import app.ads2.PlayerMoviesAdapter;

import ia.PageResult;

import io.reactivex.Observer;

import org.jetbrains.annotations.NotNull;

/**
 * Rebuilds the player loader for the chosen server and observes its source.
 */
public final class QualityObserver implements Observer<PageResult> {

    public final SourceSelectedListener listener;
    public final int serverId;

    /**
     * Weak, so a mapping held by nothing else may be collected, in which case nothing is removed.
     */
    private static WeakReference<LiveData<?>> sourceData;

    /**
     * Stores the mapping as the latest and returns it unchanged for chaining.
     */
    private static <T> LiveData<T> track(LiveData<T> data) {
        sourceData = new WeakReference<>(data);
        return data;
    }

    public QualityObserver(SourceSelectedListener listener, int serverId) {
        this.listener = listener;
        this.serverId = serverId;
    }

    @Override
    public void onSubscribe(@NotNull Disposable d) {

    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onNext(@NotNull PageResult qualities) {
        EasyPlexMainPlayer player = listener.host.player;
        player.castBinding = new PlayerMoviesAdapter(player, player.playerActivity, player.preferences, player.appConfigs, player.skipController, player.repository);
        // Set before observing, so the new mapping starts from this id.
        player.liveStatus.setValue(String.valueOf(serverId));
        // Each answer replaces the previous observer, bound to the player's lifecycle.
        LiveData<?> previous = sourceData != null ? sourceData.get() : null;
        if (previous != null) {
            // Drops all observers the player registered on the previous mapping, so only one chain
            // from this class stays active.
            previous.removeObservers(player);
        }
        track(Transformations.switchMap(player.liveStatus, new PlayerSourceCreator(player))).observe(player, new ObserverDispatcher(this, 3));
    }

    @Override
    public void onError(@NotNull Throwable e) {

    }

    @Override
    public void onComplete() {

    }
}
