/*
 * Passes an episode link's URL and name to ActionClickListener5.launch with a target package
 * string, which the click picks from kind.
 */
package app.ui.listeners;

import android.view.View;

import app.episode.Episode2;

/** Download-options buttons: kind 9 hands the link to ADM, kind 6 to 1DM. */
public final class ItemActionListener implements View.OnClickListener {
    public static final String ADM = "com.dv.adm";
    public static final String ONE_DM = "idm.internet.download.manager";

    public final int kind;
    public final Object holder;
    public final Episode2 link;

    public ItemActionListener(int kind, Object holder, Episode2 link) {
        this.kind = kind;
        this.holder = holder;
        this.link = link;
    }

    @Override
    public void onClick(View view) {
        // Only kind 9 picks ADM; every other kind, not just 6, falls through to ONE_DM.
        ActionClickListener5.launch(view.getContext(), link.getUrl(), link.getName(), kind == 9 ? ADM : ONE_DM);
    }
}
