package app.ui.streaming;

import android.content.Context;

/** Streaming channels list; a row opens the channel's screen (app.listeners.ActionClickListener kind 14). */
public class StreamingAdapter {
    public Context context;

    /** One channel row. */
    public class StreamingViewHolder {
        public final StreamingAdapter outer = StreamingAdapter.this;
    }
}
