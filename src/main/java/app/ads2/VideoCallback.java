/*
 * Turns the links extracted for a row of the player's source list into playback. Nothing resolved
 * shows a toast. Several qualities open a picker dialog. A single result goes straight to
 * OptionClickListener2 with index 0. The context is always the fragment's playerContext, which
 * onBindViewHolder fills from the player screen.
 */
package app.ads2;

import android.content.Context;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.telsavo.R;

import java.util.ArrayList;

import app.ads.OptionClickListener2;
import app.episode.Episode2;
import links.StreamLink;
import resolver.LinkDialogBuilder;

/**
 * Receives the links extracted for a row of PlayerFragment: with several qualities the user picks
 * one, otherwise the first link is loaded into the player (OptionClickListener2 case 1).
 */
public final class VideoCallback implements LinkDialogBuilder.ClickHandlerBase {

    /**
     * Row whose fragment provides playerContext for the toasts and the dialog.
     */
    public final PlayerFragment.PlayerHolder holder;
    public final Episode2 source;

    public VideoCallback(PlayerFragment.PlayerHolder holder, Episode2 source) {
        this.holder = holder;
        this.source = source;
    }

    @Override
    public void onLinksLoaded(ArrayList<StreamLink> links, boolean multi) {
        Context context = holder.fragment.playerContext;
        if (links == null || links.isEmpty()) {
            Toast.makeText(context, "NULL", Toast.LENGTH_SHORT).show();
        } else if (multi) {
            // Labels follow links' order, so a dialog position maps straight to the same link.
            CharSequence[] names = new CharSequence[links.size()];
            for (int i = 0; i < links.size(); i++) {
                names[i] = links.get(i).quality;
            }
            new AlertDialog.Builder(context, R.style.MyAlertDialogTheme)
                    .setTitle(context.getString(R.string.select_qualities))
                    .setCancelable(true)
                    .setItems(names, new OptionClickListener2(this, links, source, 1))
                    .show();
        } else {
            // Same listener and mode 1 as the dialog path, so one link is handled exactly like
            // picking the first entry.
            new OptionClickListener2(this, links, source, 1).onClick(null, 0);
        }
    }

    @Override
    public void onError() {
        Toast.makeText(holder.fragment.playerContext, "Error", Toast.LENGTH_SHORT).show();
    }
}
