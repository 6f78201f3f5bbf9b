/** Stand-in for Cast's MediaQueueItem (com.google.android.gms:play-services-cast, stand-in with the cast framework). */
package com.google.android.gms.cast;

public class MediaQueueItem {

    private final MediaInfo media;
    private final int itemId;

    /** The receiver's copy of an item, with the id the receiver gave it. */
    public MediaQueueItem(MediaQueueItem item, int itemId) {
        this.media = item.media;
        this.itemId = itemId;
    }

    MediaQueueItem(MediaInfo media) {
        this.media = media;
        this.itemId = 0;
    }

    public int getItemId() {
        return itemId;
    }

    public MediaInfo getMedia() {
        return media;
    }

    public static class Builder {

        private final MediaInfo media;

        public Builder(MediaInfo media) {
            this.media = media;
        }

        public Builder setAutoplay(boolean autoplay) {
            return this;
        }

        public Builder setPreloadTime(double seconds) {
            return this;
        }

        public MediaQueueItem build() {
            return new MediaQueueItem(media);
        }
    }
}
