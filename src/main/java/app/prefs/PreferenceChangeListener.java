/*
 * Bridges SharedPreferences change callbacks into an RxJava stream by pushing each changed key to
 * an emitter; UnregisterListenerTask takes it off the preferences again.
 */
package app.prefs;

import android.content.SharedPreferences;

import io.reactivex.ObservableEmitter;

public final class PreferenceChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final ObservableEmitter<String> target;

    public PreferenceChangeListener(ObservableEmitter<String> target) {
        this.target = target;
    }

    @Override // android.content.SharedPreferences.OnSharedPreferenceChangeListener
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String str) {
        ObservableEmitter<String> emitter = this.target;
        // Once the subscriber has disposed, changed keys are dropped instead of being emitted.
        if (!emitter.isDisposed()) {
            emitter.onNext(str);
        }
    }
}
