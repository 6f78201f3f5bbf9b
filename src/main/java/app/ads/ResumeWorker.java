package app.ads;

import app.ads3.DialogHelper;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import media.MediaItem2;

/**
 * Resumes a featured title from the user's saved record: the record goes through the same access
 * rules as a fresh play.
 */
public final class ResumeWorker implements Observer<MediaItem2> {

    public final DownloadController.DownloadHandler owner;
    public final MediaItem2 item;
    /** The slider page the record resumes on (read by p_2 kind 6). */
    public final DownloadController.DownloadHandler helper;
    /** The featured card (read by app.ui.listeners.CallbackDispatcher run). */
    public final DownloadController.DownloadHandler parent;

    public ResumeWorker(DownloadController.DownloadHandler owner, MediaItem2 item) {
        this.owner = owner;
        this.item = item;
        this.helper = owner;
        this.parent = owner;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(MediaItem2 media) {
        new MediaLoadObserver(owner).onNext(media);
    }

    @Override
    public void onError(Throwable e) {
        DialogHelper.showNoStreamDialog(owner.outer.context);
    }

    @Override
    public void onComplete() {
    }
}
