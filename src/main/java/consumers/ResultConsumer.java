package consumers;

import androidx.lifecycle.MutableLiveData;

/** Puts each value a request delivers into its live data. */
public final class ResultConsumer extends ValueConsumer {

    public ResultConsumer(MutableLiveData<?> liveData, int kind) {
        super(liveData, kind);
    }
}
