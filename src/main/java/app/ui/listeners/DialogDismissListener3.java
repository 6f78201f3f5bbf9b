/*
 * Click listener that closes the dialog it was built with, whatever its type; some type values
 * first read a view-type or flag constant into a local.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.view.View;

import com.telsavo.ui.player.activities.EasyPlexMainPlayer;
import com.telsavo.ui.settings.SettingsActivity;

import app.ads2.PlayerMoviesAdapter;
import app.home.DetailsFragment;
import app.search.FavouritesAdapter;
import app.episodes.EpisodeAdapter;

public final class DialogDismissListener3 implements View.OnClickListener {
    /**
     * Switch key for onClick; 0 to 15 have listed cases, and anything else, negatives included,
     * reaches the default, which also dismisses.
     */
    public final int type;
    /**
     * Dialog closed on every click; it must be non-null, or dismiss throws NullPointerException.
     */
    public final Dialog dialog;

    @Override
    public final void onClick(View view) {
        // Every branch ends in dismiss, so type 7 and type 99 give the same visible result; only
        // the constant read before it differs.
        switch (this.type) {
            case 0:
                this.dialog.dismiss();
                break;
            case 1:
                int n = StreamingSourceAdapter.StreamingSourceHolder.VIEW_TYPE;
                this.dialog.dismiss();
                break;
            case 2:
                int n2 = DetailsFragment.NO_FLAG;
                this.dialog.dismiss();
                break;
            case 3:
                int n3 = DetailsFragment.NO_FLAG;
                this.dialog.dismiss();
                break;
            case 4:
                int n4 = DetailsFragment.NO_FLAG;
                this.dialog.dismiss();
                break;
            case 5:
                this.dialog.dismiss();
                break;
            case 6:
                this.dialog.dismiss();
                break;
            case 7:
                int n5 = EasyPlexMainPlayer.NO_FLAG;
                this.dialog.dismiss();
                break;
            case 8:
                int n6 = PlayerMoviesAdapter.MovieViewHolder.VIEW_TYPE;
                this.dialog.dismiss();
                break;
            case 9:
                int n7 = FavouritesAdapter.FavouritesClickHandler.VIEW_TYPE;
                this.dialog.dismiss();
                break;
            case 10:
                int n8 = EpisodeAdapter.EpisodeViewHolder.VIEW_TYPE;
                this.dialog.dismiss();
                break;
            case 11:
                this.dialog.dismiss();
                break;
            case 12:
                int n9 = SettingsActivity.NO_FLAG;
                this.dialog.dismiss();
                break;
            case 13:
            case 14:
            case 15:
                this.dialog.dismiss();
                break;
            default:
                this.dialog.dismiss();
        }

    }

    /**
     * Takes the dialog before the type, the reverse of the field order; because the two types
     * differ, swapped arguments do not compile.
     */
    public DialogDismissListener3(Dialog dialog, int n) {
        this.type = n;
        this.dialog = dialog;
    }
}
