package sourcefactories;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.drm.DefaultDrmSessionManagerProvider;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ads.AdsLoader;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.ui.AdViewProvider;
import com.google.android.exoplayer2.upstream.DataSource;

/**
 * Media sources for a MediaItem: HLS when asked for (and no ad tag), otherwise by the item's type; with an ads
 * loader the item's ad tag is served through it.
 */
public final class AdsMediaSourceFactory {

    public MediaSource create(DataSource.Factory dataSourceFactory, MediaItem item, boolean hls,
                              AdsLoader.Provider adsLoaderProvider, AdViewProvider adViewProvider) {
        if (hls && item.localConfiguration.adsConfiguration == null) {
            return new HlsMediaSource.Factory(dataSourceFactory)
                    .setDrmSessionManagerProvider(new DefaultDrmSessionManagerProvider())
                    .createMediaSource(item);
        }
        DefaultMediaSourceFactory factory = new DefaultMediaSourceFactory(dataSourceFactory);
        if (adsLoaderProvider != null && adViewProvider != null) {
            factory.setLocalAdInsertionComponents(adsLoaderProvider, adViewProvider);
        }
        return factory.createMediaSource(item);
    }
}
