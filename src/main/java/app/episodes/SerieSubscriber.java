package app.episodes;

import android.view.View;

import com.telsavo.ui.seriedetails.SerieDetailsActivity;

import app.model.HomeResponse;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import media.AnimeModel;

/**
 * Links of the episode the serie resumes on (ViewUpdateObserver kind 3): once they are loaded, or
 * the request fails, the resume header stops showing its loading view; loaded, "Watch" shows with the
 * title it resumes.
 */
public final class SerieSubscriber implements Observer<HomeResponse> {
    public final SerieDetailsActivity activity;
    public final AnimeModel item;

    public SerieSubscriber(SerieDetailsActivity activity, AnimeModel item) {
        this.activity = activity;
        this.item = item;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(HomeResponse response) {
        activity.binding.loadingView.setVisibility(View.GONE);
        activity.binding.titleView.setVisibility(View.VISIBLE);
        activity.binding.watchButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void onError(Throwable e) {
        activity.binding.loadingView.setVisibility(View.GONE);
    }

    @Override
    public void onComplete() {
    }
}
