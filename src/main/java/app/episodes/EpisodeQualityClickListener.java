/*
 * Handles a tap in the quality picker that EpisodeDetailsController shows, with the tapped
 * position choosing one of the stored links. If the remote config's stream mode is 1, it opens a
 * full-screen bottom sheet of player rows. Each row gets a listener carrying the controller,
 * episode, links, position and dialog. Otherwise it passes the chosen link's url to the activity's
 * playLink.
 */
package app.episodes;

import android.app.Dialog;
import android.content.DialogInterface;
import android.support.v4.media.b_2;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.telsavo.R;
import com.telsavo.ui.seriedetails.EpisodeDetailsActivity;

import app.ads.ClickActionListener;
import links.StreamLink;
import app.ui.listeners.DialogChoiceClickListener;
import app.ui.listeners.DialogClickListener3;
import app.ui.listeners.DismissClickListener2;
import app.ui.listeners.RewardedAdClickListener2;
import app.episodes.Episode3;
import dialogs.DialogUtils;

import java.util.ArrayList;

public final class EpisodeQualityClickListener implements DialogInterface.OnClickListener {

    public final EpisodeDetailsController callback;
    public final ArrayList links;
    public final Episode3 episode;

    public EpisodeQualityClickListener(EpisodeDetailsController episodeDetailsController, ArrayList arrayList, Episode3 episode) {
        this.callback = episodeDetailsController;
        this.links = arrayList;
        this.episode = episode;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        EpisodeDetailsController episodeDetailsController = this.callback;
        ArrayList arrayList = this.links;
        Episode3 episode = this.episode;
        EpisodeDetailsActivity activity = episodeDetailsController.activity;
        if (activity.remoteConfig.getConfig().getStreamMode() == 1) {
            Dialog dialog = new Dialog(activity);
            // The sheet has no title (feature 1), bottom gravity (80) and a match-parent size (-1)
            // on both axes.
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
            // Each row listener receives the tapped position i, whereas the controller's own sheet
            // passes no position.
            linearLayout.setOnClickListener(new DialogClickListener3(i, 11, dialog, episodeDetailsController, episode, arrayList));
            linearLayout2.setOnClickListener(new RewardedAdClickListener2(episodeDetailsController, arrayList, i, episode, dialog, 10));
            linearLayout4.setOnClickListener(new DialogChoiceClickListener(episodeDetailsController, arrayList, i, episode, dialog, 10));
            linearLayout3.setOnClickListener(new ClickActionListener(episodeDetailsController, episode, arrayList, i, dialog, 7));
            dialog.show();
            dialog.getWindow().setAttributes(createParams);
            // Because setCancelable(false) stops the back key and outside taps from dismissing the
            // sheet, bt_close gives a way out that needs no player choice.
            dialog.findViewById(R.id.bt_close).setOnClickListener(new DismissClickListener2(dialog, 13));
            dialog.show();
            dialog.getWindow().setAttributes(createParams);
            return;
        }
        activity.playLink(episode, ((StreamLink) arrayList.get(i)).url);
    }
}
