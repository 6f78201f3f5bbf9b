/*
 * Mirrors the push-notification switch into preferences and into Firebase Cloud Messaging
 * membership of the topic "all": turning it on subscribes and turning it off unsubscribes.
 */
package settings;

import android.widget.CompoundButton;

import com.telsavo.ui.settings.SettingsActivity;
import com.google.firebase.messaging.FirebaseMessaging;

public final class PushNotificationListener implements CompoundButton.OnCheckedChangeListener {
    public final SettingsActivity activity;

    public PushNotificationListener(SettingsActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        SettingsActivity settingsActivity = this.activity;

        if (z) {
            // The preference is written first, whatever the topic call's outcome. subscribeToTopic
            // and unsubscribeFromTopic return Tasks that finish asynchronously and are not awaited
            // here.
            settingsActivity.prefsEditor.putBoolean("switch_push_notification", true).apply();
            FirebaseMessaging fbMessenger = FirebaseMessaging.getInstance();
            fbMessenger.getClass();
            fbMessenger.subscribeToTopic("all");
        } else {
            settingsActivity.prefsEditor.putBoolean("switch_push_notification", false).apply();
            FirebaseMessaging fbMessenger2 = FirebaseMessaging.getInstance();
            fbMessenger2.getClass();
            fbMessenger2.unsubscribeFromTopic("all");
        }
    }


}
