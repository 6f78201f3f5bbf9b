/*
 * Closes its dialog on any click; the type only decides which flag or view-holder constant, if
 * any, is read into a local first.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.view.View;

import com.telsavo.ui.animes.AnimeDetailsActivity;
import com.telsavo.ui.seriedetails.SerieDetailsActivity;
import com.telsavo.ui.settings.SettingsActivity;

import app.favourites.AnimeListAdapter;
import app.favourites.FavouriteMovieListAdapter;
import app.favourites.ShowListAdapter;
import app.home.DetailsFragment;

public final class DismissClickListener2 implements View.OnClickListener {
    /**
     * Selects the onClick branch; 0 to 20 are listed, and other values fall to the default, which
     * also dismisses.
     */
    public final int type;
    /**
     * Dialog shared by every branch; dismiss is called once per click.
     */
    public final Dialog dialog;

    @Override
    public final void onClick(View view) {
        // Grouped labels such as 1 to 3 or 17 to 20 share one plain dismiss. A value like 8 first
        // reads the anime view-holder constant, but the dialog closes the same way.
        switch (this.type) {
            case 0:
                int n = AnimeDetailsActivity.NO_FLAG;
                this.dialog.dismiss();
                break;
            case 1:
            case 2:
            case 3:
                this.dialog.dismiss();
                break;
            case 4:
                int n2 = DetailsFragment.NO_FLAG;
                this.dialog.dismiss();
                break;
            case 5:
                int n3 = DetailsFragment.NO_FLAG;
                this.dialog.dismiss();
                break;
            case 6:
            case 7:
                this.dialog.dismiss();
                break;
            case 8:
                int n4 = AnimeListAdapter.AnimeViewHolder.VIEW_TYPE;
                this.dialog.dismiss();
                break;
            case 9:
                int n5 = FavouriteMovieListAdapter.FavouriteMovieViewHolder.VIEW_TYPE;
                this.dialog.dismiss();
                break;
            case 10:
                int n6 = ShowListAdapter.ShowViewHolder.viewType;
                this.dialog.dismiss();
                break;
            case 11:
            case 12:
            case 13:
                this.dialog.dismiss();
                break;
            case 14:
                int n7 = SerieDetailsActivity.NO_FLAG;
                this.dialog.dismiss();
                break;
            case 15:
                this.dialog.dismiss();
                break;
            case 16:
                int n8 = SettingsActivity.NO_FLAG;
                this.dialog.dismiss();
                break;
            case 17:
            case 18:
            case 19:
            case 20:
                this.dialog.dismiss();
                break;
            default:
                this.dialog.dismiss();
        }
    }

    /**
     * Parameters arrive as dialog then type; both are stored as given in final fields.
     */
    public DismissClickListener2(Dialog dialog, int n) {
        this.type = n;
        this.dialog = dialog;
    }
}
