/*
 * Click listener that closes the dialog it was built with, carrying an action code from the
 * caller. Every branch, including the default for codes outside 0 to 23, ends in dialog.dismiss().
 * Some branches first read a static field of a screen or adapter class into a local. The visible
 * result is therefore the same for every code.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.view.View;

import com.telsavo.ui.animes.AnimeDetailsActivity;
import com.telsavo.ui.moviedetails.MovieDetailsActivity;
import com.telsavo.ui.player.activities.EasyPlexMainPlayer;
import com.telsavo.ui.seriedetails.SerieDetailsActivity;
import com.telsavo.ui.settings.SettingsActivity;

import app.ads.DownloadController;
import app.cast.ui.EmbedPlayerHost;
import app.favourites.FavouriteAnimeListAdapter;
import app.favourites.FavouriteMovieListAdapter;
import app.favourites.MovieGridAdapter;
import app.home.DetailsFragment;
import app.search.FavouritesAdapter;

public final class DismissClickListener implements View.OnClickListener {

/**
 * Must be non-null when a click arrives, since every branch calls dismiss() on it.
 */
public final Dialog dialog;
    /**
     * Chooses only which branch runs; codes 0 to 23 are listed, and any other value, negative
     * included, reaches the default.
     */
    public final int action;


public DismissClickListener(Dialog dialog, int action) {
    this.action = action;
     this.dialog = dialog;
 }


    /**
     * Each click dismisses the dialog whatever view was clicked; the view argument is never read.
     */
    @Override
    public void onClick(View view) {
        switch (action) {
            case 0: {
                int classInit = AnimeDetailsActivity.CLASS_INIT;

                dialog.dismiss();
                // Each case ends with break, so exactly one dismiss() call runs per click.
                break;
            }

            case 1: {
                dialog.dismiss();
                break;
            }

            case 2: {
                int classInit = StreamingSourceAdapter. StreamingSourceHolder.CLASS_INIT;
                dialog.dismiss();
                break;
            }

            case 3: {
                // Cases 3 and 4 run the same steps, as do cases 5 and 6, and cases 16 and 17.
                int classInit = DetailsFragment. CLASS_INIT;
                dialog.dismiss();
                break;
            }

            case 4: {
                int classInit = DetailsFragment. CLASS_INIT;
                dialog.dismiss();
                break;
            }

            case 5: {
                int classInit = DownloadController.DownloadHandler. CLASS_INIT;
                dialog.dismiss();
                break;
            }


            case 6: {
                int classInit = DownloadController.DownloadHandler. CLASS_INIT;

                dialog.dismiss();
                break;
            }

            case 7: {
                dialog.dismiss();
                break;
            }


            case 8: {
                int classInit = MovieDetailsActivity.NO_FLAG;

                dialog.dismiss();
                break;
            }

            case 9: {
                int classInit = FavouriteAnimeListAdapter.FavouriteAnimeViewHolder.VIEW_TYPE;

                dialog.dismiss();
                break;
            }

            case 10: {
                int classInit = FavouriteMovieListAdapter.FavouriteMovieViewHolder.VIEW_TYPE;

                dialog.dismiss();
                break;
            }

            case 11: {
                int classInit = MovieGridAdapter.MovieGridViewHolder.viewType;

                dialog.dismiss();
                break;
            }

            case 12: {
                int classInit = EasyPlexMainPlayer.CLASS_INIT;

                dialog.dismiss();
                break;
            }

            case 13: {
                int classInit = FavouritesAdapter.FavouritesClickHandler.CLASS_INIT;

                dialog.dismiss();
                break;
            }

            case 14: {
                dialog.dismiss();
                break;
            }

            case 15: {
                dialog.dismiss();
                break;
            }

            case 16: {
               int classInit = SerieDetailsActivity.CLASS_INIT;

                dialog.dismiss();
                break;
            }

            case 17: { int classInit = SerieDetailsActivity.CLASS_INIT;

                dialog.dismiss();
                break;
            }

            case 18: { int classInit = SettingsActivity.NO_FLAG;

                dialog.dismiss();
                break;
            }

            case 19: {
                int classInit = EmbedPlayerHost.ConfirmHandler.CLASS_INIT;

                dialog.dismiss();
                break;
            }

            case 20: {
                dialog.dismiss();
                break;
            }

            case 21: {
                dialog.dismiss();
                break;
            }

            case 22: {
                dialog.dismiss();
                break;
            }

            case 23: {
                dialog.dismiss();
                break;
            }

            // Any code not listed above closes the dialog in the same way.
            default: {
                dialog.dismiss();

            }

        }

    }
}
