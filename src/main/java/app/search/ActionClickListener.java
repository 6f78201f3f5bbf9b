/*
 * Click handler for dialog actions, with a kind fixed by the constructor that built it. Kind 0
 * opens a stream through ViewUtils using the favourites handler's adapter context. Kind 1 hands
 * the item to a StreamingetailsActivity to show it. Both paths hide the dialog after the action
 * runs.
 */
package app.search;

import android.app.Dialog;
import android.view.View;

import com.telsavo.ui.streaming.StreamingetailsActivity;

import media.MediaItem2;
import app.episode.Episode2;
import app.ads3.ViewUtils;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Set to 0 by the favourites constructor and 1 by the activity constructor; onClick uses it to
     * choose the cast applied to target.
     */
    public final int kind;
    public final Object target;
    public final MediaItem2 video;
    public final String title;
    public final Episode2 info;
    public final Dialog dialog;

    public ActionClickListener(FavouritesAdapter.FavouritesClickHandler target,
                               String actionTitle,
                               MediaItem2 videoData,
                               Episode2 streamInfo,
                               Dialog dlg) {
        kind = 0;
        this.target = target;
        this.title = actionTitle;
        this.video = videoData;
        this.info = streamInfo;
        this.dialog = dlg;
    }

    public ActionClickListener(StreamingetailsActivity target,
                               MediaItem2 videoData,
                               String actionTitle,
                               Episode2 streamInfo,
                               Dialog dlg) {
        kind = 1;
        this.target = target;
        this.video = videoData;
        this.title = actionTitle;
        this.info = streamInfo;
        this.dialog = dlg;
    }

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 0:
                ViewUtils.openStream(
                        ((FavouritesAdapter.FavouritesClickHandler) target).adapter.context,
                        title,
                        video,
                        info
                );
                // hide() rather than dismiss() keeps the dialog instance so it can be shown again;
                // it runs only after openStream returns.
                dialog.hide();
                break;

            default: // case 1
                StreamingetailsActivity activity = (StreamingetailsActivity) target;
                int x = StreamingetailsActivity.DEFAULT_STATE;
                activity.showStream(video, title, info);
                dialog.hide();
                break;
        }
    }
}
