/*
 * Turns the links resolved for one row of the player's link list into playback. A null or empty
 * result shows a short toast. Several qualities open a dialog labelled by each link's quality. A
 * single result is played at once through the same QualityClickListener with index 0. The context
 * always comes from the row holder's owning adapter.
 */
package app.ads2;

import android.content.Context;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.telsavo.R;

import java.util.ArrayList;

import app.episode.Episode2;
import app.ui.list.QualityClickListener;
import links.StreamLink;
import resolver.LinkDialogBuilder;

/**
 * Receives the links resolved for a row of PlayerLinkAdapter: with several qualities the user
 * picks one, otherwise the first link replays the title (QualityClickListener case 1).
 */
public final class PlayerCallback implements LinkDialogBuilder.ClickHandlerBase {

    /**
     * Row that asked for the links; its owner adapter supplies the context for toasts and the
     * dialog.
     */
    public final PlayerLinkAdapter.PlayerLinkViewHolder parent;
    /**
     * The row's entry, handed to QualityClickListener together with the chosen link.
     */
    public final Episode2 link;

    public PlayerCallback(PlayerLinkAdapter.PlayerLinkViewHolder parent, Episode2 link) {
        this.parent = parent;
        this.link = link;
    }

    @Override
    public void onLinksLoaded(ArrayList<StreamLink> links, boolean multi) {
        Context context = parent.owner.context;
        if (links == null || links.isEmpty()) {
            Toast.makeText(context, "NULL", Toast.LENGTH_SHORT).show();
        } else if (multi) {
            // One label per link, in list order, so the dialog's index picks the same position in
            // links: three links give labels 0 to 2.
            CharSequence[] names = new CharSequence[links.size()];
            for (int i = 0; i < links.size(); i++) {
                names[i] = links.get(i).quality;
            }
            new AlertDialog.Builder(context, R.style.MyAlertDialogTheme)
                    .setTitle(context.getString(R.string.select_qualities))
                    .setCancelable(true)
                    .setItems(names, new QualityClickListener(this, links, link))
                    .show();
        } else {
            // Index 0 stands in for a choice, so the first link is used; the dialog argument is
            // null because no dialog was shown.
            new QualityClickListener(this, links, link).onClick(null, 0);
        }
    }

    @Override
    public void onError() {
        Toast.makeText(parent.owner.context, "Error", Toast.LENGTH_SHORT).show();
    }
}
