/*
 * Handles a dialog choice by mode and then hides the dialog. Mode 0 sends a stream URL to one
 * specific external player through an explicit VIEW intent with title, poster and a User-Agent
 * header bundle. If that player is missing, it opens a store page and keeps the dialog open. Mode
 * 1 plays the first link of a list as a download link, and any other mode plays a favourite's
 * link. Both go through ViewUtils using the context of the enclosing controller or adapter, and
 * the Object fields and the Serializable value are cast per mode.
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

import app.media.DownloadItem;
import media.MediaItem2;

import app.ui.listeners.AppHelpers;
import app.ui.listeners.CallbackHelpers;

import app.search.FavouritesAdapter;

import app.ads3.ViewUtils;

import links.StreamLink;

import config.AdConfigHolder;

import app.episode.Episode2;

import java.io.Serializable;
import java.util.ArrayList;

import app.ads.DownloadController;

public final class PlayerChoiceClickListener implements View.OnClickListener {
    public final int mode;
    public final Object holder;
    /**
     * value is a String URL in mode 0 and the default mode, and an ArrayList of StreamLink in mode
     * 1; both fit the Serializable type of this field.
     */
    public final Serializable value;
    public final Object item;
    public final Object context;
    public final Dialog dialog;

    public PlayerChoiceClickListener(Object obj, Serializable serializable, Object mediaItem2, Object obj2, Dialog dialog, int i) {
        this.mode = i;
        this.holder = obj;
        this.value = serializable;
        this.item = mediaItem2;
        this.context = obj2;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int i = this.mode;
        Dialog dialog = this.dialog;
        Object obj = this.context;
        Object mediaItem2 = this.item;
        Serializable serializable = this.value;
        Object obj2 = this.holder;
        switch (i) {
            case 0: {
                MediaHolder mediaHolder = (MediaHolder) obj2;
                String str = (String) serializable;
                DownloadItem downloadItem = (DownloadItem) mediaItem2;
                Context context = (Context) obj;
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setDataAndType(Uri.parse(str), "video/*");
                // Binding the intent to one package makes a missing player show up as
                // ActivityNotFoundException.
                intent.setPackage("org.videolan.vlc");
                intent.putExtra("title", downloadItem.getTitle());
                Bundle bundle = AppHelpers.putExtraAsBundle(intent, "poster", downloadItem.getPoster());
                CallbackHelpers.putStringFromConfig(mediaHolder.holder.outer.settingsManager, bundle, "User-Agent");
                // The same bundle goes under both header keys, so either key gives the player the
                // User-Agent.
                intent.putExtra("android.media.intent.extra.HTTP_HEADERS", bundle);
                intent.putExtra("headers", bundle);
                intent.putExtra("secure_uri", true);
                try {
                    context.startActivity(intent);
                    // The dialog hides only after a successful launch.
                    dialog.hide();
                } catch (ActivityNotFoundException e) {
                    // Player not installed: open its store page
                    Intent intent2 = new Intent("android.intent.action.VIEW");
                    z_2.n("market://details?id=org.videolan.vlc", intent2, context, intent2);
                }
                return;
            }
            case 1: {
                DownloadController.DownloadHandler.LinkCallback linkCallback = (DownloadController.DownloadHandler.LinkCallback) obj2;
                ArrayList arrayList = (ArrayList) serializable;
                Episode2 mediaStream = (Episode2) obj;
                DownloadController.DownloadHandler downloadHandler = linkCallback.outer;
                Context context = downloadHandler.outer.context;
                // Only the first link's URL is played; an empty list throws
                // IndexOutOfBoundsException.
                String url = ((StreamLink) arrayList.get(0)).url;
                AdConfigHolder settingsManager = downloadHandler.outer.settingsManager;
                // item is cast to MediaItem2 here and context to Episode2 above, so the caller
                // must pass those types in those positions for mode 1.
                ViewUtils.playDownloadLink(context, url, (MediaItem2) mediaItem2, mediaStream);
                dialog.hide();
                return;
            }
            default: {
                FavouritesAdapter.FavouritesClickHandler favouritesClickHandler = (FavouritesAdapter.FavouritesClickHandler) obj2;
                String str = (String) serializable;
                FavouritesAdapter favouritesAdapter = favouritesClickHandler.outer;
                // The favourites adapter supplies both the context and the settings manager.
                ViewUtils.playFavouriteLink(favouritesAdapter.context, str, (MediaItem2) mediaItem2, favouritesAdapter.settingsManager);
                dialog.hide();
                return;
            }
        }
    }
}
