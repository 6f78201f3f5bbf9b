package androidx.fragment.app;

import io.reactivex.Observable;

/** The app's outlined "deliver on the main thread" step, under the name some callers use. */
public final class RxOutline {

    private RxOutline() {
    }

    public static <T> Observable<T> schedule(Observable<T> source) {
        return a_2.c(source);
    }
}
