package consumers;

import androidx.lifecycle.MutableLiveData;

/** Puts each value a request delivers into its live data. */
public final class ResponseConsumer extends ValueConsumer {

    public ResponseConsumer(MutableLiveData<?> liveData, int kind) {
        super(liveData, kind);
    }
}
