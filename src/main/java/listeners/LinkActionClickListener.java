/*
 * Sends the link at index to ViewUtils.openWith with the owning holder's context and settings, the
 * movie and the WEB_VIDEO_CASTER choice, then hides the dialog.
 */
package listeners;

import android.app.Dialog;
import android.view.View;

import java.util.ArrayList;

import app.ads3.ViewUtils;
import browse.LinkChoiceCallback;
import links.StreamLink;
import media.MediaItem2;

/** Web Video Caster row of a row's player choice (app/ads/QualityPickerListener): opens the picked link there. */
public final class LinkActionClickListener implements View.OnClickListener {
    public final LinkChoiceCallback owner;
    public final ArrayList links;
    public final int index;
    public final MediaItem2 movie;
    public final Dialog dialog;
    public final int kind;

    public LinkActionClickListener(LinkChoiceCallback owner, ArrayList links, int index, MediaItem2 movie, Dialog dialog, int kind) {
        this.owner = owner;
        this.links = links;
        this.index = index;
        this.movie = movie;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // links must hold StreamLink items, index must be in range, and owner.holder must be
        // non-null.
        ViewUtils.openWith(owner.holder.this$0.context, ((StreamLink) links.get(index)).url, movie, owner.holder.this$0.settings, ViewUtils.WEB_VIDEO_CASTER);
        // hide makes the dialog invisible without dismissing it, unlike the listeners that call
        // dismiss.
        dialog.hide();
    }
}
