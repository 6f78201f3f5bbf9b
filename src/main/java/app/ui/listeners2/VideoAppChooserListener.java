/*
 * Handles a dialog button, selected by mode, that plays media and then hides the dialog. Modes 0
 * and 1 run the same steps. They send a stream URL with title, poster and a User-Agent header
 * bundle to one specific external video app, and open a store page if that app is not installed.
 * Any other mode plays the first link of a StreamLink list through
 * EmbedPlayerHost.LinksAdapter.playMediaLink, using the host reached through the
 * SourceSelectCallback. Each Object field is cast according to the mode.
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

import media.AnimeModel;
import app.media.DownloadItem;
import media.MediaItem2;

import app.ui.listeners.AppHelpers;
import app.ui.listeners.CallbackHelpers;

import app.cast.ui.EmbedPlayerHost;
import app.cast.ui.SourceSelectCallback;

import java.util.ArrayList;

import links.StreamLink;

public final class VideoAppChooserListener implements View.OnClickListener {
    public final int mode;
    /**
     * The fields are cast per mode. In modes 0 and 1 holder, value, item and extra are a
     * MediaHolder, a URL String, a DownloadItem and a Context. In any other mode they are a
     * SourceSelectCallback, a MediaItem2, an AnimeModel and an ArrayList of StreamLink.
     */
    public final Object holder;
    public final Object value;
    public final Object item;
    public final Object extra;
    public final Dialog dialog;

    public VideoAppChooserListener(Object obj, Object obj2, Object mediaItem2, Object obj3, Dialog dialog, int i) {
        this.mode = i;
        this.holder = obj;
        this.value = obj2;
        this.item = mediaItem2;
        this.extra = obj3;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int i = this.mode;
        Dialog dialog = this.dialog;
        Object obj = this.extra;
        Object mediaItem2 = this.item;
        Object obj2 = this.value;
        Object obj3 = this.holder;
        switch (i) {
            case 0: {
                MediaHolder mediaHolder = (MediaHolder) obj3;
                String str = (String) obj2;
                DownloadItem downloadItem = (DownloadItem) mediaItem2;
                Context context = (Context) obj;
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setDataAndType(Uri.parse(str), "video/*");
                intent.setPackage("com.instantbits.cast.webvideo");
                intent.putExtra("title", downloadItem.getTitle());
                Bundle bundle = AppHelpers.putExtraAsBundle(intent, "poster", downloadItem.getPoster());
                // The User-Agent comes from the settings manager reached through the MediaHolder's
                // holder and that holder's outer instance.
                CallbackHelpers.putStringFromConfig(mediaHolder.holder.outer.settingsManager, bundle, "User-Agent");
                intent.putExtra("android.media.intent.extra.HTTP_HEADERS", bundle);
                // The same bundle is put under the platform's HTTP headers key and under a plain
                // headers key.
                intent.putExtra("headers", bundle);
                intent.putExtra("secure_uri", true);
                try {
                    context.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // Player not installed: open its store page
                    Intent intent2 = new Intent("android.intent.action.VIEW");
                    z_2.n("market://details?id=com.instantbits.cast.webvideo", intent2, context, intent2);
                }
                // This sits outside the try, so the dialog hides whether the app opened or the
                // store fallback ran.
                dialog.hide();
                return;
            }
            case 1: {
                // Performs the same steps as mode 0.
                MediaHolder mediaHolder = (MediaHolder) obj3;
                String str = (String) obj2;
                DownloadItem downloadItem = (DownloadItem) mediaItem2;
                Context context = (Context) obj;
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setDataAndType(Uri.parse(str), "video/*");
                intent.setPackage("com.instantbits.cast.webvideo");
                intent.putExtra("title", downloadItem.getTitle());
                Bundle bundle = AppHelpers.putExtraAsBundle(intent, "poster", downloadItem.getPoster());
                CallbackHelpers.putStringFromConfig(mediaHolder.holder.outer.settingsManager, bundle, "User-Agent");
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
                dialog.hide();
                return;
            }
            default: {
                SourceSelectCallback sourceSelectCallback = (SourceSelectCallback) obj3;
                MediaItem2 media = (MediaItem2) obj2;
                AnimeModel animeModel = (AnimeModel) mediaItem2;
                ArrayList arrayList = (ArrayList) obj;
                // Uses only the first link, passing 0 as the index. An empty list throws
                // IndexOutOfBoundsException and leaves the dialog showing.
                EmbedPlayerHost.LinksAdapter.playMediaLink(sourceSelectCallback.outer.handler.host, media, 0, animeModel, ((StreamLink) arrayList.get(0)).url);
                dialog.hide();
                return;
            }
        }
    }
}
