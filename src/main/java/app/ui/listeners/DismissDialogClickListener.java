/*
 * Closes a dialog when a view is clicked. The mode is fixed at construction, but every case of the
 * switch, including default, ends by dismissing the dialog. The result is the same for any mode
 * value, and some cases first read a static constant into a local.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.view.View;

import com.telsavo.ui.moviedetails.MovieDetailsActivity;

import app.home.DetailsFragment;
import app.ads.EpisodeAdapter;
import app.ads2.EpisodeAdapter2;
import app.genres.MovieAdapter;
import app.search.FavouritesAdapter;
import app.favourites.FavouriteMovieListAdapter;
import app.favourites.FavouriteSeriesListAdapter;

public final class DismissDialogClickListener implements View.OnClickListener
{
	public final Dialog dialog;
	/**
	 * Picks one of cases 0 to 15; any other value goes to default.
	 */
	public final int mode;
	/**
	 * The dialog must not be null, because every branch calls dismiss on it.
	 */
	public DismissDialogClickListener(Dialog dialog, int i)
	{
		this.mode = i;
		this.dialog = dialog;
	}
	@Override
	public final void onClick(View view)
	{
		// Every case ends in dismiss and break, so no case falls through into the next.
		switch (mode)
		{
			case 0:
				dialog.dismiss();
				break;
			case 1:
				dialog.dismiss();
				break;
			case 2:
			{
				// Reading this constant only loads a static value before the dismiss and does not
				// change the outcome.
				int fragmentType = DetailsFragment.FRAGMENT_TYPE;

				dialog.dismiss();
				break;
			}
			case 3:
			{
				int viewType = MovieAdapter.MovieViewHolder.VIEW_TYPE;

				dialog.dismiss();
				break;
			}
			case 4:
				dialog.dismiss();
				break;
			case 5:
			{
				int viewType = EpisodeAdapter.EpisodeViewHolder.VIEW_TYPE_ITEM;

				dialog.dismiss();
				break;
			}
			case 6:
			{
				int flag = MovieDetailsActivity.NO_FLAG;

				dialog.dismiss();
				break;
			}
			case 7:
			{
				int flag = MovieDetailsActivity.NO_FLAG;

				dialog.dismiss();
				break;
			}
			case 8:
			{
				int viewType = FavouriteMovieListAdapter.FavouriteMovieViewHolder.VIEW_TYPE;

				dialog.dismiss();
				break;
			}
			case 9:
			{
				int viewType = FavouriteSeriesListAdapter.FavouriteSeriesViewHolder.VIEW_TYPE;

				dialog.dismiss();
				break;
			}
			case 10:
			{
				int viewType = EpisodeAdapter2.ModelHolder.TYPE_EPISODE;

				dialog.dismiss();
				break;
			}
			case 11:
			{
				int viewType = FavouritesAdapter.FavouritesClickHandler.VIEW_TYPE;

				dialog.dismiss();
				break;
			}
			case 12:
				dialog.dismiss();
				break;
			case 13:
			{
				int viewType = EpisodeAdapter2.ModelHolder.TYPE_EPISODE;

				dialog.dismiss();
				break;
			}
			case 14:
				dialog.dismiss();
				break;
			case 15:
				dialog.dismiss();
				break;
			// Negative modes and modes above 15 land here and dismiss the dialog as well.
			default:
				dialog.dismiss();
				break;

		}
	}
}
