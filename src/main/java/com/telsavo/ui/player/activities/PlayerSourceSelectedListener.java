/*
 * Reacts to a choice in the player-source spinner. It shows the chosen Genre's name in sourceLabel
 * and makes one fetchPlayerSources call for that item's id, on the io scheduler with delivery on
 * the main thread. When the answer arrives, it installs a new EpisodePlayerLoader as
 * player.controllerBinding and pushes the id into player.liveStatus. It then observes a switchMap
 * built from PlayerSourceFactory(player, 0) with a UiStateObserver tied to the player's lifecycle.
 * Unlike the episode and server listeners, it makes a single request and leaves pendingCount
 * untouched.
 */
package com.telsavo.ui.player.activities;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.AdapterView;

import androidx.lifecycle.Transformations;

import app.player.callbacks.PlayerSourceFactory;

import io.reactivex.disposables.Disposable;

import app.ui.listeners.UiStateObserver;

import app.ads2.EpisodePlayerLoader;

import genres.Genre;
import ia.PageResult;

import io.reactivex.Observer;

import org.jetbrains.annotations.NotNull;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

public final class PlayerSourceSelectedListener implements AdapterView.OnItemSelectedListener {
    public final EasyPlexMainPlayer player;

    public PlayerSourceSelectedListener(EasyPlexMainPlayer player) {
        this.player = player;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
        // The adapter must hold Genre items, or the cast throws.
        Genre episode = (Genre) parent.getItemAtPosition(position);
        // The item's id, not its spinner position, is sent to the request and later to liveStatus.
        int final_position = episode.getId();
        String episodeLabelBind = episode.getName();
        player.uiBinding.sourceLabel.setText(episodeLabelBind);
        player.repository.api.fetchPlayerSources(final_position, player.appConfigs.getSettings().userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PageResult>() {
                    @Override
                    public void onSubscribe(@NotNull Disposable d) {

                    }

                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onNext(@NotNull PageResult sources) {
                        // The loader is replaced before liveStatus changes, so anything reacting
                        // to the new value sees the new controllerBinding.
                        player.controllerBinding = new EpisodePlayerLoader(player, player.playerActivity, player.preferences, player.appConfigs, player.skipController);
                        // Set before the mapping is observed, so the mapping starts from this id.
                        // For example, source id 12 is mapped with "12".
                        player.liveStatus.setValue(String.valueOf(final_position));
                        Transformations.switchMap(player.liveStatus, new PlayerSourceFactory(player,0)).observe(player, new UiStateObserver(PlayerSourceSelectedListener.this, 7));
                    }

                    @Override
                    public void onError(@NotNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
