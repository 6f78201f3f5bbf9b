/*
 * Handles a season picked from the spinner. It stores the picked index on the player and briefly
 * hides the system UI. It then rebuilds the horizontal episode list with a new EpisodeAdapter.
 * That adapter gets the source id, the season's slug, number and name, and the player's shared
 * listener, settings, repository and auth and token managers. It is then handed the season's
 * episodes and attached to the RecyclerView.
 */
package app.player.callbacks;

import android.view.View;
import android.widget.AdapterView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads2.EpisodeAdapter;
import app.ads3.SpacingItemDecoration;
import app.ads3.ViewUtils;

import com.telsavo.ui.player.activities.EasyPlexMainPlayer;

import media.MediaItem2;

import seasons.SeasonGroup;

/**
 * Listener to handle season selection in the player.
 * This listener is responsible for updating the UI and loading the episodes of the selected season.
 */
public final class PlayerSourceSelectListener implements AdapterView.OnItemSelectedListener {

    /**
     * Reference to the player
     */
    public final EasyPlexMainPlayer player;

    /**
     * Reference to the source
     */
    public final MediaItem2 source;


    /**
     * Constructor to initialize the PlayerSourceSelectListener
     *
     * @param player The EasyPlexMainPlayer instance
     * @param source The source of the episodes
     */
    public PlayerSourceSelectListener(EasyPlexMainPlayer player, MediaItem2 source) {
        this.player = player;
        this.source = source;
    }


    @Override
    public final void onItemSelected(final AdapterView<?> adapterView, final View view, final int position, final long id) {
        player.seasonPosition = position;


        ViewUtils.hideSystemUi(player, 5000, true);
        final SeasonGroup item = (SeasonGroup) adapterView.getItemAtPosition(position);
        // The season number and source id both reach the adapter as strings.
        final String season_number = String.valueOf(item.getSeasonNumber());
        final String season_name = item.getName();

        final String source_id = String.valueOf(source.getId());
        final String slug = item.getSlug();

        player.binding.seasonNameText.setText(item.getName());
        player.binding.episodesRecyclerView.setHasFixedSize(true);
        player.binding.episodesRecyclerView.setNestedScrollingEnabled(false);
        player.binding.episodesRecyclerView.setLayoutManager(new LinearLayoutManager(player, LinearLayoutManager.HORIZONTAL, false));
        player.binding.episodesRecyclerView.addItemDecoration(new SpacingItemDecoration(3, ViewUtils.dpToPx(player, 0)));
        player.binding.episodesRecyclerView.setItemViewCacheSize(8);
        player.episodeAdapter = new EpisodeAdapter(source_id, slug, season_number, season_name, player.playerListener, player.settingsManager, player.mediaRepository, player.authManager, player.tokenManager, player);
        // PREVENT_WHEN_EMPTY makes RecyclerView hold back saved scroll state until the adapter has
        // items.
        player.episodeAdapter.setStateRestorationPolicy(RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY);
        // Episodes are assigned and notifyDataSetChanged is called before setAdapter, so the list
        // already holds data when the RecyclerView first binds it.
        player.episodeAdapter.episodes = item.getEpisodes();
        player.episodeAdapter.notifyDataSetChanged();
        player.binding.episodesRecyclerView.setAdapter(player.episodeAdapter);

    }

    /**
     * Clearing the selection leaves the current episode list and seasonPosition as they were.
     */
    @Override
    public final void onNothingSelected(final AdapterView<?> arg0) {
        // Not needed here
    }

}
