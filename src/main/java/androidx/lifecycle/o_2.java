/*
 * Routes one LiveData observer callback to one of twelve UI updates, chosen by the integer given
 * at construction. The constructor pairs a target object (an activity, fragment, listener or
 * handler) with a kind. onChanged casts both the target and the emitted value to the types that
 * kind expects, then fills adapters, toggles views or shows a toast. Because one class serves many
 * observers, the kind and target passed in must match, or the casts throw ClassCastException.
 */
package androidx.lifecycle;

import android.content.Context;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.telsavo.R;
import com.telsavo.ui.animes.AnimeDetailsActivity;
import com.telsavo.ui.player.activities.EasyPlexMainPlayer;
import com.telsavo.ui.seriedetails.SerieDetailsActivity;
import com.telsavo.ui.settings.SettingsActivity;

import java.util.List;

import anime.AnimeItemAdapter;
import da.ProductResponse;
import app.databinding.PlayerBinding;
import callbacks.ViewModelCallbackHolder;
import app.cast.ui.EmbedPlayerHost;
import ia.GenreResponse;
import app.episode.Episode2;
import app.genres.ListTabsBinder;
import app.genres.ShowTabsBinder;
import app.genres.SortItemSelectedListener;
import app.genres.SortSpinnerListener;
import app.model.HomeResponse;
import androidx.paging.PagedList;
import app.settings.AuthState;
import config.AdConfigHolder;
import config.CommentConfig;
import media.MediaItem2;
import status.ActionResult;
import media.DownloadState;
import app.ads2.ServerListAdapter2;
import repository.MediaRepository;
import app.search.SearchFragment;
import streaming.GenreSelectionListener;
import streaming.StreamingFragment2;
import app.ads3.SpacingItemDecoration;
import util.Utils;

public final class o_2 implements androidx.lifecycle.Observer {
    /**
     * Branch selector read by onChanged; kinds 0 through 11 have a branch, and any other value
     * makes onChanged do nothing.
     */
    public final int a;
    /**
     * Target that the chosen branch casts and updates, so it must have the type that kind expects.
     */
    public final Object b;

    public o_2(Object callback, int kind) {
        this.b = callback;
        this.a = kind;
    }

