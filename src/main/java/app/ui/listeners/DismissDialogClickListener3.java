/*
 * Closes a dialog on click. Every kind value, listed or not, ends in dialog.dismiss(), so the kind
 * passed to the constructor never changes the visible outcome.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.view.View;

import com.telsavo.ui.animes.AnimeDetailsActivity;
import com.telsavo.ui.moviedetails.MovieDetailsActivity;
import com.telsavo.ui.seriedetails.EpisodeDetailsActivity;
import com.telsavo.ui.seriedetails.SerieDetailsActivity;

import app.ads.DownloadController;
import app.ads.EpisodeAdapter;
import app.favourites.MovieListAdapter;
import app.home.DetailsFragment;
import app.search.FavouritesAdapter;

/**
 * Call sites pass different kind values, but because each branch dismisses the same dialog, any
 * int gives the same result.
 */
public final class DismissDialogClickListener3 implements View.OnClickListener {
    /**
     * Cases 0 to 20 are listed; any other value, negative or larger, goes to the default branch,
     * which dismisses in the same way.
     */
    public final int kind;
    public final Dialog dialog;

    /**
     * The dialog must be non-null, since dismiss is called on it in every branch and a null dialog
     * throws NullPointerException on click.
     */
    public DismissDialogClickListener3(Dialog dialog2, int kind) {
        this.kind = kind;
        this.dialog = dialog2;
    }

    /**
     * The clicked view is ignored; only the dialog stored at construction is acted on.
     */
    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Dialog dialog = this.dialog;
        switch (kind) {
            case 0:
                int DEFAULT_FLAG = AnimeDetailsActivity.DEFAULT_FLAG;
                dialog.dismiss();
                break;
            case 1:
                dialog.dismiss();
                break;
            case 2:
                int FLAG = DetailsFragment.FLAG;
                dialog.dismiss();
                break;
            case 3:
                int FLAG2 = DetailsFragment.FLAG;
                dialog.dismiss();
                break;
            case 4:
                int FLAG22 = DetailsFragment.FLAG;
                dialog.dismiss();
                break;
            case 5:
                int FLAG3 = DetailsFragment.FLAG;
                dialog.dismiss();
                break;
            case 6:
                int FLAG4 = DetailsFragment.FLAG;
                dialog.dismiss();
                break;
            case 7:
                dialog.dismiss();
                break;
            case 8:
                int VIEW_TYPE_ITEM = EpisodeAdapter.EpisodeViewHolder.VIEW_TYPE_ITEM;
                dialog.dismiss();
                break;
            case 9:
                int VIEW_TYPE_ITEM2 = DownloadController.DownloadHandler.VIEW_TYPE_ITEM;
                dialog.dismiss();
                break;
            case 10:
                int NO_FLAG = MovieDetailsActivity.NO_FLAG;
                dialog.dismiss();
                break;
            case 11:
                int viewType = MovieListAdapter.MovieListViewHolder.viewType;
                dialog.dismiss();
                break;
            case 12:
                int VIEW_TYPE_ITEM3 = FavouritesAdapter.FavouritesClickHandler.VIEW_TYPE_ITEM;
                dialog.dismiss();
                break;
            case 13:
                int VIEW_TYPE_ITEM4 = app.ads.EpisodeAdapter.EpisodeViewHolder.VIEW_TYPE_ITEM;
                dialog.dismiss();
                break;
            case 14:
                int i = EpisodeDetailsActivity.DEFAULT_FLAG;
                dialog.dismiss();
                break;
            case 15:
                dialog.dismiss();
                break;
            case 16:
                int intExtra = SerieDetailsActivity.DEFAULT_INT;
                dialog.dismiss();
                break;
            case 17:
                dialog.dismiss();
                break;
            case 18:
                dialog.dismiss();
                break;
            case 19:
                dialog.dismiss();
                break;
            case 20:
                dialog.dismiss();
                break;
            // Reached for kinds below 0 or above 20, with the same dismiss as the listed cases.
            default:
                dialog.dismiss();
                break;
        }
    }
}
