/*
 * Click listener for a quality-choice dialog. The clicked index picks one string from options and
 * the matching string from quality, and a LinkRequest built from both is added to the request
 * queue for this context. Its success and error listeners share a fresh LinkResponseHandler that
 * carries the full quality and URL lists and the sources callback.
 */
package app.sources;

import android.content.Context;
import android.content.DialogInterface;

import java.util.ArrayList;

import resolver.LinkDialogBuilder;
import app.queue.RequestQueueProvider;
import app.requests.LinkErrorListener;
import app.requests.LinkRequest;

public final class QualityPickerListener implements DialogInterface.OnClickListener {
    public final StreamPickerState host;
    public final Context context;
    public final CharSequence[] options;
    public final CharSequence[] quality;
    public final ArrayList urls;
    public final LinkDialogBuilder.SourcesCallback callback;

    public QualityPickerListener(StreamPickerState streamPickerHost, Context context, CharSequence[] options, CharSequence[] quality, ArrayList urls, LinkDialogBuilder.SourcesCallback ui) {
        this.host = streamPickerHost;
        this.context = context;
        this.options = options;
        this.quality = quality;
        this.urls = urls;
        this.callback = ui;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Both arrays must hold String objects at every index the dialog can report; any other
        // CharSequence type fails the cast.
        String str = (String) this.options[which];
        String str2 = (String) this.quality[which];
        LinkResponseHandler handler = new LinkResponseHandler(this.quality, this.urls, this.callback);
        RequestQueueProvider.get(this.context).add(new LinkRequest(
                new com.appodeal.ads.services.firebase.d_2(handler, 1),
                new LinkErrorListener(handler, 0),
                str,
                str2));
    }
}
