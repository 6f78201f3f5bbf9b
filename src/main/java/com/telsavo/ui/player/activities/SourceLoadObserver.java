/*
 * Handles the answer to the second sources request made by ServerSelectedListener. On each answer
 * it installs a new AppConfigs, which also receives the player's dataManager, as
 * player.overlayBinding. It then pushes serverId into player.liveStatus and observes a switchMap
 * built from PlayerSourceFactory(player, 1) with a SourceObserverDispatcher tied to the player's
 * lifecycle.
 */
package com.telsavo.ui.player.activities;

import android.annotation.SuppressLint;

import androidx.lifecycle.Transformations;

import app.player.callbacks.PlayerSourceFactory;

import io.reactivex.disposables.Disposable;

import listeners.SourceObserverDispatcher;

import app.ads2.AppConfigs;

import ia.PageResult;

import io.reactivex.Observer;

import org.jetbrains.annotations.NotNull;

/**
 * Rebuilds the player loader for the chosen source and observes its result.
 */
public final class SourceLoadObserver implements Observer<PageResult>{

    public final ServerSelectedListener listener;
    public final int serverId;

    public SourceLoadObserver(ServerSelectedListener listener, int serverId) {
        this.listener = listener;
        this.serverId = serverId;
    }

    @Override
    public void onSubscribe(@NotNull Disposable d) {

    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onNext(@NotNull PageResult sources) {
        EasyPlexMainPlayer player = listener.host.player;
        player.overlayBinding = new AppConfigs(player, player.playerActivity, player.preferences, player.appConfigs, player.skipController, player.repository, player.dataManager);
        // Runs on the main thread because the request observes on AndroidSchedulers.mainThread(),
        // which LiveData.setValue requires.
        player.liveStatus.setValue(String.valueOf(serverId));
        // Because liveStatus already holds serverId, the mapping runs for this id as soon as the
        // player's lifecycle makes the observer active.
        Transformations.switchMap(player.liveStatus, new PlayerSourceFactory(player,1)).observe(player, new SourceObserverDispatcher(this, 7));
    }

    @Override
    public void onError(@NotNull Throwable e) {

    }

    @Override
    public void onComplete() {

    }
}
