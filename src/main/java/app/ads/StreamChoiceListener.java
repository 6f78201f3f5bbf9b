/*
 * Handles a pick in a list dialog, where the clicked position selects a stream link, and routes it
 * by kind. Kind 0 casts an episode when a cast session is connected; otherwise it shows a bottom
 * sheet of player choices when the player mode is 1, or else plays the link directly. Any other
 * kind works on the first episode of a HomeResponse. It records the link's server name and URL in
 * AppConstants, then opens a type-1 link in EmbedActivity, resolves a kind-1 link through a
 * LinkDialogBuilder, shows the same player sheet in player mode 1, or otherwise opens the player.
 */
package app.ads;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.telsavo.R;
import com.telsavo.ui.player.activities.EmbedActivity;
import com.google.android.gms.cast.framework.Session;

import java.util.ArrayList;

import app.ads3.AppConstants;
import app.cast.ui.EmbedPlayerHost;
import app.cast.ui.EmbedPlayerHost.ConfirmHandler.EmbedPlayerSelect;
import app.cast.ui.StreamLinkCallback;
import app.model.HomeResponse;
import app.ui.listeners.ComponentHelper;
import app.ui.listeners.DialogActionClickListener;
import app.ui.listeners.DialogButtonClickListener;
import app.ui.listeners.DialogClickListener3;
import app.ui.listeners.DialogDismissListener2;
import app.ui.listeners.DialogOptionClickListener;
import app.ui.listeners.DismissClickListener2;
import app.ui.listeners.PlayerActionListener;
import app.ui.listeners.RewardedAdClickListener2;
import app.ui.listeners.StreamActionListener;
import dialogs.DialogUtils;
import links.StreamLink;
import app.episodes.Episode3;
import media.AnimeModel;
import resolver.LinkDialogBuilder;
import config.AdConfigHolder;

