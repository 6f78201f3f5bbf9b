/*
 * On click, queries the data manager by the item's featured id on the io scheduler and hands the
 * result to an observer tied to the download handler. Kind 0 fetches records with the config's
 * account id into a MediaLoadObserver. Any other kind looks up by name with the config's user id
 * into a ResumeWorker that also receives the item.
 */
package app.ads;

import android.view.View;

import app.ads.DownloadController.DownloadHandler;
import media.MediaItem2;
import app.presenter.DataManager;

public final class SubmitClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                DownloadHandler downloadHandler = this.owner;
                MediaItem2 featuredItem = this.item;


                DownloadController downloadController = downloadHandler.outer;
                DataManager dataManager = downloadController.dataManager;
                // The featured id is turned into a string, so 42 becomes "42" as the query key.
                String valueOf = String.valueOf(featuredItem.getFeaturedId());
                String accountId = downloadController.settings.getConfig().getAccountId();

                androidx.fragment.app.a_2.c(dataManager.repository.fetchRecords(valueOf, accountId).subscribeOn(io.reactivex.schedulers.Schedulers.io())).subscribe(new MediaLoadObserver(downloadHandler));


                return;
            }
            default: {
                DownloadHandler downloadHandler2 = this.owner;
                MediaItem2 featuredItem2 = this.item;


                DownloadController downloadController2 = downloadHandler2.outer;
                DataManager dataManager2 = downloadController2.dataManager;
                String valueOf2 = String.valueOf(featuredItem2.getFeaturedId());
                String userId2 = downloadController2.settings.getConfig().userId;

                // Unlike kind 0, this calls findByName on the data manager itself rather than on
                // its repository.
                androidx.fragment.app.a_2.c(dataManager2.findByName(valueOf2, userId2).subscribeOn(io.reactivex.schedulers.Schedulers.io())).subscribe(new ResumeWorker(downloadHandler2, featuredItem2));


                return;
            }
        }
    }

    public final MediaItem2 item;
    public final int kind;
    public final DownloadHandler owner;


    /**
     * Arguments come as handler, item, kind.
     */
    public SubmitClickListener(DownloadHandler downloadHandler, MediaItem2 featuredItem, int i) {
        this.kind = i;
        this.owner = downloadHandler;
        this.item = featuredItem;
    }
}
