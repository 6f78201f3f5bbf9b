/*
 * Reacts to a choice in the episode spinner. It reads the Genre at the chosen position, stores
 * that position in player.pendingCount and shows the item's name in episodeLabel. It then calls
 * fetchEpisodes for the item's id, first with 1 and, after that answer arrives, with 2, handing
 * the second answer to EpisodeLoadObserver. Both requests run on the io scheduler and deliver on
 * the main thread, so the observers may touch views and LiveData.
 */
package com.telsavo.ui.player.activities;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.AdapterView;

import app.player.callbacks.GenresObserver;

import io.reactivex.disposables.Disposable;

import genres.Genre;
import ia.PageResult;

import io.reactivex.Observer;

import org.jetbrains.annotations.NotNull;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

public final class EpisodeSelectedListener implements AdapterView.OnItemSelectedListener {

    public final GenresObserver host;

    public EpisodeSelectedListener(GenresObserver host) {
        this.host = host;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
        // The cast requires the adapter to hold Genre items; any other type throws
        // ClassCastException here.
        Genre episode = (Genre) parent.getItemAtPosition(position);
        // The request uses the item's id, not its spinner position. For example, position 2
        // holding id 57 requests episodes for 57 and stores 2 in pendingCount.
        int final_position = episode.getId();
        String episodeLabelBind = episode.getName();
        host.player.pendingCount = position;
        host.player.uiBinding.episodeLabel.setText(episodeLabelBind);
        host.player.repository.api.fetchEpisodes(final_position, host.player.appConfigs.getSettings().userId, 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PageResult>() {
                    @Override
                    public void onSubscribe(@NotNull  Disposable d) {

                    }

                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onNext(@NotNull PageResult genres) {
                        // The second request runs once the first one has answered.
                        host.player.repository.api.fetchEpisodes(final_position, host.player.appConfigs.getSettings().userId, 2)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new EpisodeLoadObserver(EpisodeSelectedListener.this, final_position));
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
