/*
 * Observer owned by a details handler that turns a source response for one episode into playback.
 * When quality choice is enabled it offers a picker first. Otherwise it records the episode's
 * referer, origin and page link, then uses an embed page, the link resolver, casting, an
 * external-player chooser or the built-in player, in that order. The constructor points the
 * inherited handler, viewHolder and holder fields at the same owner.
 */
package app.ads;

import android.app.Dialog;
import android.content.Intent;
import android.view.WindowManager;
import android.widget.LinearLayout;

import app.ui.listeners2.PaymentChoiceListener;
import com.telsavo.R;
import com.telsavo.ui.player.activities.EmbedActivity;
import com.google.android.gms.cast.framework.Session;
import dialogs.StreamDialogClickListener;
import app.episodes.Episode3;
import series.Episode;
import app.episode.Episode2;
import dialogs.DialogUtils;
import resolver.LinkDialogBuilder;
import app.ui.listeners.DialogClickListener;
import app.ui.listeners.DismissClickListener2;
import app.model.HomeResponse;
import app.ads3.AppConstants;

import org.jetbrains.annotations.NotNull;

public final class SourceObserver extends CloseDialogListener {

    public final DetailsAdapter.DetailsHandler owner;
    public final Episode3 link;

    public SourceObserver(DetailsAdapter.DetailsHandler owner, Episode3 link) {
        this.owner = owner;
        this.handler = owner;
        this.viewHolder = owner;
        this.holder = owner;
        this.link = link;
    }

    @Override
    public final void onSubscribe(@NotNull io.reactivex.disposables.Disposable disposable) {
    }

    @Override
    public final void onError(@NotNull Throwable it) {

    }

    @Override
    public final void onComplete() {
    }


    @Override
    public final void onNext(@NotNull Object o) {
        HomeResponse item1 = (HomeResponse) o;
        DetailsAdapter.DetailsHandler detailsHandler = this.owner;
        if (detailsHandler.this$0.settings.getSettings().getServerQualityChoice() == 1) {
            // Each server of the first group becomes a row labelled with its quality. The row tap
            // goes to StreamChoiceListener2 with this observer, the response and the episode, the
            // reverse argument order from SourceListObserver.
            String[] strArr = new String[((Episode) item1.getGroups().get(0)).getServers().size()];
            for (int i = 0; i < ((Episode) item1.getGroups().get(0)).getServers().size(); i++) {
                strArr[i] = String.valueOf(((Episode2) ((Episode) item1.getGroups().get(0)).getServers().get(i)).getQuality());
            }
            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(detailsHandler.this$0.context, R.style.MyAlertDialogTheme);
            builder.setTitle(R.string.source_quality);
            builder.setCancelable(true);
            builder.setItems(strArr, new StreamChoiceListener2(this, item1, link));
            builder.show();
            return;
        }
        // Only a non-empty referer or origin overwrites the static values in AppConstants; when
        // either is null or empty, the value from a previous stream remains.
        String referer = this.link.getReferer();
        if (referer != null && !referer.isEmpty()) {
            AppConstants.referer = this.link.getReferer();
        }
        if (this.link.getOrigin() != null && !this.link.getOrigin().isEmpty()) {
            AppConstants.origin = this.link.getOrigin();
        }
        String link1 = this.link.getStreamUrl();
        DetailsAdapter.DetailsHandler detailsHandler2 = this.owner;

        String link2 = this.link.getPageLink();
        // The page link is stored on the adapter as lastLink before any launch, the embed route
        // included.
        detailsHandler2.this$0.lastLink = link2;
        String settings = this.link.getPlayerType();
        // A player type of "1" opens the stream URL in EmbedActivity and skips every other route;
        // a null type throws at equals.
        if (settings.equals("1")) {
            Intent intent = new Intent(this.owner.this$0.context, EmbedActivity.class);
            intent.putExtra("link", link1);
            this.owner.this$0.context.startActivity(intent);
        } else {
            int kindTrailer = this.link.getSourceKind();
            // Source kind 1 is resolved, not played directly: the first server's URL goes to
            // LinkDialogBuilder.resolve, after StreamPickerCallback, built from the owner and
            // episode, is set as its listener.
            if (kindTrailer == 1) {
                String link3 = ((Episode2) ((Episode) item1.getGroups().get(0)).getServers().get(0)).getUrl();

                LinkDialogBuilder downloadInfoCallback = new LinkDialogBuilder(this.owner.this$0.context);
                downloadInfoCallback.listener = new StreamPickerCallback(this.owner, this.link);
                downloadInfoCallback.resolve(link3);
            } else {
                Session session = androidx.appcompat.app.z_2.d(this.owner.this$0.context);
                // A connected cast session takes priority over the external player setting.
                if (session != null && session.isConnected()) {
                    DetailsAdapter.DetailsHandler detailsHandler3 = this.owner;
                    DetailsAdapter.DetailsHandler.startCast(detailsHandler3, this.link, this.link.getStreamUrl());
                } else if (this.owner.this$0.settings.getSettings().getExternalPlayer() == 1) {
                    final Dialog dialog = new Dialog(this.owner.this$0.context);

                    final WindowManager.LayoutParams params = DialogUtils.newLayoutParams(0,
                            androidx.activity.result.e_2.f(dialog, 1, R.layout.dialog_bottom_stream, false));
                    android.support.v4.media.b_2.i(dialog, params);
                    // Bottom gravity (80) and MATCH_PARENT (-1) width and height make the chooser
                    // a full-size bottom sheet.
                    params.gravity = 80;
                    params.width = -1;
                    params.height = -1;
                    LinearLayout linearLayout = (LinearLayout) dialog.findViewById(R.id.vlc);
                    LinearLayout linearLayout2 = (LinearLayout) dialog.findViewById(R.id.mxPlayer);
                    LinearLayout linearLayout3 = (LinearLayout) dialog.findViewById(R.id.easyplexPlayer);
                    LinearLayout linearLayout4 = (LinearLayout) dialog.findViewById(R.id.webCast);
                    // Each of the four option listeners gets this observer, the episode and the
                    // sheet, and bt_close gets a listener holding only the sheet.
                    linearLayout.setOnClickListener(new PaymentChoiceListener(1, this, this.link, dialog));
                    linearLayout2.setOnClickListener(new AdNetworkClickListener(this, this.link, dialog, 0));
                    linearLayout4.setOnClickListener(new StreamDialogClickListener(this, this.link, dialog, 1));
                    linearLayout3.setOnClickListener(new DialogClickListener(1, this, this.link, dialog));
                    dialog.show();
                    dialog.getWindow().setAttributes(params);
                    dialog.findViewById(R.id.bt_close).setOnClickListener(new DismissClickListener2(dialog, 7));
                    dialog.show();
                    dialog.getWindow().setAttributes(params);

                } else {
                    // Without casting or external players, the handler's own player starts with
                    // the episode's stream URL.
                    DetailsAdapter.DetailsHandler.startPlayer(this.owner, this.link, this.link.getStreamUrl());
                }
            }
        }

    }
}
