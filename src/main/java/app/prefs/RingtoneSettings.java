package app.prefs;

/**
 * Download-manager settings that choose the notification sound.
 */
public interface RingtoneSettings {
    String getNotifySound();
}
