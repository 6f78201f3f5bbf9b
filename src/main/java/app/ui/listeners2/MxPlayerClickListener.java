/*
 * Opens a stream URL in one specific external video app through an explicit VIEW intent. The
 * intent carries the title, the poster and a header bundle with the User-Agent from settings. The
 * dialog hides only when the launch succeeds; if the app is missing, a store page opens instead
 * and the dialog stays showing.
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

import app.ui.listeners.CallbackHelpers;

public final class MxPlayerClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final Context context;
    public final DownloadItem item;
    public final MediaHolder presenter;
    public final String url;

    public MxPlayerClickListener(MediaHolder mediaHolder, String str, DownloadItem downloadItem, Context context, Dialog dialog) {
        this.presenter = mediaHolder;
        this.url = str;
        this.item = downloadItem;
        this.context = context;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        Context context = this.context;
        Dialog dialog = this.dialog;
        MediaHolder mediaHolder = this.presenter;
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setDataAndType(Uri.parse(this.url), "video/*");
        intent.setPackage("com.mxtech.videoplayer.ad");
        DownloadItem downloadItem = this.item;
        intent.putExtra("title", downloadItem.getTitle());
        // The poster goes in as a plain string extra. The header bundle starts empty, so
        // User-Agent is the only entry set on it here.
        intent.putExtra("poster", downloadItem.getPoster());
        Bundle bundle = new Bundle();
        CallbackHelpers.putStringFromConfig(mediaHolder.holder.outer.settingsManager, bundle, "User-Agent");
        intent.putExtra("android.media.intent.extra.HTTP_HEADERS", bundle);
        intent.putExtra("headers", bundle);
        intent.putExtra("secure_uri", true);
        try {
            context.startActivity(intent);
            // Placed inside the try, so the dialog stays open when startActivity throws.
            dialog.hide();
        } catch (ActivityNotFoundException e) {
            // Player not installed: open its store page
            Intent intent2 = new Intent("android.intent.action.VIEW");
            z_2.n("market://details?id=com.mxtech.videoplayer.ad", intent2, context, intent2);
        }
    }
}
