/*
 * Plays the stored episode through the ModelHolder when a Vungle ad ends, through the
 * three-argument onAdEnd only. The one-argument form and every other event are empty, so an error
 * never starts playback.
 */
package app.ads2;

import app.ads2.EpisodeAdapter2.ModelHolder;
import android.content.Context;

import com.vungle.warren.PlayAdCallback;
import com.vungle.warren.error.VungleException;

import series.Episode;

public final class VungleAdEndCallback implements PlayAdCallback {

    public final ModelHolder listener;
    public final Episode source;
    public final int index;
    public final Context context;


    public VungleAdEndCallback(int index, Context context, Episode episode, ModelHolder qualityNestedListener) {
        this.listener = qualityNestedListener;
        this.source = episode;
        this.index = index;
        this.context = context;
    }

    @Override
    public void onAdEnd(String placementReferenceId) {

    }

    @Override
    public void onAdEnd(String placementReferenceId, boolean wasSuccessfulView, boolean wasCallToActionClicked) {
        // Runs whether or not the view succeeded or the call to action was clicked.
        listener.playEpisode(source, index,context);
    }

    @Override
    public void onAdStart(String placementReferenceId) {

    }

    @Override
    public void onAdLeftApplication(String placementReferenceId) {

    }

    @Override
    public void onAdViewed(String placementReferenceId) {

    }

    @Override
    public void onError(String placementReferenceId, VungleException exception) {

    }

    @Override
    public void onAdClick(String placementReferenceId) {

    }

    @Override
    public void onAdRewarded(String placementReferenceId) {

    }

    @Override
    public void creativeId(String creativeId) {

    }
}
