/*
 * Reacts to a choice in the server spinner. It stores the position in player.pendingCount and
 * shows the chosen Genre's name in serverLabel. It then calls fetchSources for the item's id,
 * first with 1 and, after that answer arrives, with 2, passing the second answer to
 * SourceLoadObserver. Both requests run on the io scheduler and deliver on the main thread.
 */
package com.telsavo.ui.player.activities;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.AdapterView;

import app.player.callbacks.SourceSelectionHost;

import io.reactivex.disposables.Disposable;

import genres.Genre;
import ia.PageResult;

import io.reactivex.Observer;

import org.jetbrains.annotations.NotNull;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

public final class ServerSelectedListener implements AdapterView.OnItemSelectedListener {

    public final SourceSelectionHost host;

    public ServerSelectedListener(SourceSelectionHost host) {
        this.host = host;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
        // Stored before the cast, so pendingCount is updated even if the item turns out not to be
        // a Genre.
        host.player.pendingCount = position;
        Genre episode = (Genre) parent.getItemAtPosition(position);
        // The request uses the item's id rather than its position. For example, position 0 holding
        // id 9 fetches sources for 9.
        int final_position = episode.getId();
        String episodeLabelBind = episode.getName();
        host.player.uiBinding.serverLabel.setText(episodeLabelBind);
        host.player.repository.api.fetchSources(final_position, host.player.appConfigs.getSettings().userId,1)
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
                        host.player.repository.api.fetchSources(final_position, host.player.appConfigs.getSettings().userId,2)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new SourceLoadObserver(ServerSelectedListener.this, final_position));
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
