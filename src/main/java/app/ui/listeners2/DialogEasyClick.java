/*
 * Handles a dialog button whose action depends on the mode, then hides the dialog. Mode 0 hands a
 * stream URL, with title, poster and a User-Agent header bundle, to one specific external video
 * app, and falls back to a store page if that app is not installed. Mode 1 opens the series player
 * through SerieDetailsActivity, and any other mode plays the first stream link through
 * EmbedPlayerHost.LinksAdapter. The four Object fields are cast per mode, so callers must pass the
 * types that mode expects.
 */
package app.ui.listeners2;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.z_2;

import com.telsavo.ui.seriedetails.SerieDetailsActivity;
import com.telsavo.ui.seriedetails.PlaybackChoiceObserver;

import media.AnimeModel;
import app.media.DownloadItem;
import media.MediaItem2;

import app.model.HomeResponse;

import app.ui.listeners.AppHelpers;
import app.ui.listeners.CallbackHelpers;

import app.cast.ui.EmbedPlayerHost;
import app.cast.ui.StreamQualityListener;

import java.util.ArrayList;

import links.StreamLink;

public final class DialogEasyClick implements View.OnClickListener {
    public final int mode;
    public final Object value;
    public final Object holder;
    public final Object data;
    public final Object context;
    public final Dialog dialog;

    public DialogEasyClick(Object obj, Object obj2, Object obj3, Object obj4, Dialog dialog, int i) {
        this.mode = i;
        this.value = obj;
        this.holder = obj2;
        this.data = obj3;
        this.context = obj4;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int i = this.mode;
        Dialog dialog = this.dialog;
        Object obj = this.context;
        Object obj2 = this.data;
        Object obj3 = this.holder;
        Object obj4 = this.value;
        switch (i) {
            case 0: {
                MediaHolder mediaHolder = (MediaHolder) obj4;
                String str = (String) obj3;
                DownloadItem downloadItem = (DownloadItem) obj2;
                Context context = (Context) obj;
                // The explicit package sends the VIEW intent only to that one app. If the app is
                // missing, startActivity raises ActivityNotFoundException instead of showing a
                // chooser.
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setDataAndType(Uri.parse(str), "video/*");
                intent.setPackage("com.instantbits.cast.webvideo");
                intent.putExtra("title", downloadItem.getTitle());
                // The returned bundle then receives the User-Agent read from the settings manager
                // and becomes the header bundle.
                Bundle bundle = AppHelpers.putExtraAsBundle(intent, "poster", downloadItem.getPoster());
                CallbackHelpers.putStringFromConfig(mediaHolder.holder.outer.settingsManager, bundle, "User-Agent");
                // The same bundle goes under the platform's HTTP header key and under a plain
                // headers key, so either key yields the same headers.
                intent.putExtra("android.media.intent.extra.HTTP_HEADERS", bundle);
                intent.putExtra("headers", bundle);
                intent.putExtra("secure_uri", true);
                try {
                    context.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // Player not installed: open its store page
                    Intent intent2 = new Intent("android.intent.action.VIEW");
                    z_2.n("market://details?id=com.instantbits.cast.webvideo", intent2, context, intent2);
                }
                // Reached both after a successful launch and after the store fallback, so the
                // dialog hides in either outcome.
                dialog.hide();
                return;
            }
            case 1: {
                PlaybackChoiceObserver playbackChoiceObserver = (PlaybackChoiceObserver) obj4;
                AnimeModel animeModel = (AnimeModel) obj3;
                HomeResponse homeResponse = (HomeResponse) obj2;
                MediaItem2 mediaItem2 = (MediaItem2) obj;
                // Launches from the observer's activity rather than from the Object context field.
                SerieDetailsActivity.launchPlayer(playbackChoiceObserver.activity, animeModel, homeResponse, mediaItem2);
                dialog.hide();
                return;
            }
            default: {
                StreamQualityListener streamQualityListener = (StreamQualityListener) obj4;
                HomeResponse homeResponse = (HomeResponse) obj3;
                AnimeModel animeModel = (AnimeModel) obj2;
                ArrayList arrayList = (ArrayList) obj;
                // Only the first link is used, with 0 as the fixed index argument. An empty list
                // throws IndexOutOfBoundsException before the dialog hides.
                EmbedPlayerHost.LinksAdapter.playSerieLink(streamQualityListener.clickContext.outer, homeResponse, animeModel, 0, ((StreamLink) arrayList.get(0)).url);
                dialog.hide();
                return;
            }
        }
    }
}
