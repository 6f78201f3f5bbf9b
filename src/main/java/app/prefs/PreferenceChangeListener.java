package app.prefs;

import android.content.SharedPreferences;

import emitters.ValueEmitter;
import observables.EmitterSource;

public final class PreferenceChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final ValueEmitter target;

    public PreferenceChangeListener(EmitterSource.SourceEmitter target) {
        this.target = target;
    }

    @Override // android.content.SharedPreferences.OnSharedPreferenceChangeListener
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String str) {
        EmitterSource.SourceEmitter emitter = (EmitterSource.SourceEmitter) this.target;
        if (!emitter.isDisposed()) {
            emitter.emit(str);
        }
    }
}
