package dialogs;

import android.app.Dialog;
import android.view.View;

import app.ads.SourceObserver;
import app.episodes.Episode3;
import utils.PlayerLauncher;

/** "Web cast" button of the player choice of a latest episode: hands the stream to Web Video Cast. */
public final class StreamDialogClickListener implements View.OnClickListener {

    public final int kind;
    public final SourceObserver owner;
    public final Episode3 item;
    public final Dialog dialog;

    public StreamDialogClickListener(SourceObserver owner, Episode3 item, Dialog dialog, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.item = item;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        PlayerLauncher.openInWebCast(view.getContext(), item.getStreamUrl(), item.getTitle(), owner.owner.this$0.settings);
        dialog.hide();
    }
}
