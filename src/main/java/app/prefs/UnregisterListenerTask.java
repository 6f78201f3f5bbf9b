/*
 * An RxJava Action that unregisters a preference change listener from the store's
 * SharedPreferences when run. After that, the stream fed by PreferenceChangeListener receives no
 * more keys.
 */
package app.prefs;

import android.content.SharedPreferences;

import io.reactivex.functions.Action;

public final class UnregisterListenerTask implements Action {
    public final SharedPreferences.OnSharedPreferenceChangeListener listener;
    public final PreferenceStore store;

    public UnregisterListenerTask(PreferenceStore store2, PreferenceChangeListener listener2) {
        this.store = store2;
        this.listener = listener2;
    }

    @Override // functions.Action
    public void run() {
        this.store.prefs.unregisterOnSharedPreferenceChangeListener(this.listener);
    }
}
