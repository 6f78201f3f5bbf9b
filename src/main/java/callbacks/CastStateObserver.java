package callbacks;

import com.google.android.gms.cast.framework.CastState;
import com.google.android.gms.cast.framework.CastStateListener;
import com.telsavo.ui.seriedetails.SerieDetailsActivity;

/** Kind 13: on the serie screen, introduces the cast button once a device can be reached. */
public final class CastStateObserver implements CastStateListener {
    public final SerieDetailsActivity activity;
    public final int kind;

    public CastStateObserver(SerieDetailsActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onCastStateChanged(int newState) {
        if (newState == CastState.NOT_CONNECTED || newState == CastState.CONNECTED) {
            activity.showCastOverlay();
        }
    }
}
