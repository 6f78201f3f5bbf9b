/*
 * Closes a dialog when a view is clicked. The listener is built with the dialog and an action id,
 * and onClick switches on that id. Every branch, the default included, ends by calling dismiss on
 * the stored dialog and returning, so any id, known or not, ends with the dialog dismissed.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.view.View;

import com.telsavo.ui.animes.AnimeDetailsActivity;
import com.telsavo.ui.moviedetails.MovieDetailsActivity;
import com.telsavo.ui.seriedetails.SerieDetailsActivity;
import com.telsavo.ui.streaming.StreamingetailsActivity;

import app.ads.AdHost;
import app.home.DetailsFragment;
import app.search.FavouritesAdapter;
import app.cast.ui.EmbedPlayerHost;
import app.ads.EpisodeListAdapter;

public final class DialogDismissListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick. Ids 0 to 16 have their own cases, and any other value falls
     * to default with the same dismissal.
     */
    public final int actionId;
    /**
     * Dialog that onClick dismisses. It must be non-null by the time of the click, since each
     * branch calls dismiss on it without a check.
     */
    public final Dialog dialog;

    public DialogDismissListener(Dialog dialog, int actionId) {
        this.actionId = actionId;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int actionId = this.actionId;
        Dialog dialog = this.dialog;
        // Branches 3, 7, 10, 14, 15 and 16 only dismiss. The others first read a static field from
        // another class into a local and then dismiss.
        switch (actionId) {
            case 0:
                int i = AnimeDetailsActivity.initMarker;
                dialog.dismiss();
                return;
            case 1:
                int i2 = StreamingSourceAdapter.StreamingSourceHolder.viewType;
                dialog.dismiss();
                return;
            case 2:
                int i3 = DetailsFragment.initMarker;
                dialog.dismiss();
                return;
            case 3:
                dialog.dismiss();
                return;
            case 4:
                int i4 = AdHost.AdHolder.viewType;
                dialog.dismiss();
                return;
            case 5:
                int i5 = MovieDetailsActivity.initMarker;
                dialog.dismiss();
                return;
            case 6:
                int i6 = FavouritesAdapter.FavouritesClickHandler.viewType;
                dialog.dismiss();
                return;
            case 7:
                dialog.dismiss();
                return;
            case 8:
                int i7 = EpisodeListAdapter.EpisodeViewHolder.viewType;
                dialog.dismiss();
                return;
            case 9:
                int i8 = SerieDetailsActivity.initMarker;
                dialog.dismiss();
                return;
            case 10:
                dialog.dismiss();
                return;
            case 11:
                int i9 = StreamingetailsActivity.initMarker;
                dialog.dismiss();
                return;
            case 12:
                int i10 = StreamingetailsActivity.initMarker;
                dialog.dismiss();
                return;
            case 13:
                int i11 = EmbedPlayerHost.ConfirmHandler.viewType;
                dialog.dismiss();
                return;
            case 14:
                dialog.dismiss();
                return;
            case 15:
                dialog.dismiss();
                return;
            case 16:
                dialog.dismiss();
                return;
            // Ids outside 0 to 16, negatives included, still dismiss the dialog.
            default:
                dialog.dismiss();
                return;
        }
    }
}
