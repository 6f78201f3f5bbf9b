package consumers;

import androidx.lifecycle.MutableLiveData;

/** Puts each value a request delivers into its live data. */
public final class DataConsumer extends ValueConsumer {

    public DataConsumer(MutableLiveData<?> liveData, int kind) {
        super(liveData, kind);
    }
}
