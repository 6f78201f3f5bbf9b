/*
 * Action 0 attaches a UI-state observer to the settings view model's response data. Any other
 * action opens the social profile link from cached settings, or a fixed fallback link when that
 * setting is an empty string.
 */
package settings;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.ui.listeners.UiStateObserver;

import com.telsavo.ui.settings.SettingsActivity;

public final class LinkClickListener implements View.OnClickListener {
    public final SettingsActivity activity;
    public final int action;

    public LinkClickListener(SettingsActivity activity, int action) {
        super();
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        SettingsActivity settingsActivity = this.activity;
        switch (action) {
            case 0: {
                // observe ties the observer to the activity's lifecycle and, if a value is already
                // held, delivers it once the activity is started; each click adds one more
                // observer.
                settingsActivity.settingsViewModel.responseData.observe(settingsActivity, new UiStateObserver(settingsActivity, 8));
                return;
            }
            default: {
                String link = settingsActivity.cacheInfo.getSettings().getSocialUrl();
                // Only an exactly empty string selects the fallback. Unlike the check in
                // ColorDialogClickListener, the value is not trimmed, so " " is parsed as a URI.
                if (link.isEmpty()) {
                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://social.example/@profile"));
                    settingsActivity.startActivity(intent);
                } else {
                    settingsActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(settingsActivity.cacheInfo.getSettings().getSocialUrl())));
                }
            }
        }
    }
}
