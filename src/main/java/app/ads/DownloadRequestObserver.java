package app.ads;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import media.MediaItem2;

/** Receives the fetched title of a download entry and starts its download from the handler. */
public final class DownloadRequestObserver implements Observer<MediaItem2> {
    public final DownloadController.DownloadHandler handler;

    public DownloadRequestObserver(DownloadController.DownloadHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(MediaItem2 media) {
        handler.startDownload(media);
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
    }
}
