package consumers;

import androidx.lifecycle.MutableLiveData;

/** Puts each value a request delivers into its live data. */
public final class ConsumerAdapter extends ValueConsumer {

    public ConsumerAdapter(MutableLiveData<?> liveData, int kind) {
        super(liveData, kind);
    }
}
