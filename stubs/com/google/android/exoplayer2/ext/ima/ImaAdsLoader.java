/** Stand-in for ExoPlayer's ImaAdsLoader (com.google.android.exoplayer:extension-ima, not served). */
package com.google.android.exoplayer2.ext.ima;

import android.content.Context;

import com.google.ads.interactivemedia.v3.api.AdEvent;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.source.ads.AdPlaybackState;
import com.google.android.exoplayer2.source.ads.AdsLoader;
import com.google.android.exoplayer2.source.ads.AdsMediaSource;
import com.google.android.exoplayer2.ui.AdViewProvider;
import com.google.android.exoplayer2.upstream.DataSpec;

import java.io.IOException;

/** Requests no ads: the content plays as is. A test fires the kept adEventListener. */
public class ImaAdsLoader implements AdsLoader {
    public AdEvent.AdEventListener adEventListener;
    public Player player;

    @Override
    public void setPlayer(Player player) {
        this.player = player;
    }

    @Override
    public void release() {
    }

    @Override
    public void setSupportedContentTypes(int... contentTypes) {
    }

    /**
     * Unlike the real loader, which requests ads from the tag through the IMA SDK and answers
     * later, this reports an empty playback state at once on the calling thread.
     */
    @Override
    public void start(AdsMediaSource source, DataSpec adTagDataSpec, Object adsId, AdViewProvider adViewProvider, EventListener eventListener) {
        // The tag loads no ads: a playback state without ad groups lets the content play.
        eventListener.onAdPlaybackState(new AdPlaybackState(adsId));
    }

    @Override
    public void stop(AdsMediaSource source, EventListener eventListener) {
    }

    @Override
    public void handlePrepareComplete(AdsMediaSource source, int adGroupIndex, int adIndexInAdGroup) {
    }

    @Override
    public void handlePrepareError(AdsMediaSource source, int adGroupIndex, int adIndexInAdGroup, IOException exception) {
    }

    public static class Builder {
        private final ImaAdsLoader loader = new ImaAdsLoader();

        public Builder(Context context) {
        }

        public Builder setAdEventListener(AdEvent.AdEventListener listener) {
            loader.adEventListener = listener;
            return this;
        }

        public ImaAdsLoader build() {
            return loader;
        }
    }
}
