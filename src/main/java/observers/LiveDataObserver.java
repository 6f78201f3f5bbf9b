package observers;

import androidx.lifecycle.MutableLiveData;

import consumers.ValueConsumer;

/** Puts each value a request delivers into its live data; kind tells the call sites apart. */
public final class LiveDataObserver extends ValueConsumer {
    public LiveDataObserver(MutableLiveData<?> liveData, int kind) {
        super(liveData, kind);
    }
}
