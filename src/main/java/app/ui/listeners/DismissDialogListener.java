/*
 * Closes a dialog on click. The action number given at construction only decides which static
 * field of another class, if any, is read into a local before the dismiss. Every value, including
 * those outside 0 to 22 that fall to the default branch, ends in dialog.dismiss, so the dialog
 * closes whatever the action.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.view.View;

import com.telsavo.ui.moviedetails.MovieDetailsActivity;
import com.telsavo.ui.seriedetails.EpisodeDetailsActivity;
import com.telsavo.ui.settings.SettingsActivity;

import app.ads.DownloadController;
import app.cast.ui.EmbedPlayerHost;
import app.episodes.EpisodeAdapter;
import app.favourites.AnimeListAdapter;
import app.favourites.ShowListAdapter;
import app.home.DetailsFragment;
import app.ui.list.DownloadListAdapter;
import app.search.DiscoverAdapter;

// Dismisses the dialog; some actions first read a static field of the owning screen.
public final class DismissDialogListener implements View.OnClickListener {

    /**
     * Fixed at construction. Values without their own case, for example 23 or -1, take the default
     * branch, which only dismisses.
     */
    public final int action;
    /**
     * Every branch calls dismiss on this dialog, so a null dialog throws NullPointerException on
     * the first click.
     */
    public final Dialog dialog;

    /**
     * The clicked view is never consulted; only the stored action and dialog matter.
     */
    @Override
    public final void onClick(View view) {
        int action = this.action;
        Dialog dialog = this.dialog;
        switch ((action)) {
            // Actions 0, 1, 4, 6, 7, 15 and 20 to 22 dismiss with no read before it.
            case 0:
                dialog.dismiss();
                break;
            case 1:
                dialog.dismiss();
                break;
            // Actions 2 and 3 read the same fragment field, 8 and 9 share one field, and so do 17
            // and 18, so each of these pairs behaves identically.
            case 2:
                {
                    int flag = DetailsFragment.DETAILS_FLAG;
                    dialog.dismiss();
                }
                break;
            case 3:
                {
                    int flag = DetailsFragment.DETAILS_FLAG;
                    dialog.dismiss();
                }
                break;
            case 4:
                dialog.dismiss();
                break;
            case 5:
                {
                    // The static read runs again on every click, not once per listener.
                    int flag = DownloadController.DownloadHandler.FLAG;
                    dialog.dismiss();
                }
                break;
            case 6:
                dialog.dismiss();
                break;
            case 7:
                dialog.dismiss();
                break;
            case 8:
                {
                    int flag = MovieDetailsActivity.NO_FLAG;
                    dialog.dismiss();
                }
                break;
            case 9:
                {
                    int flag = MovieDetailsActivity.NO_FLAG;
                    dialog.dismiss();
                }
                break;
            case 10:
                {
                    int flag = DownloadListAdapter.DownloadViewHolder.VIEW_TYPE;
                    dialog.dismiss();
                }
                break;
            case 11:
                {
                    int flag = AnimeListAdapter.AnimeViewHolder.VIEW_TYPE;
                    dialog.dismiss();
                }
                break;
            case 12:
                {
                    int flag = ShowListAdapter.ShowViewHolder.viewType;
                    dialog.dismiss();
                }
                break;
            case 13:
                {
                    int flag = DiscoverAdapter.DiscoverViewHolder.DEFAULT_PADDING;
                    dialog.dismiss();
                }
                break;
            case 14:
                {
                    int flag = app.ads.EpisodeAdapter.EpisodeViewHolder.VIEW_TYPE;
                    dialog.dismiss();
                }
                break;
            case 15:
                dialog.dismiss();
                break;
            case 16:
                {
                    int flag = EpisodeDetailsActivity.FLAG;
                    dialog.dismiss();
                }
                break;
            case 17:
                {
                    int flag = SettingsActivity.NO_FLAG;
                    dialog.dismiss();
                }
                break;
            case 18:
                {
                    int flag = SettingsActivity.NO_FLAG;
                    dialog.dismiss();
                }
                break;
            case 19:
                {
                    int flag = EmbedPlayerHost.ConfirmHandler.FLAG;
                    dialog.dismiss();
                }
                break;
            case 20:
                dialog.dismiss();
                break;
            case 21:
                dialog.dismiss();
                break;
            case 22:
                dialog.dismiss();
                break;
            default:
                dialog.dismiss();
                break;
        }
    }

    /**
     * The dialog comes first and the action second, the reverse of the field order; the same
     * dialog instance is dismissed on every click.
     */
    public DismissDialogListener(Dialog dialog, int id) {
        this.action = id;
        this.dialog = dialog;
    }
}
