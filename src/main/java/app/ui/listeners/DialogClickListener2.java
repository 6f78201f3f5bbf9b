/*
 * Click handler for an episode dialog. Kind 0 plays the episode's first source through the
 * holder's playSource and hides the dialog; any other kind asks the holder to show that episode's
 * options and dismisses the dialog.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.view.View;

import series.Episode;
import app.episode.Episode2;

public final class DialogClickListener2 implements View.OnClickListener {
    public final int kind;
    public final StreamingSourceAdapter.StreamingSourceHolder owner;
    public final Episode item;
    public final int position;
    public final Dialog dialog;

    @Override
    public final void onClick(View v) {
        int kind = this.kind;
        Dialog dialog = this.dialog;
        int position = this.position;
        Episode episode = this.item;
        StreamingSourceAdapter.StreamingSourceHolder animeDetailsMenuCallback = this.owner;
        switch (kind) {
            case 0: {
                // Assumes at least one source: an empty list throws IndexOutOfBoundsException, and
                // the first element must be an Episode2.
                String link = ((Episode2) episode.getSources().get(0)).getLink();
                animeDetailsMenuCallback.playSource(position, episode, (Episode2) episode.getSources().get(0), link);
                dialog.hide();
                return;
            }
        }
        animeDetailsMenuCallback.showEpisodeOptions(episode, position);
        dialog.dismiss();
    }

    /**
     * Note the argument order: position comes before kind, unlike the field order.
     */
    public DialogClickListener2(int position, int kind, Dialog dialog, Episode episode, StreamingSourceAdapter.StreamingSourceHolder animeDetailsMenuCallback) {
        this.kind = kind;
        this.owner = animeDetailsMenuCallback;
        this.item = episode;
        this.position = position;
        this.dialog = dialog;
    }
}
