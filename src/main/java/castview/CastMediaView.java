package castview;

import android.content.Context;
import android.widget.FrameLayout;

/** A media card shown while casting; its cast menu works with the view's own context. */
public class CastMediaView extends FrameLayout {

    public final Context context;

    public CastMediaView(Context context) {
        super(context);
        this.context = context;
    }
}