public final class StreamChoiceListener implements android.content.DialogInterface.OnClickListener {
    /**
     * @param dialogInterface The dialog that received the click.
     * @param i               The button that was clicked (e.g.
     *                        {@link DialogInterface#BUTTON1}) or the position
     *                        of the item clicked.
     */
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // In every branch the position i from the dialog indexes the link list, so it must lie
        // inside that list.
        switch (this.kind) {
            case 0: {
                StreamPickerCallback streamPickerCallback = (StreamPickerCallback) this.holder;
                Episode3 episode = (Episode3) this.item;
                ArrayList arrayList = (ArrayList) this.extra;

                DownloadQueue.DetailsHandler detailsHandler = streamPickerCallback.holder;
                DownloadQueue outer = detailsHandler.outer;


                Session castSession = androidx.appcompat.app.z_2.d(outer.context);

                // Casting is checked first, so a connected session wins over the player mode
                // setting.
                if (castSession != null && castSession.isConnected()) {
                    DownloadQueue.DetailsHandler.castEpisode(detailsHandler, episode, ((StreamLink) arrayList.get(i)).url);
                } else if (outer.settings.getConfig().getPlayerMode() == 1) {

                    Dialog dialog = new Dialog(outer.context);

                    WindowManager.LayoutParams layoutParams = DialogUtils.createLayoutParams(0, androidx.activity.result.e_2.f(dialog, 1, R.layout.dialog_bottom_stream, false));

                    android.support.v4.media.b_2.i(dialog, layoutParams);

                    // 80 is Gravity.BOTTOM and -1 is MATCH_PARENT, so the sheet is anchored to the
                    // bottom and fills the window.
                    layoutParams.gravity = 80;
                    layoutParams.width = -1;
                    layoutParams.height = -1;


                    LinearLayout linearLayoutVlc = dialog.findViewById(R.id.vlc);
                    LinearLayout linearLayoutMxPlayer = dialog.findViewById(R.id.mxPlayer);
                    LinearLayout linearLayoutEasyPleyer = dialog.findViewById(R.id.easyplexPlayer);
                    LinearLayout linearLayoutwebCast = dialog.findViewById(R.id.webCast);


                    // The four player options each get a listener carrying the same position,
                    // dialog, callback, episode and list, told apart by class and a trailing or
                    // second number.
                    linearLayoutVlc.setOnClickListener(new StreamActionListener(i, 3, dialog, streamPickerCallback, episode, arrayList));

                    linearLayoutMxPlayer.setOnClickListener(new PlayerActionListener(streamPickerCallback, arrayList, i, episode, dialog, 2));

                    linearLayoutwebCast.setOnClickListener(new DialogClickListener3(i, 2, dialog, streamPickerCallback, episode, arrayList));

                    linearLayoutEasyPleyer.setOnClickListener(new RewardedAdClickListener2(streamPickerCallback, episode, arrayList, i, dialog, 1));


                    dialog.show();
                    // The edited layout params are applied to the window once the dialog is shown.
                    dialog.getWindow().setAttributes(layoutParams);

                    // The close button gets its own listener bound to this dialog.
                    dialog.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissListener2(dialog, 4));


                    dialog.show();
                    dialog.getWindow().setAttributes(layoutParams);


                } else {
                    // With no cast session and a player mode other than 1, the chosen link plays
                    // directly.
                    DownloadQueue.DetailsHandler.playEpisode(detailsHandler, episode, ((StreamLink) arrayList.get(i)).url);

                }
                return;

            }
            default: {
                EmbedPlayerSelect embedPlayerSelect = (EmbedPlayerSelect) this.holder;
                HomeResponse homeResponse = (HomeResponse) this.item;
                AnimeModel animeModel = (AnimeModel) this.extra;


                // The server name is only overwritten when present and non-empty, so a blank value
                // keeps the previous static value in AppConstants.
                if (homeResponse.getEpisodes().get(0).getLinks().get(i).getServerName() != null && !homeResponse.getEpisodes().get(0).getLinks().get(i).getServerName().isEmpty()) {
                    AppConstants.serverName = homeResponse.getEpisodes().get(0).getLinks().get(i).getServerName();

                }
                // The server URL follows the same rule.
                if (homeResponse.getEpisodes().get(0).getLinks().get(i).getServerUrl() != null && !homeResponse.getEpisodes().get(0).getLinks().get(i).getServerUrl().isEmpty()) {

                    AppConstants.serverUrl = homeResponse.getEpisodes().get(0).getLinks().get(i).getServerUrl();

                }


                // Type 1 is tested before kind 1, so a link with both opens in EmbedActivity.
                int type = homeResponse.getEpisodes().get(0).getLinks().get(i).getType();
                EmbedPlayerHost.ConfirmHandler confirmHandler = embedPlayerSelect.outer;

                if (type == 1) {

                    String embed = homeResponse.getEpisodes().get(0).getLinks().get(i).getLink();
                    int requestCode = EmbedPlayerHost.ConfirmHandler.REQUEST_CODE;
                    EmbedPlayerHost embedPlayerHost = confirmHandler.outer;
                    Intent intent = new Intent(embedPlayerHost.context, EmbedActivity.class);
                    // Only the raw link is passed, under the "link" extra.
                    intent.putExtra("link", embed);
                    embedPlayerHost.context.startActivity(intent);
                } else if (homeResponse.getEpisodes().get(0).getLinks().get(i).getKind() == 1) {

                    EmbedPlayerHost embedPlayerHost = confirmHandler.outer;
                    // A new LinkDialogBuilder replaces the host's newPlayer on each such pick, and
                    // the lines below configure that same instance through embedPlayerHost.
                    confirmHandler.outer.newPlayer = new LinkDialogBuilder(embedPlayerHost.context);

                    AdConfigHolder adConfig = embedPlayerHost.adConfig;
                    // An ad handler is attached only when an interstitial id is set and hasNoItems
                    // returns false; otherwise the static adHelper keeps whatever it held before.
                    if (adConfig.getConfig().getInterstitialId() != null && !ComponentHelper.hasNoItems(adConfig)) {

                        LinkDialogBuilder.adHelper = DialogUtils.createAdHandler(adConfig, embedPlayerHost.newPlayer);

                    }

                    // sourceUrl is static on LinkDialogBuilder, so every builder shares the value
                    // copied from AppConstants.
                    LinkDialogBuilder.sourceUrl = AppConstants.sourceUrl;
                    LinkDialogBuilder newPlayer = embedPlayerHost.newPlayer;
                    // The callback is set before show and carries the host, response, anime model
                    // and position for the resolved link.
                    newPlayer.callback = new StreamLinkCallback(embedPlayerSelect, homeResponse, animeModel, i);
                    newPlayer.show(homeResponse.getEpisodes().get(0).getLinks().get(i).getLink());


                } else if (confirmHandler.outer.adConfig.getConfig().getPlayerMode() == 1) {


                    // Here player mode is read from the host's ad config, while kind 0 reads it
                    // from the download queue's settings.
                    Dialog dialog = new Dialog(confirmHandler.outer.context);

                    WindowManager.LayoutParams layoutParams = DialogUtils.createLayoutParams(0, androidx.activity.result.e_2.f(dialog, 1, R.layout.dialog_bottom_stream, false));

                    android.support.v4.media.b_2.i(dialog, layoutParams);

                    layoutParams.gravity = 80;
                    layoutParams.width = -1;
                    layoutParams.height = -1;


                    LinearLayout linearLayoutVlc = dialog.findViewById(R.id.vlc);
                    LinearLayout linearLayoutMxPlayer = dialog.findViewById(R.id.mxPlayer);
                    LinearLayout linearLayoutEasyPleyer = dialog.findViewById(R.id.easyplexPlayer);
                    LinearLayout linearLayoutwebCast = dialog.findViewById(R.id.webCast);

                    linearLayoutVlc.setOnClickListener(new DialogButtonClickListener(embedPlayerSelect, homeResponse, i, dialog, 2));
                    linearLayoutMxPlayer.setOnClickListener(new DialogActionClickListener(embedPlayerSelect, homeResponse, i, dialog, 4));
                    linearLayoutwebCast.setOnClickListener(new DialogOptionClickListener(embedPlayerSelect, homeResponse, i, dialog, 3));
                    // Of the four options, only the built-in player's ClickActionListener also
                    // receives the anime model.
                    linearLayoutEasyPleyer.setOnClickListener(new ClickActionListener(embedPlayerSelect, homeResponse, animeModel, i, dialog, 10));

                    dialog.show();
                    dialog.getWindow().setAttributes(layoutParams);

                    dialog.findViewById(R.id.bt_close).setOnClickListener(new DismissClickListener2(dialog, 17));

                    dialog.show();
                    dialog.getWindow().setAttributes(layoutParams);


                } else {

                    // With no special link type and a player mode other than 1, openPlayer gets
                    // the position and the chosen link directly.
                    EmbedPlayerHost.ConfirmHandler.openPlayer(confirmHandler, homeResponse, animeModel, i, homeResponse.getEpisodes().get(0).getLinks().get(i).getLink());


                }
                return;
            }
        }
    }

    public final Object extra;
    public final int kind;
    public final Object holder;

    public final Object item;

    /**
     * Arguments come as kind, holder, item, extra; no dialog is stored, since the clicked
     * DialogInterface arrives with each click.
     */
    public StreamChoiceListener(int i, Object obj, Object obj2, Object obj3) {
        this.kind = i;
        this.holder = obj;
        this.item = obj2;
        this.extra = obj3;
    }
}
