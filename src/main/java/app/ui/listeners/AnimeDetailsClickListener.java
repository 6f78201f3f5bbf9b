/*
 * Plays one entry of a stream-link list: the link at the stored position goes to
 * AnimeDetailsActivity.playLink together with the anime, home and media objects captured at
 * construction, and then the bottom-sheet dialog is hidden.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.view.View;

import com.telsavo.ui.animes.AnimeDetailsActivity;
import com.telsavo.ui.animes.AnimeListAdapter;

import links.StreamLink;
import media.AnimeModel;
import media.MediaItem2;
import app.model.HomeResponse;

import java.util.ArrayList;

public final class AnimeDetailsClickListener implements View.OnClickListener {

	public final AnimeListAdapter owner;

	public final ArrayList<StreamLink> items;

	public final int index;

	public final AnimeModel sourceInfo;

	public final HomeResponse sourceData;

	public final MediaItem2 sourceRequest;

	public final Dialog dialog;

	public AnimeDetailsClickListener(final AnimeListAdapter animeListAdapter,
									 final ArrayList<StreamLink> animeModels,
									 final int position,
									 final AnimeModel animeModel,
									 final HomeResponse movieInfo,
									 final MediaItem2 mediaInfo,
									 final Dialog bottomsheetDialog) {
		this.owner = animeListAdapter;
		this.items = animeModels;
		this.index = position;
		this.sourceInfo = animeModel;
		this.sourceData = movieInfo;
		this.sourceRequest = mediaInfo;
		this.dialog = bottomsheetDialog;
	}

	/**
	 * The position is read only at click time, so the list must still hold an element there or get
	 * throws IndexOutOfBoundsException. hide() keeps the dialog object alive, unlike dismiss().
	 */
	@Override
	public void onClick(View view) {

		AnimeDetailsActivity.playLink(
				this.owner.callback.activity,
				this.items.get(this.index).url,
				this.sourceInfo,
				this.sourceData,
				this.sourceRequest
		);

		this.dialog.hide();
	}
}
