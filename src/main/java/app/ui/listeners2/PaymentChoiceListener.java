/*
 * Dispatches four unrelated dialog or row actions by mode, casting the three Object fields to the
 * types each mode needs. Mode 0 starts observing the stored downloads with a MediaHolder. Modes 1
 * and 2 play an episode stream through ViewUtils and hide the dialog. Any other mode asks the API,
 * off the main thread, for the subscription matching the product's payment method, then dismisses
 * the dialog.
 */
package app.ui.listeners2;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import app.ads.SourceObserver;
import app.model.DownloadEntry;
import downloads.DownloadAdapter;
import app.episodes.Episode3;
import app.ads3.ViewUtils;
import app.anime.AnimeEpisodesAdapter;
import series.Episode;
import app.episode.Episode2;
import da.ProductResponse;
import app.presenter.DataManager;

import com.telsavo.ui.base.BaseActivity;
import com.telsavo.ui.settings.SettingsActivity;

import settings.SubscriptionEndSubscriber;
import settings.SubscriptionExpiredSubscriber;

public final class PaymentChoiceListener implements View.OnClickListener {
    public final int mode;
    public final Object value;
    public final Object holder;
    public final Object item;

    public PaymentChoiceListener(int i, Object obj, Object obj2, Object obj3) {
        this.mode = i;
        this.value = obj;
        this.holder = obj2;
        this.item = obj3;
    }

    @Override
    public final void onClick(View view) {
        int i = this.mode;
        Object obj = this.holder;
        Object obj2 = this.item;
        Object obj3 = this.value;
        switch (i) {
            case 0: {
                DownloadAdapter.DownloadConstants downloadConstants = (DownloadAdapter.DownloadConstants) obj3;
                DownloadEntry downloadEntry = (DownloadEntry) obj;
                Context context = (Context) obj2;
                DataManager dataManager = downloadConstants.outer.dataManager;
                int parseInt = Integer.parseInt(downloadEntry.getId());
                // The context also serves as the lifecycle owner, so it must be a BaseActivity or
                // the cast throws. The new MediaHolder, built from the adapter constants, context
                // and entry, is the observer.
                dataManager.itemStore.getDownloads().observe((BaseActivity) context, new MediaHolder(downloadConstants, context, downloadEntry));
                return;
            }
            case 1: {
                SourceObserver episodeLinkHandler = (SourceObserver) obj3;
                Episode3 episodeStream = (Episode3) obj;
                Dialog dialog = (Dialog) obj2;
                app.ads.DetailsAdapter.DetailsHandler viewHolder = episodeLinkHandler.owner;
                // Plays the episode's own link with the context and settings manager of the
                // enclosing details adapter.
                ViewUtils.playEpisodeStream(viewHolder.outer.context, episodeStream.getLink(), episodeStream, viewHolder.outer.settingsManager);
                dialog.hide();
                return;
            }
            case 2: {
                AnimeEpisodesAdapter.EpisodeViewHolder episodeViewHolder = (AnimeEpisodesAdapter.EpisodeViewHolder) obj3;
                Episode animeEpisode = (Episode) obj;
                Dialog dialog = (Dialog) obj2;
                AnimeEpisodesAdapter adapter = episodeViewHolder.outer;
                // Uses the first video of the episode; an episode with no videos throws before the
                // dialog hides.
                ViewUtils.playAnimeStream(adapter.context, ((Episode2) animeEpisode.getVideos().get(0)).getLink(), animeEpisode, adapter.settingsManager);
                dialog.hide();
                return;
            }
            default: {
                SettingsActivity settingsActivity = (SettingsActivity) obj3;
                ProductResponse productResponse = (ProductResponse) obj;
                Dialog dialog2 = (Dialog) obj2;
                int i2 = SettingsActivity.NO_FLAG;
                // The method string is checked for null and empty before equals. A product that
                // matches neither literal starts no request and only dismisses the dialog.
                if (productResponse.getPaymentMethod() != null && !productResponse.getPaymentMethod().isEmpty() && productResponse.getPaymentMethod().equals("paypal")) {
                    // The request runs on the RxJava io scheduler, and observeOn delivers its
                    // results to the subscriber on the Android main thread.
                    settingsActivity.dataSource.api.getPaypalSubscription().subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new SubscriptionEndSubscriber(settingsActivity));
                } else if (!(productResponse.getPaymentMethod() == null || productResponse.getPaymentMethod().isEmpty() || !productResponse.getPaymentMethod().equals("stripe"))) {
                    settingsActivity.dataSource.api.getStripeSubscription().subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new SubscriptionExpiredSubscriber(settingsActivity));
                }
                // Dismisses right after the request starts, without waiting for its result. Unlike
                // the hide calls above, this removes the dialog.
                dialog2.dismiss();
                return;
            }
        }
    }
}
