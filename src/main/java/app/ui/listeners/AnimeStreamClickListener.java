/*
 * Handles a pick from a dialog list of anime stream links. It reads the player choice mode from
 * the settings reached through the adapter's callback. In mode 1 it opens a bottom sheet with four
 * player options, each bound to its own listener with the same picked index. In any other mode it
 * starts playback at once with that link's URL. The adapter, link list, anime, details response
 * and media item are fixed at construction and passed on unchanged.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.telsavo.R;
import com.telsavo.ui.animes.AnimeDetailsActivity;
import com.telsavo.ui.animes.AnimeListAdapter;

import media.AnimeModel;
import app.model.HomeResponse;
import media.MediaItem2;
import links.StreamLink;
import dialogs.DialogUtils;

import java.util.ArrayList;

public final class AnimeStreamClickListener implements DialogInterface.OnClickListener {
    public final AnimeListAdapter host;
    /**
     * Raw list, read as StreamLink entries in onClick; the dialog's `which` indexes into it.
     */
    public final ArrayList links;
    public final AnimeModel source;
    public final HomeResponse detailsSource;
    public final MediaItem2 playlist;

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int which) {
        final ArrayList<StreamLink> links = this.links;
        final AnimeModel source = this.source;
        final HomeResponse detailsSource = this.detailsSource;
        final MediaItem2 playlist = this.playlist;
        final AnimeListAdapter host = this.host;
        // The callback's `val$e` object is used both as the Dialog's context and as the holder of
        // the settings manager.
        final AnimeDetailsActivity.StreamsCallback callback = host.callback;
        // Only mode 1 shows the player chooser; every other value plays the picked link directly.
        if (callback.val$e.settingsManager.getSettings().getPlayerChoiceMode() == 1) {
            final Dialog dialog = new Dialog(callback.val$e);
            // Feature 1 is Window.FEATURE_NO_TITLE, and it must be requested before setContentView
            // or Android throws.
            dialog.requestWindowFeature(1);
            dialog.setContentView(R.layout.dialog_bottom_stream);
            dialog.setCancelable(false);
            final WindowManager.LayoutParams params = DialogUtils.createLayoutParams(0, dialog.getWindow());
            android.support.v4.media.b_2.i(dialog, params);
            // Gravity 80 is Gravity.BOTTOM and -1 is MATCH_PARENT, so the sheet fills the window
            // from the bottom edge.
            params.gravity = 80;
            params.width = -1;
            params.height = -1;
            final LinearLayout vlcView = (LinearLayout)dialog.findViewById(R.id.vlc);
            final LinearLayout mxPlayerView = (LinearLayout)dialog.findViewById(R.id.mxPlayer);
            final LinearLayout easyplexPlayerView = (LinearLayout)dialog.findViewById(R.id.easyplexPlayer);
            final LinearLayout webCastView = (LinearLayout)dialog.findViewById(R.id.webCast);
            // All four options get the same `which`, so whichever player is chosen plays the link
            // the user picked in the list.
            webCastView.setOnClickListener(new IntentClickListener(which, 0, host, links, source));
            vlcView.setOnClickListener(new StreamActionListener(which, 0, dialog, host, source, links));
            mxPlayerView.setOnClickListener(new PlayerActionListener(host, links, which, source, dialog, 0));
            easyplexPlayerView.setOnClickListener(new AnimeDetailsClickListener(host, links, which, source, detailsSource, playlist, dialog));
            dialog.show();
            // Writes the edited params back to the shown window, so the gravity and size set above
            // apply to it.
            dialog.getWindow().setAttributes(params);
            DialogUtils.showWithCloseButton(dialog, 1, dialog.findViewById(R.id.bt_close), params);
        }
        else {
            // `which` must be a valid index into links, or get throws IndexOutOfBoundsException.
            AnimeDetailsActivity.startStream(callback.val$e, links.get(which).url, source, detailsSource, playlist);
        }
    }

    public AnimeStreamClickListener(final AnimeListAdapter host, final ArrayList links, final AnimeModel source, final HomeResponse detailsSource, final MediaItem2 playlist) {
        this.host = host;
        this.links = links;
        this.source = source;
        this.detailsSource = detailsSource;
        this.playlist = playlist;
    }
}
