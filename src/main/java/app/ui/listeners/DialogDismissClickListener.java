/*
 * Closes a dialog when a view is clicked. The int action given at construction picks one branch of
 * a switch. Every branch, including the default taken by any code outside 0 to 20, calls dismiss
 * on the same dialog, so the visible effect is the same for all codes.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.view.View;

import com.telsavo.ui.base.BaseActivity;
import com.telsavo.ui.streaming.StreamingetailsActivity;

import app.ads.DownloadController;
import app.episodes.EpisodeAdapter;
import app.favourites.MovieGridAdapter;
import app.home.DetailsFragment;
import app.ui.list.DownloadListAdapter;
import app.favourites.FavouriteAnimeListAdapter;
import app.favourites.FavouriteMovieListAdapter;

public final class DialogDismissClickListener implements View.OnClickListener {

    /**
     * The dialog belongs to the calling screen, and this listener only ever dismisses it.
     */
    public final Dialog dialog;

    /**
     * The branch selector does not change after construction, so a given listener always runs the
     * same branch.
     */
    public final int action;

    public DialogDismissClickListener(Dialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // every action dismisses the dialog; some first read a static field of another class
        switch (action) {

            case 0:
                dialog.dismiss();
                break;
            case 1: {
                // Reading a static field can trigger initialization of the class that declares it,
                // and that happens before the dismiss runs.
                int requestCode = BaseActivity.requestCode;
                dialog.dismiss();
                break;
            }
            case 2:
                dialog.dismiss();
                break;
            // Cases 3 and 4 read the same DetailsFragment field, and cases 15 and 16 likewise read
            // the same StreamingetailsActivity field.
            case 3: {
                int requestCode = DetailsFragment.requestCode;
                dialog.dismiss();
                break;
            }
            case 4: {
                int requestCode = DetailsFragment.requestCode;
                dialog.dismiss();
                break;
            }
            case 5:
                dialog.dismiss();
                break;
            case 6:
                dialog.dismiss();
                break;
            case 8:
                dialog.dismiss();
                break;
            case 7: {
                // This is the EpisodeAdapter in app.ads, named in full. The imported
                // app.episodes.EpisodeAdapter is a different class.
                int viewType = app.ads.EpisodeAdapter.EpisodeViewHolder.viewType;
                dialog.dismiss();
                break;
            }
            case 9:
                dialog.dismiss();
                break;
            case 10: {
                int requestCode = DownloadController.DownloadHandler.requestCode;
                dialog.dismiss();
                break;
            }
            case 11: {
                int viewType = DownloadListAdapter.DownloadViewHolder.viewType;
                dialog.dismiss();
                break;
            }
            case 12: {
                int viewType = FavouriteAnimeListAdapter.FavouriteAnimeViewHolder.viewType;
                dialog.dismiss();
                break;
            }
            case 13: {
                int viewType = FavouriteMovieListAdapter.FavouriteMovieViewHolder.viewType;
                dialog.dismiss();
                break;
            }
            case 14: {
                int viewType = MovieGridAdapter.MovieGridViewHolder.viewType;
                dialog.dismiss();
                break;
            }
            case 15: {
                int requestCode = StreamingetailsActivity.requestCode;
                dialog.dismiss();
                break;
            }
            case 16: {
                int requestCode = StreamingetailsActivity.requestCode;
                dialog.dismiss();
                break;
            }
            case 18:
                dialog.dismiss();
                break;
            case 17:
                dialog.dismiss();
                break;
            case 19:
                dialog.dismiss();
                break;
            case 20:
                dialog.dismiss();
                break;
            // Negative codes and codes above 20 land here and still dismiss.
            default:
                dialog.dismiss();

        }
    }
}
