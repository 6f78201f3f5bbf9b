package playerapi;

import com.google.android.exoplayer2.source.ads.AdsLoader;

/** Player screen events: ad events of the ads loader and the end of a source. */
public interface PlayerListener extends AdsLoader.EventListener {

    void onSourceEnded();
}
