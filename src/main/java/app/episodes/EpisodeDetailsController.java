/*
 * Receives LinkDialogBuilder's resolved links for one episode on the details screen and turns them
 * into playback. When the flag is set, it shows a quality picker, and EpisodeQualityClickListener
 * handles the tap. When the flag is clear, it uses the first link. If the remote config's stream
 * mode is 1, that link goes to a bottom sheet of player rows; otherwise it goes straight to the
 * activity's playLink. An error only shows a short toast.
 */
package app.episodes;

import android.app.Dialog;
import android.support.v4.media.b_2;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.telsavo.R;
import com.telsavo.ui.seriedetails.EpisodeDetailsActivity;

import links.StreamLink;
import app.ui.listeners.DialogActionClickListener2;
import app.ui.listeners.DialogActionListener;
import app.ui.listeners.DismissDialogClickListener3;
import app.ui.listeners.SourceSelectClickListener;
import app.episodes.Episode3;
import resolver.LinkDialogBuilder;
import dialogs.DialogUtils;

import java.util.ArrayList;

public final class EpisodeDetailsController implements LinkDialogBuilder.ClickHandlerBase {

    public final EpisodeDetailsActivity activity;
    public final Episode3 episode;

    public EpisodeDetailsController(EpisodeDetailsActivity episodeDetailsActivity, Episode3 episode) {
        this.activity = episodeDetailsActivity;
        this.episode = episode;
    }

    @Override
    public final void onLinksLoaded(ArrayList<StreamLink> arrayList, boolean z) {
        Episode3 episode = this.episode;
        int i = 0;
        EpisodeDetailsActivity activity = this.activity;
        if (z) {
            if (arrayList != null) {
                // There is one label per link, in list order, so the position the picker reports
                // is the link's index in arrayList; for example, three links give positions 0 to
                // 2.
                CharSequence[] charSequenceArr = new CharSequence[arrayList.size()];
                while (i < arrayList.size()) {
                    charSequenceArr[i] = ((StreamLink) arrayList.get(i)).name;
                    i++;
                }
                AlertDialog.Builder aVar = new AlertDialog.Builder(activity, R.style.MyAlertDialogTheme);
                aVar.setTitle(activity.getString(R.string.select_qualities));
                aVar.setCancelable(true);
                aVar.setItems(charSequenceArr, new EpisodeQualityClickListener(this, arrayList, episode));
                aVar.show();
                return;
            }
            // A set flag with a null list shows only a short "NULL" toast and plays nothing.
            Toast.makeText(activity, "NULL", 0).show();
        } else if (activity.remoteConfig.getConfig().getStreamMode() == 1) {
            Dialog dialog = new Dialog(activity);
            // Feature 1 is Window.FEATURE_NO_TITLE, gravity 80 is Gravity.BOTTOM and -1 is
            // MATCH_PARENT, so the sheet fills the window from the bottom.
            dialog.requestWindowFeature(1);
            dialog.setContentView(R.layout.dialog_bottom_stream);
            dialog.setCancelable(false);
            WindowManager.LayoutParams createParams = DialogUtils.createParams(0, dialog.getWindow());
            b_2.i(dialog, createParams);
            createParams.gravity = 80;
            createParams.width = -1;
            createParams.height = -1;
            LinearLayout linearLayout = (LinearLayout) dialog.findViewById(R.id.vlc);
            LinearLayout linearLayout2 = (LinearLayout) dialog.findViewById(R.id.mxPlayer);
            LinearLayout linearLayout3 = (LinearLayout) dialog.findViewById(R.id.easyplexPlayer);
            LinearLayout linearLayout4 = (LinearLayout) dialog.findViewById(R.id.webCast);
            // Each row's listener is bound to this controller, the links, the episode and the
            // dialog. This first row opens link 0's url with the episode name and then dismisses
            // the sheet.
            linearLayout.setOnClickListener(v -> {
                listener.ExternalPlayers.open(activity, listener.ExternalPlayers.VLC, arrayList.get(0).url, episode.getEpisodeName());
                dialog.dismiss();
            });
            linearLayout2.setOnClickListener(new SourceSelectClickListener(this, arrayList, episode, dialog, 7));
            linearLayout4.setOnClickListener(new DialogActionListener(this, arrayList, episode, dialog, 8));
            linearLayout3.setOnClickListener(new DialogActionClickListener2((Object) this, (Object) episode, (Object) arrayList, (KeyEvent.Callback) dialog, 6));
            dialog.show();
            dialog.getWindow().setAttributes(createParams);
            dialog.findViewById(R.id.bt_close).setOnClickListener(new DismissDialogClickListener3(dialog, 15));
            dialog.show();
            dialog.getWindow().setAttributes(createParams);
            return;
        } else {
            // This reads link 0, so the list must hold at least one entry on this path.
            activity.playLink(this.episode, ((StreamLink) arrayList.get(0)).url);
        }
    }

    @Override
    public final void onError() {
        Toast.makeText(this.activity, "Error", 0).show();
    }
}
