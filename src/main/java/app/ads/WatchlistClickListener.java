/*
 * Handles taps on a featured item for DownloadController. Mode 0 fetches the anime by featured id
 * on Schedulers.io() and opens its details through DetailsOpenObserver. Any other mode toggles
 * watchlist membership. The toggle goes through the MediaRepository API when online watchlist is 1
 * and an auth token exists, and through the local watchlist repository otherwise. Both paths
 * switch the favorite icon right away, without waiting for the operation to finish.
 */
package app.ads;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.telsavo.R;

import io.reactivex.Completable;
import bindings.FeaturedItemBinding;
import io.reactivex.disposables.CompositeDisposable;
import media.CastModel;
import media.MediaItem2;
import timber.log.Timber;
import repositories.LocalWatchlistRepository;
import repository.MediaRepository;
import io.reactivex.schedulers.Schedulers;

public final class WatchlistClickListener implements View.OnClickListener {
    public final DownloadController.DownloadHandler handler;
    public final MediaItem2 item;
    public final int mode;

    public WatchlistClickListener(DownloadController.DownloadHandler downloadHandler, MediaItem2 featuredItem, int mode) {
        this.handler = downloadHandler;
        this.item = featuredItem;
        this.mode = mode;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.mode;
        MediaItem2 featuredItem = this.item;
        DownloadController.DownloadHandler downloadHandler = this.handler;
        switch (i) {
            case 0:
                // The fetch runs on Schedulers.io(), and the emitted item goes to
                // DetailsOpenObserver, which starts the details activity.
                androidx.fragment.app.a_2.c(downloadHandler.this$0.animeRepository.getAnime(String.valueOf(featuredItem.getFeaturedId())).subscribeOn(Schedulers.io())).subscribe(new DetailsOpenObserver(downloadHandler));
                return;
            default:
                DownloadController downloadController = downloadHandler.this$0;
                int onlineWatchlist = downloadController.settings.getSettings().getOnlineWatchlist();
                FeaturedItemBinding binding = downloadHandler.binding;
                // The online path needs both conditions. For example, online watchlist 1 with a
                // null token falls back to the local store.
                if (onlineWatchlist == 1 && downloadController.authState.getAuth().getToken() != null) {
                    // Online membership comes from the controller's inWatchlist flag, not from a
                    // server query.
                    if (downloadController.inWatchlist) {
                        MediaRepository mediaRepository = downloadController.mediaRepository;
                        String featuredId = String.valueOf(featuredItem.getFeaturedId());
                        // The icon changes right after subscribing, and WatchlistRemoveObserver
                        // handles the request's result separately.
                        androidx.fragment.app.a_2.c(mediaRepository.api.deleteFromWatchlist(featuredId).subscribeOn(Schedulers.io())).subscribe(new WatchlistRemoveObserver(downloadHandler));
                        binding.favoriteIcon.setImageResource(R.drawable.add_from_queue);
                    } else {
                        Timber.d("Added To Watchlist", new Object[0]);
                        MediaRepository mediaRepository = downloadController.mediaRepository;
                        String featuredId = String.valueOf(featuredItem.getFeaturedId());
                        // WatchlistRemoveCallback receives the add request's result, and the icon
                        // is already switched to the in-favorite drawable.
                        androidx.fragment.app.a_2.c(mediaRepository.api.addToWatchlist(featuredId).subscribeOn(Schedulers.io())).subscribe(new WatchlistRemoveCallback(downloadHandler));
                        binding.favoriteIcon.setImageResource(R.drawable.ic_in_favorite);
                    }
                } else {
                    // castModel is rebuilt on every local toggle from the featured id (used for
                    // both id fields), the poster path and the title.
                    downloadController.castModel = new CastModel(String.valueOf(featuredItem.getFeaturedId()), String.valueOf(featuredItem.getFeaturedId()), featuredItem.getPosterPath(), featuredItem.getTitle());
                    LocalWatchlistRepository watchlistRepository = downloadController.watchlistRepository;
                    // The featured id must parse as an int, or Integer.parseInt throws
                    // NumberFormatException.
                    int featuredId = Integer.parseInt(String.valueOf(featuredItem.getFeaturedId()));
                    // Membership is read synchronously from the DAO on the calling thread, while
                    // the add or remove itself runs later on Schedulers.io().
                    boolean inWatchlist = watchlistRepository.dao.isInWatchlist(featuredId);
                    CompositeDisposable compositeDisposable = downloadController.compositeDisposable;
                    if (inWatchlist) {
                        Timber.d("Removed From Watchlist", new Object[0]);
                        ActionRunnable removeAction = new ActionRunnable(downloadHandler, 1);
                        // Adding to compositeDisposable lets the controller dispose pending work.
                        // Here ActionRunnable mode 1 is used for removal and mode 2 for adding.
                        compositeDisposable.add(Completable.fromAction(removeAction).subscribeOn(Schedulers.io()).subscribe());
                        binding.favoriteIcon.setImageResource(R.drawable.add_from_queue);
                        Context context = downloadController.context;
                        Toast.makeText(context, context.getString(R.string.remove_watch_list), 0).show();
                    } else {
                        Timber.d("Added To Watchlist", new Object[0]);
                        ActionRunnable addAction = new ActionRunnable(downloadHandler, 2);
                        compositeDisposable.add(Completable.fromAction(addAction).subscribeOn(Schedulers.io()).subscribe());
                        binding.favoriteIcon.setImageResource(R.drawable.ic_in_favorite);
                        Toast.makeText(downloadController.context, R.string.added_to_watchlist, 0).show();
                    }
                }
                return;
        }
    }
}
