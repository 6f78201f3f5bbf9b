/*
 * Receives the reply to the remote episode progress save in savePlaybackProgress, for series and
 * anime alike. onNext casts the value to DownloadState and discards it, and other events are
 * ignored.
 */
package com.telsavo.ui.player.activities;

import android.annotation.SuppressLint;

import media.DownloadState;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;

import org.jetbrains.annotations.NotNull;

public final class PositionSaveObserver implements Observer {
    @Override
    public final void onNext(@NotNull Object o) {
        DownloadState downloadState = (DownloadState) o;
    }

    @Override
    public final void onSubscribe(@NotNull Disposable disposable) {
    }

    @Override
    public final void onComplete() {
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public final void onError(@NotNull Throwable throwable) {
    }
}
