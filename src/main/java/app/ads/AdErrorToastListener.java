/*
 * Shows an ad error message as a short toast, and the integer kind chosen at construction decides
 * how the Android context is found. Kinds 0 and 1 cast the stored object to one of two handler
 * types and use the context of that handler's enclosing object. Any other kind treats the stored
 * object itself as the activity.
 */
package app.ads;

import android.widget.Toast;

import com.appnext.core.callbacks.OnAdError;
import com.telsavo.ui.streaming.StreamingetailsActivity;

public final class AdErrorToastListener implements OnAdError {
    public final int kind;
    public final Object context;

    @Override
    public final void adError(String message) {
        int kind = this.kind;
        Object context1 = this.context;
        Toast toast;
        switch (kind) {
            case 0:
                // Concatenating with an empty string means a null message shows as the text "null"
                // instead of failing in makeText.
                toast = Toast.makeText(((DetailsAdapter.DetailsHandler) context1).this$0.context, "" + message, Toast.LENGTH_SHORT);
                toast.show();
                break;
            case 1:
                toast = Toast.makeText(((DownloadController.DownloadHandler) context1).this$0.context, "" + message, Toast.LENGTH_SHORT);
                toast.show();
                break;
            default:
                StreamingetailsActivity activity = (StreamingetailsActivity) context1;
                int id = StreamingetailsActivity.initMarker;
                Toast.makeText(activity, "" + message, Toast.LENGTH_SHORT).show();
                break;
        }
    }

    /**
     * The kind must agree with the runtime type of context, or the cast in adError throws
     * ClassCastException when an error arrives.
     */
    public AdErrorToastListener(Object context, int kind) {
        this.kind = kind;
        this.context = context;
    }
}
