package androidx.fragment.app;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import series.Episode;

/** The app's own outlined helpers, kept under the name the callers use. */
public final class a_2 {

    private a_2() {
    }

    /** Delivers the results of the request on the main thread. */
    public static <T> Observable<T> c(Observable<T> source) {
        return source.observeOn(AndroidSchedulers.mainThread());
    }

    /** The id of the episode. */
    public static Integer d(Episode episode) {
        return episode.getId();
    }
}
