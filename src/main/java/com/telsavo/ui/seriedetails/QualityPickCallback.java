/*
 * Handles resolved stream links for a series. An error gives a toast, and a selectable result
 * becomes a cancelable dialog of quality labels whose choice goes to StreamChoiceListener. A
 * non-selectable result plays the first link immediately. The cacheHelper and callbackHandler
 * passed to the constructor are the ones handed to both the dialog listener and playStream; the
 * host supplies only the activity used for the dialog, strings and toasts.
 */
package com.telsavo.ui.seriedetails;

import androidx.appcompat.app.AlertDialog;

import com.telsavo.R;

import app.episodes.StreamChoiceListener;

import resolver.LinkDialogBuilder;

import java.util.ArrayList;

import timber.log.Timber;

import media.AnimeModel;
import media.MediaItem2;

import app.model.HomeResponse;

import links.StreamLink;

import app.ads3.ViewUtils;

public final class QualityPickCallback implements LinkDialogBuilder.ClickHandlerBase {
    public final SerieDetailsActivity.StreamRequest host;
    public final HomeResponse serieRef;
    public final AnimeModel cacheHelper;
    public final MediaItem2 callbackHandler;

    public QualityPickCallback(final SerieDetailsActivity.StreamRequest host, final HomeResponse serie, final AnimeModel cacheHelper, final MediaItem2 callbackHandler) {
        this.host = host;
        serieRef = serie;
        this.cacheHelper = cacheHelper;
        this.callbackHandler = callbackHandler;
    }

    @Override
    public final void onError() {
        ViewUtils.showToast(host.activity.getApplicationContext(), "Error");
    }

    @Override
    public final void onLinksResolved(ArrayList<StreamLink> result, boolean isNeedSelectableLinks) {
        if (isNeedSelectableLinks) {
            if (result != null) {
                // Quality labels are copied in list order, so the index picked in the dialog also
                // indexes result inside StreamChoiceListener.
                CharSequence[] items = new CharSequence[result.size()];
                for (int i = 0; i < result.size(); i++) {
                    items[i] = result.get(i).quality;
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(host.activity, R.style.MyAlertDialogTheme);
                builder.setTitle(host.activity.getString(R.string.select_qualities));
                builder.setCancelable(true);
                builder.setItems(items, new StreamChoiceListener(this, serieRef, result, cacheHelper, callbackHandler));
                builder.show();
            } else {
                // A null list is reported with a toast built on the activity itself rather than
                // the application context.
                ViewUtils.showToast(host.activity, "NULL");
            }

        } else {

            SerieDetailsActivity.playStream(host.activity, result.get(0).url,
                    cacheHelper,
                    serieRef,
                    callbackHandler);
            // The URL is logged at debug level only after playback has already been started with
            // that same first link.
            Timber.d("URL IS :%s", result.get(0).url);
        }
    }
}
