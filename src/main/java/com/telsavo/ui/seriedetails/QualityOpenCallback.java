/*
 * Turns the outcome of stream-link resolution for a series into playback. On failure it shows a
 * toast. When the user must choose, it lists each link's quality label in a cancelable dialog and
 * passes the choice to SeasonStreamChoiceListener. Otherwise it plays the first link's URL at
 * once. The activity, cache helper and callback handler all come from the shared StreamRequest
 * host, so the class keeps only that host and the series.
 */
package com.telsavo.ui.seriedetails;

import androidx.appcompat.app.AlertDialog;

import com.telsavo.R;

import app.episodes.SeasonStreamChoiceListener;

import resolver.LinkDialogBuilder;

import java.util.ArrayList;

import app.model.HomeResponse;

import links.StreamLink;

import app.ads3.ViewUtils;

public final class QualityOpenCallback implements LinkDialogBuilder.ClickHandlerBase {
    public final SerieDetailsActivity.StreamRequest host;
    public final HomeResponse serieRef;


    public QualityOpenCallback(final SerieDetailsActivity.StreamRequest host,
                               final HomeResponse serie) {

        this.host = host;
        serieRef = serie;
    }

    @Override
    public final void onError() {
        ViewUtils.showToast(host.activity.getApplicationContext(), "Error");
    }

    @Override
    public final void onLinksResolved(ArrayList<StreamLink> result, boolean isNeedSelectableLinks) {
        if (isNeedSelectableLinks) {
            if (result != null) {
                // Labels are filled in list order, so the row index the dialog reports to the
                // listener is also the position of the same link in result.
                CharSequence[] items = new CharSequence[result.size()];
                for (int i = 0; i < result.size(); i++) {
                    items[i] = result.get(i).quality;
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(host.activity, R.style.MyAlertDialogTheme);
                builder.setTitle(host.activity.getString(R.string.select_qualities));
                builder.setCancelable(true);
                builder.setItems(items, new SeasonStreamChoiceListener(this, serieRef, result, host.cacheHelper, host.callbackHandler));
                builder.show();
            } else {
                ViewUtils.showToast(host.activity.getApplicationContext(), "NULL");
            }

        } else {

            // Without a selectable list, the first resolved link is played directly, using the
            // host's cache helper and callback handler.
            SerieDetailsActivity.playStream(host.activity,
                    result.get(0).url,
                    host.cacheHelper,
                    serieRef,
                    host.callbackHandler);
        }
    }
}
