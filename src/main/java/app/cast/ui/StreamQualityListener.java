/*
 * HostsExtractor callback that turns the streams found for an episode stream into playback. When
 * the flag that comes with the result is true, the user picks a quality from a dialog that lists
 * each stream's quality label. When it is false, the player-choice setting decides between a
 * bottom sheet of players and direct playback of the first stream's URL. Each choice listener gets
 * this listener, the stream list and the content, so the pick resolves back to the same episode.
 * Extraction errors show a short Error toast.
 */
package app.cast.ui;

import app.episodes.EpisodeAdapter;
import dialogs.DialogUtils;

import android.app.Dialog;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.activity.result.e_2;

import app.ui.listeners.CommentSubmitListener;
import app.ui.listeners.DialogCloseListener;

import com.telsavo.R;

import app.ads.SerieDetailsDialogClickListener;
import app.ads.StreamingDetailsDialogClickListener;

import i9.HostsExtractor;

import app.episodes.QualityDialogClick;

import java.util.ArrayList;

import links.StreamLink;

import zb.StreamPlayerClickListener;

public final class StreamQualityListener implements HostsExtractor.Callback {
    /**
     * Episode stream whose links are being resolved; it is passed to every playback listener.
     */
    public final app.model.HomeResponse content;
    /**
     * Row observer: its this$1.this$0 chain reaches the adapter's context and settings, and its
     * val$c is handed to the quality and player listeners.
     */
    public final EpisodeAdapter.EpisodeViewHolder.StreamObserver owner;
    /** The history row's dialog callbacks the picked quality plays through (handler is the row). */
    public EmbedPlayerHost.ConfirmHandler.EmbedPlayerSelect clickContext;
    public EmbedPlayerHost.ConfirmHandler handler;

    @Override
    public void onStreamsLoaded(ArrayList<StreamLink> list, boolean z) {
        if (z) {
            if (list != null) {
                // Labels are built in list order, so a tap at position i refers to list.get(i)
                // inside QualityDialogClick.
                CharSequence[] charSequenceArr = new CharSequence[list.size()];
                for (int i = 0; i < list.size(); i++) {
                    charSequenceArr[i] = ((StreamLink) list.get(i)).quality;
                }
                androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this.owner.this$1.this$0.context, R.style.MyAlertDialogTheme);
                builder.setTitle(this.owner.this$1.this$0.context.getString(R.string.select_qualities));
                builder.setCancelable(true);
                builder.setItems(charSequenceArr, new QualityDialogClick(this, list, this.content, this.owner.val$c));
                builder.show();
                return;
            }
            // A true flag with a null list shows a short NULL toast and no dialog.
            Toast.makeText(this.owner.this$1.this$0.context, "NULL", 0).show();
        } else if (this.owner.this$1.this$0.settingsManager.getSettings().getPlayerChoiceDialog() == 1) {
            // Bottom sheet that lets the user pick the player
            Dialog dialog = new Dialog(this.owner.this$1.this$0.context);
            WindowManager.LayoutParams layoutParams = DialogUtils.copyWindowAttributes(0, e_2.f(dialog, 1, R.layout.dialog_bottom_stream, false));
            android.support.v4.media.b_2.i(dialog, layoutParams);
            // Gravity 80 is Gravity.BOTTOM and -1 is MATCH_PARENT, which gives a full-size sheet
            // anchored at the bottom.
            layoutParams.gravity = 80;
            layoutParams.width = -1;
            layoutParams.height = -1;
            LinearLayout linearLayout = (LinearLayout) dialog.findViewById(R.id.vlc);
            LinearLayout linearLayout2 = (LinearLayout) dialog.findViewById(R.id.mxPlayer);
            LinearLayout linearLayout3 = (LinearLayout) dialog.findViewById(R.id.easyplexPlayer);
            LinearLayout linearLayout4 = (LinearLayout) dialog.findViewById(R.id.webCast);
            // Every player option gets the same list and content, each with its own trailing kind
            // argument.
            linearLayout.setOnClickListener(new SerieDetailsDialogClickListener(this, list, this.content, dialog, 4));
            linearLayout2.setOnClickListener(new StreamingDetailsDialogClickListener(this, list, this.content, dialog, 3));
            linearLayout4.setOnClickListener(new CommentSubmitListener(this, list, this.content, dialog, 4));
            linearLayout3.setOnClickListener(new StreamPlayerClickListener(this, this.content, this.owner.val$c, list, dialog, 2));
            dialog.show();
            dialog.getWindow().setAttributes(layoutParams);
            dialog.findViewById(R.id.bt_close).setOnClickListener(new DialogCloseListener(dialog, 18));
            dialog.show();
            dialog.getWindow().setAttributes(layoutParams);
        } else {
            // Plays the first stream at index 0, so the list must hold at least one stream here.
            EpisodeAdapter.EpisodeViewHolder.playStreamLink(this.owner.this$1, this.content, this.owner.val$c, 0, ((StreamLink) list.get(0)).url);
        }
    }

    @Override
    public void onError() {
        // 0 is Toast.LENGTH_SHORT; no retry follows the message.
        Toast.makeText(this.owner.this$1.this$0.context, "Error", 0).show();
    }

    public StreamQualityListener(EpisodeAdapter.EpisodeViewHolder.StreamObserver streamObserver, app.model.HomeResponse episodeStream) {
        this.owner = streamObserver;
        this.content = episodeStream;
    }
}
