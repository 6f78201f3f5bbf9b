package consumers;

import androidx.lifecycle.MutableLiveData;

/** Puts each value a request delivers into its live data. */
public final class ConsumerAdapterAlt extends ValueConsumer {

    public ConsumerAdapterAlt(MutableLiveData<?> liveData, int kind) {
        super(liveData, kind);
    }
}
