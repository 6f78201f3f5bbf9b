/*
 * Click handler for an episode row that decides whether the episode may be played. Kind 0, used by
 * StreamingSourceAdapter rows, goes straight to the holder's playEpisode. Any other kind serves
 * EpisodeAdapter rows. It first checks that the episode has videos. It then combines the player
 * controller's selected index, the result of a helper call on the adapter's authState and the
 * watch-to-unlock setting to decide between playing at once, offering a watch-ads dialog and
 * showing the premium dialog.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;

import androidx.recyclerview.widget.RecyclerView;

import com.telsavo.R;
import com.telsavo.ui.player.activities.EasyPlexMainPlayer;

import app.ads2.EpisodeAdapter;
import app.ads3.DialogHelper;
import series.Episode;
import dialogs.DialogUtils;
import player.PlayerController;

public final class UnlockClickListener implements View.OnClickListener {

    public final RecyclerView.ViewHolder holder;
    public final Episode episode;
    public final int position;
    /**
     * 0 selects the streaming-source row path; any other value selects the EpisodeAdapter row
     * path, where holder must be an EpisodeAdapter.EpisodeHolder.
     */
    public final int kind;


    @Override
    public void onClick(View v) {
        int kind = this.kind;
        Episode episode = this.episode;
        RecyclerView.ViewHolder holder = this.holder;
        switch (kind) {

            case 0: {
                StreamingSourceAdapter.StreamingSourceHolder sourceHolder = (StreamingSourceAdapter.StreamingSourceHolder) holder;

                sourceHolder.playEpisode(episode, this.position);
                break;
            }
            default:
                EpisodeAdapter.EpisodeHolder episodeHolder = (EpisodeAdapter.EpisodeHolder) holder;
                Episode episodeModel = episode;
                int position = this.position;
                EpisodeAdapter episodeAdapter = episodeHolder.outer;
                // An episode with no videos only shows the no-stream dialog.
                if (episodeModel.getVideos().isEmpty())
                    DialogHelper.showNoStreamDialog(episodeAdapter.context);

                else {

                    // The adapter's context must be an EasyPlexMainPlayer, since its player
                    // controller is read in every branch below. In the first case, selected index
                    // 1 with the authState helper returning 1 prepares the ad manager and then
                    // plays.
                    if ((((PlayerController) ((EasyPlexMainPlayer) episodeAdapter.context).getPlayerController()).getSelectedSpeedIndex() == 1) && (androidx.appcompat.app.z_2.c(episodeAdapter.authState) == 1)) {
                        episodeAdapter.adManager.prepare();
                        episodeHolder.playEpisode(episodeModel, position, episodeAdapter.context);
                    } else if ((episodeAdapter.configHolder.getSettings().getWatchToUnlock() == 1) && (((PlayerController) ((EasyPlexMainPlayer) episodeAdapter.context).getPlayerController()).getSelectedSpeedIndex() != 1) && (androidx.appcompat.app.z_2.c(episodeAdapter.authState) == 0)) {
                        Context context = episodeAdapter.context;
                        final Dialog alertDialog = androidx.activity.result.e_2.e(context, 1, R.layout.watch_to_unlock, false);
                        final WindowManager.LayoutParams lp = DialogUtils.createLayoutParams(0, alertDialog.getWindow());
                        android.support.v4.media.b_2.i(alertDialog, lp);
                        // -2 is WRAP_CONTENT, so the dialog sizes itself to its layout.
                        lp.width = -2;
                        lp.height = -2;
                        View button = alertDialog.findViewById(R.id.view_watch_ads_to_play);
                        // The watch-ads button goes to DialogClickListener3, which receives the
                        // holder, context, episode, position and this dialog.
                        button.setOnClickListener(new DialogClickListener3(episodeHolder, context, episodeModel, position, alertDialog));
                        View button2 = alertDialog.findViewById(R.id.text_view_go_pro);
                        // The go-pro link uses ClickHandler with kind 12, and the close button
                        // uses DialogDismissListener2 with kind 9, each bound to this dialog.
                        button2.setOnClickListener(new ClickHandler(12, context, alertDialog));
                        View button3 = alertDialog.findViewById(R.id.bt_close);
                        button3.setOnClickListener(new DialogDismissListener2(alertDialog, 9));
                        alertDialog.show();
                        alertDialog.getWindow().setAttributes(lp);
                    } else if ((episodeAdapter.configHolder.getSettings().getWatchToUnlock() == 0) && ((PlayerController) ((EasyPlexMainPlayer) episodeAdapter.context).getPlayerController()).getSelectedSpeedIndex() == 0) {
                        episodeHolder.playEpisode(episodeModel, position, episodeAdapter.context);
                    }
                    else if ((androidx.appcompat.app.z_2.c(episodeAdapter.authState) == 1) && (((PlayerController) ((EasyPlexMainPlayer) episodeAdapter.context).getPlayerController()).getSelectedSpeedIndex() == 0)) {
                        episodeHolder.playEpisode(episodeModel, position, episodeAdapter.context);
                    }
                    else {
                        // Every remaining combination lands here. For example, watch-to-unlock 0,
                        // index 1 and helper 0 match none of the cases and show the premium
                        // dialog.
                        DialogHelper.showPremiumDialog(episodeAdapter.context);
                    }
                }

                break;


        }
    }

    /**
     * The holder's runtime type must match kind, because onClick casts it accordingly.
     */
    public UnlockClickListener(RecyclerView.ViewHolder holder, Episode episode, int position, int kind) {
        this.kind = kind;

        this.holder = holder;
        this.episode = episode;
        this.position = position;
    }
}
