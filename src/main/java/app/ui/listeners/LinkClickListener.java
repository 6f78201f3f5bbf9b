package app.ui.listeners;

import android.app.Dialog;
import android.view.KeyEvent;
import android.view.View;

import java.util.ArrayList;

import app.model.HomeResponse;
import links.StreamLink;
import media.MediaItem2;

/**
 * VLC (kind 7) and Web Video Caster (kind 10) buttons of the cast source sheet: play the first
 * resolved link; kind 6 is the VLC button of a history row's quality sheet: plays the picked link.
 */
public final class LinkClickListener implements View.OnClickListener {
    public final Object owner;
    public final Object links;
    public final Object item;
    public final KeyEvent.Callback dialog;
    public final int kind;
    public final int index;

    public LinkClickListener(Object owner, Object links, Object item, KeyEvent.Callback dialog, int kind) {
        this.owner = owner;
        this.links = links;
        this.item = item;
        this.dialog = dialog;
        this.kind = kind;
        this.index = 0;
    }

    public LinkClickListener(Object owner, ArrayList<StreamLink> links, int index, HomeResponse source, Dialog dialog, int kind) {
        this.owner = owner;
        this.links = links;
        this.item = source;
        this.dialog = dialog;
        this.kind = kind;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        // Kind 7 is the VLC button, kind 10 the Web Video Caster button; other kinds do nothing.
        String player;
        if (kind == 6) {
            HomeResponse response = (HomeResponse) item;
            ActionClickListener5.launch(view.getContext(), ((ArrayList<StreamLink>) links).get(index).url,
                    response.getEpisodes().get(0).getName(), ActionClickListener5.VLC);
            ((Dialog) dialog).hide();
            return;
        } else if (kind == 7) {
            player = ActionClickListener5.VLC;
        } else if (kind == 10) {
            player = ActionClickListener5.WEB_VIDEO_CASTER;
        } else {
            return;
        }
        String url = ((ArrayList<StreamLink>) links).get(0).url;
        ActionClickListener5.launch(view.getContext(), url, ((MediaItem2) item).getTitle(), player);
        ((Dialog) dialog).hide();
    }
}
