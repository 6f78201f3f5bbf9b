/*
 * Opens the support URL from the cached settings in an external viewer when the settings row is
 * clicked. The activity's cacheInfo must be populated before any click, because onClick reads it
 * straight away.
 */
package actions;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.telsavo.ui.settings.SettingsActivity;

/** Settings click actions; kind 5 (the info row) opens the support page of the settings. */
public final class ActionClickListener implements View.OnClickListener {
    public final SettingsActivity activity;
    public final int kind;

    public ActionClickListener(SettingsActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        String url = activity.cacheInfo.getSettings().getSupportUrl();
        // A null, empty or whitespace-only URL does nothing, so no ACTION_VIEW intent is fired
        // with an unusable URI.
        if (url != null && !url.trim().isEmpty()) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        }
    }
}
