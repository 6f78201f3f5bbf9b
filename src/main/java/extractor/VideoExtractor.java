package extractor;

import java.util.ArrayList;

/** Extracts the playable links of a hosted video. */
public final class VideoExtractor {

    private VideoExtractor() {
    }

    /** Gets the extracted links, or an error when there are none. */
    public interface Callback {
        void onCompleted(ArrayList sources, boolean multipleQualities);

        void onError();
    }
}
