package rb;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

/** Reads the clipboard. */
public final class ClipboardUtils {

    /** The clipboard's current clip, or null when it is empty. */
    public static ClipData getClipData(Context context) {
        ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        return manager == null ? null : manager.getPrimaryClip();
    }
}
