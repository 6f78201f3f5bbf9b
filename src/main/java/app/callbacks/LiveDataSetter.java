package app.callbacks;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.functions.Consumer;

/** Success consumer of a request: hands each result to the LiveData the screen observes. */
public final class LiveDataSetter implements Consumer<Object> {
    public final MutableLiveData liveData;
    public final int kind;

    public LiveDataSetter(MutableLiveData liveData, int kind) {
        this.liveData = liveData;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        liveData.setValue(value);
    }
}
