/*
 * Closes a dialog when a view is clicked. One listener class is shared by many screens, and the
 * integer kind chosen at construction picks a switch branch. Every branch, including the default,
 * ends by calling dismiss on the dialog given to the constructor. So any kind value, including
 * ones outside 0 to 16, closes the dialog in the same way.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.view.View;

import com.telsavo.ui.animes.AnimeDetailsActivity;
import com.telsavo.ui.moviedetails.MovieDetailsActivity;
import com.telsavo.ui.settings.SettingsActivity;
import com.telsavo.ui.streaming.StreamingetailsActivity;

import app.ads.EpisodeListAdapter;
import app.favourites.FavouriteSeriesListAdapter;
import app.home.DetailsFragment;

public final class DialogDismissListener2 implements View.OnClickListener {
   // Selects which screen's dismiss behaviour this listener runs
   public final int kind;
   public final Dialog dialog;

   @Override
   public final void onClick(View view) {
      Dialog dialog = this.dialog;
      // Both fields are final, so a listener always acts on the dialog it was built with, whatever
      // screen owns it.
      switch(this.kind) {
      case 0:
         int animeRequestCode = AnimeDetailsActivity.REQUEST_CODE;
         dialog.dismiss();
         return;
      case 1:
         dialog.dismiss();
         return;
      case 2:
         int fragmentCode = DetailsFragment.REQUEST_CODE;
         dialog.dismiss();
         return;
      case 3:
         int fragmentRequestCode = DetailsFragment.REQUEST_CODE;
         dialog.dismiss();
         return;
      case 4:
         dialog.dismiss();
         return;
      case 5:
         dialog.dismiss();
         return;
      case 6:
         dialog.dismiss();
         return;
      case 7:
         int movieRequestCode = MovieDetailsActivity.REQUEST_CODE;
         dialog.dismiss();
         return;
      case 8:
         int favouriteViewType = FavouriteSeriesListAdapter.FavouriteSeriesViewHolder.VIEW_TYPE;
         dialog.dismiss();
         return;
      case 9:
         int episodeViewType = EpisodeListAdapter.EpisodeHolder.VIEW_TYPE;
         dialog.dismiss();
         return;
      case 10:
         dialog.dismiss();
         return;
      case 11:
         dialog.dismiss();
         return;
      case 12:
         int settingsCode = SettingsActivity.REQUEST_CODE;
         dialog.dismiss();
         return;
      case 13:
         int settingsRequestCode = SettingsActivity.REQUEST_CODE;
         dialog.dismiss();
         return;
      case 14:
         int streamingRequestCode = StreamingetailsActivity.REQUEST_CODE;
         dialog.dismiss();
         return;
      case 15:
         dialog.dismiss();
         return;
      case 16:
         dialog.dismiss();
         return;
      default:
         dialog.dismiss();
      }
   }

   /**
    * kind and dialog are stored as given. A null dialog is not rejected here and would only fail
    * with a NullPointerException when a click calls dismiss.
    */
   public DialogDismissListener2(Dialog dialog, int kind) {
      this.kind = kind;
      this.dialog = dialog;
   }
}
