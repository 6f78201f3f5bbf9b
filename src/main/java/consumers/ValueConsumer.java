package consumers;

import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.functions.Consumer;

/** Puts each value a request delivers into its live data; kind tells the call sites apart. */
public class ValueConsumer implements Consumer<Object> {

    public final MutableLiveData<Object> liveData;
    public final int kind;

    @SuppressWarnings("unchecked")
    public ValueConsumer(MutableLiveData<?> liveData, int kind) {
        this.liveData = (MutableLiveData<Object>) liveData;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            liveData.setValue(value);
        } else {
            liveData.postValue(value);
        }
    }
}
