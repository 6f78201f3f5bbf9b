/*
 * Reacts to a choice in the source spinner. It stores the position in player.pendingCount and
 * shows the chosen Genre's name in the same serverLabel view that ServerSelectedListener writes.
 * It then calls fetchServers for the item's id, first with 1 and, after that answer arrives, with
 * 2, handing the second answer to QualityObserver. Both requests run on the io scheduler and
 * deliver on the main thread.
 */
package com.telsavo.ui.player.activities;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.AdapterView;

import app.player.callbacks.ServerSelectionHost;

import io.reactivex.disposables.Disposable;

import genres.Genre;
import ia.PageResult;

import io.reactivex.Observer;

import org.jetbrains.annotations.NotNull;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

public final class SourceSelectedListener implements AdapterView.OnItemSelectedListener {

    public final ServerSelectionHost host;

    public SourceSelectedListener(ServerSelectionHost host) {
        this.host = host;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
        // Set before the cast, so pendingCount changes even if the cast throws.
        host.player.pendingCount = position;
        Genre episode = (Genre) parent.getItemAtPosition(position);
        // The id, not the position, is sent. For example, position 1 holding id 33 fetches servers
        // for 33 and stores 1.
        int final_position = episode.getId();
        String episodeLabelBind = episode.getName();
        // Both this listener and ServerSelectedListener write serverLabel, so the label shows the
        // name of whichever of the two was selected last.
        host.player.uiBinding.serverLabel.setText(episodeLabelBind);
        host.player.repository.api.fetchServers(final_position, host.player.appConfigs.getSettings().userId, 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PageResult>() {
                    @Override
                    public void onSubscribe(@NotNull  Disposable d) {

                    }

                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onNext(@NotNull PageResult servers) {
                        // The second request runs once the first one has answered.
                        host.player.repository.api.fetchServers(final_position, host.player.appConfigs.getSettings().userId, 2)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new QualityObserver(SourceSelectedListener.this, final_position));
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