    @Override
    public void onChanged(Object value) {
        switch (a) {
            case 0:
                ((ViewModelCallbackHolder) b).notifyValue(value);
                break;
            case 1:
                AnimeDetailsActivity activity = (AnimeDetailsActivity) b;
                HomeResponse response = (HomeResponse) value;
                // A fresh adapter is built for each emission and filled with the response's
                // related items before it is attached to the activity's list.
                AnimeItemAdapter itemAdapter = new AnimeItemAdapter();
                itemAdapter.items = response.getRelateds();
                itemAdapter.notifyDataSetChanged();
                activity.binding.itemsRecyclerView.setAdapter(itemAdapter);
                activity.binding.itemsRecyclerView.setHasFixedSize(true);
                activity.binding.itemsRecyclerView.setNestedScrollingEnabled(false);
                // Orientation 0 is horizontal and reverse layout is off, so related items scroll
                // sideways from the start.
                activity.binding.itemsRecyclerView.setLayoutManager(new LinearLayoutManager(activity, 0, false));
                activity.binding.itemsRecyclerView.addItemDecoration(new SpacingItemDecoration(1, Utils.dpToPx(activity, 0)));
                // Show the empty view when there is nothing to list
                if (itemAdapter.getItemCount() == 0) {
                    // Visibility 0 is View.VISIBLE and 8 is View.GONE; the branches below use the
                    // same pair.
                    activity.binding.emptyView.setVisibility(0);
                } else {
                    activity.binding.emptyView.setVisibility(8);
                }
                break;
            case 2:
                SortSpinnerListener listener = (SortSpinnerListener) b;
                PagedList results = (PagedList) value;
                // Cases 2 to 5 differ only in the holder type: each hands the paged list to the
                // adapter of the fragment the holder points at.
                listener.fragment.adapter.submitList(results);
                break;
            case 3:
                ShowTabsBinder musicTabsBinder = (ShowTabsBinder) b;
                PagedList results3 = (PagedList) value;
                musicTabsBinder.fragment.adapter.submitList(results3);
                break;
            case 4:
                ListTabsBinder motionTabsBinder = (ListTabsBinder) b;
                PagedList results4 = (PagedList) value;
                motionTabsBinder.fragment.adapter.submitList(results4);
                break;
            case 5:
                SortItemSelectedListener listener5 = (SortItemSelectedListener) b;
                PagedList results5 = (PagedList) value;
                listener5.fragment.adapter.submitList(results5);
                break;
            case 6:
                EasyPlexMainPlayer player = (EasyPlexMainPlayer) b;
                MediaItem2 mediaItem = (MediaItem2) value;
                player.binding.entriesRecyclerView.setLayoutManager(new LinearLayoutManager(player));
                player.binding.entriesRecyclerView.setHasFixedSize(true);
                ServerListAdapter2 entryAdapter = new ServerListAdapter2();
                // Stored on the player first, because the setAdapter call below reads the adapter
                // back from this field.
                player.entryAdapter = entryAdapter;
                List<Episode2> entries = mediaItem.getVideos();
                EasyPlexMainPlayer mainPlayer = player.mainPlayer;
                AdConfigHolder settingsManager = player.settingsManager;
                // The adapter gets the emitted media item's video entries, the player's ad
                // settings and the player itself as activity.
                entryAdapter.servers = entries;
                entryAdapter.settings = settingsManager;
                entryAdapter.activity = player;
                entryAdapter.notifyDataSetChanged();
                // The chained assignment sets context, player host and activity host all to the
                // player's mainPlayer field, not to the player itself.
                entryAdapter.context = entryAdapter.playerHost = entryAdapter.activityHost = mainPlayer;
                player.binding.entriesRecyclerView.setAdapter(player.entryAdapter);
                break;
            case 7:
                SearchFragment fragment7 = (SearchFragment) b;
                HomeResponse response7 = (HomeResponse) value;
                List<MediaItem2> mediaItems = response7.getMediaItems();
                // Besides the media items, the results adapter receives the host activity and the
                // fragment's ad, session, cast and settings stores.
                fragment7.resultsAdapter.setData(fragment7.requireActivity(), fragment7.adsStore, fragment7.sessionStore, fragment7.castSettings, fragment7.castSession, fragment7.settingsRepo, mediaItems);
                // The suggestions are in: the loader CLEAR showed goes.
                fragment7.binding.loader.setVisibility(8);
                break;
            case 8:
                SerieDetailsActivity activity8 = (SerieDetailsActivity) b;
                ActionResult actionResult = (ActionResult) value;
                // Status 1 marks the series as a favorite and shows the in-favorite icon; any
                // other status clears the flag and shows the add icon, so the button follows the
                // latest result.
                if (actionResult.getStatus() == 1) {
                    activity8.isFavorite = true;
                    activity8.binding.favoriteButton.setImageResource(R.drawable.ic_in_favorite);
                } else {
                    activity8.isFavorite = false;
                    activity8.binding.favoriteButton.setImageResource(R.drawable.add_from_queue);
                }
                break;
            case 9:
                SettingsActivity activity9 = (SettingsActivity) b;
                ProductResponse productResponse = (ProductResponse) value;
                if (productResponse != null) {
                    // Any non-null product response shows a short toast (duration 0 is
                    // Toast.LENGTH_SHORT); a null response shows nothing.
                    Toast.makeText(activity9, "You Subscription has ended !", 0).show();
                }
                break;
            case 10:
                StreamingFragment2 fragment10 = (StreamingFragment2) b;
                GenreResponse genres = (GenreResponse) value;
                // With genres, the genre row is shown, the spinner is filled and set to the first
                // entry, and a fragment-bound listener handles later picks; with none, the
                // no-results layout is shown and the list hidden.
                if (!genres.getGenres().isEmpty()) {
                    fragment10.binding.genreLayout.setVisibility(0);
                    fragment10.binding.genreSpinner.setItem(genres.getGenres());
                    fragment10.binding.genreSpinner.setSelection(0);
                    fragment10.binding.genreSpinner.setOnItemSelectedListener(new GenreSelectionListener(fragment10));
                } else {
                    fragment10.binding.noResultsLayout.setVisibility(0);
                    fragment10.binding.recyclerView.setVisibility(8);
                }
                break;
            case 11:
                EmbedPlayerHost.ConfirmHandler confirmHandler = (EmbedPlayerHost.ConfirmHandler) b;
                DownloadState downloadState = (DownloadState) value;
                PlayerBinding downloadBinding = confirmHandler.binding;
                // A null state, or one with no downloaded count, skips straight to hiding the size
                // label.
                if (downloadState != null && downloadState.getDownloaded() != null) {
                    EmbedPlayerHost host = confirmHandler.outer;
                    // Progress is shown only for the download of the current media
                    if (host.mediaState.getId() != null
                            && host.mediaState.getId().equals(downloadState.getMediaId())
                            && downloadState.getType().equals(Utils.formatType(host.mediaType))) {
                        // Example: 250 downloaded of 1000 total gives 25.0, so the bar shows 25;
                        // the int cast drops fractions, so 33.3 shows as 33.
                        double percent = downloadState.getDownloaded().intValue() * 100.0 / downloadState.getTotal().intValue();
                        downloadBinding.downloadLayout.setVisibility(0);
                        downloadBinding.downloadProgress.setProgress((int) percent);
                        String sizeText = Utils.formatSize(androidx.activity.result.e_2.d(downloadState, downloadState.getTotal()), true);
                        downloadBinding.downloadSize.setText(sizeText);
                        downloadBinding.downloadSize.setVisibility(0);
                        // Returning here keeps the size label visible; only the fall-through path
                        // below hides it.
                        return;
                    }
                }
                // Reached when the state is missing or belongs to another media item or type; only
                // the size label is hidden, and the download layout keeps its visibility.
                downloadBinding.downloadSize.setVisibility(8);
                break;
        }
    }
}
