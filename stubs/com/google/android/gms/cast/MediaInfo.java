/** Stand-in for Cast's MediaInfo (com.google.android.gms:play-services-cast, stand-in with the cast framework). */
package com.google.android.gms.cast;

import java.util.List;

public class MediaInfo {

    public static final int STREAM_TYPE_BUFFERED = 1;

    private final String contentId;
    private MediaMetadata metadata;

    MediaInfo(String contentId) {
        this.contentId = contentId;
    }

    public String getContentId() {
        return contentId;
    }

    public MediaMetadata getMetadata() {
        return metadata;
    }

    public static class Builder {

        private final MediaInfo info;

        public Builder(String contentId) {
            info = new MediaInfo(contentId);
        }

        /**
         * Stream type and media tracks are dropped here, unlike Cast, so the built info keeps only
         * its id and metadata.
         */
        public Builder setStreamType(int streamType) {
            return this;
        }

        public Builder setMetadata(MediaMetadata metadata) {
            info.metadata = metadata;
            return this;
        }

        public Builder setMediaTracks(List<MediaTrack> tracks) {
            return this;
        }

        public MediaInfo build() {
            return info;
        }
    }
}
