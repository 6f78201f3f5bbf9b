/*
 * Reacts to a season picked in the player's season spinner by showing that season's episodes. It
 * records the position on the player and hides the system UI. It then replaces episodesAdapter
 * with a new adapter fed the season's episodes and the player's shared managers.
 */
package app.player.callbacks;

import android.view.View;
import android.widget.AdapterView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import media.MediaItem2;
import app.ads2.EpisodeAdapter2;
import app.ads3.SpacingItemDecoration;
import app.ads3.ViewUtils;
import com.telsavo.ui.player.activities.EasyPlexMainPlayer;
import seasons.SeasonGroup;

public final class StreamWebCastListener implements AdapterView.OnItemSelectedListener {
    public final EasyPlexMainPlayer player;

    public final MediaItem2 media;

    public StreamWebCastListener(EasyPlexMainPlayer easyPlexMainPlayer, MediaItem2 mediaItem) {
        this.player = easyPlexMainPlayer;
        this.media = mediaItem;
    }

    @Override
    public final void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
        EasyPlexMainPlayer easyPlexMainPlayer = this.player;
        // Stored so the genres spinner can be set back to the same position when it is filled
        // again.
        easyPlexMainPlayer.selectedSeasonPosition = i;
        // Called with the same arguments here and in onNothingSelected, so either outcome hides
        // the system UI again.
        ViewUtils.hideSystemUi( easyPlexMainPlayer, 5000, true);
        // The spinner's items must be SeasonGroup objects, or the cast fails.
        SeasonGroup season = (SeasonGroup) adapterView.getItemAtPosition( i);

        String season_id = String.valueOf(season.getSeasonId());
        String season_key = season.getSeasonName();
        String media_id = String.valueOf(media.getId());
        String season_url = season.getSeasonNumber();
        easyPlexMainPlayer.binding.seasonNameText.setText( season.getSeasonName());
        easyPlexMainPlayer.binding.episodesRecyclerView.setHasFixedSize( true);
        easyPlexMainPlayer.binding.episodesRecyclerView.setNestedScrollingEnabled( false);
        easyPlexMainPlayer.binding.episodesRecyclerView.setLayoutManager( new LinearLayoutManager(easyPlexMainPlayer, 0, false));
        easyPlexMainPlayer.binding.episodesRecyclerView.addItemDecoration( new SpacingItemDecoration(1, ViewUtils.dpToPx( easyPlexMainPlayer, 0)));
        easyPlexMainPlayer.binding.episodesRecyclerView.setItemViewCacheSize( 20);
        // The adapter gets the media id, season number, season id and season name, plus the
        // player's click listener, stores and managers, and the player itself.
        easyPlexMainPlayer.episodesAdapter = new EpisodeAdapter2(media_id, season_url, season_id, season_key, easyPlexMainPlayer.clickListener, easyPlexMainPlayer.preferences, easyPlexMainPlayer.settingsManager, easyPlexMainPlayer.tokenManager, easyPlexMainPlayer.dataManager, easyPlexMainPlayer);
        // PREVENT_WHEN_EMPTY stops RecyclerView from restoring scroll state until the adapter has
        // items.
        easyPlexMainPlayer.episodesAdapter.setStateRestorationPolicy( RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY);
        EpisodeAdapter2 streamsWebCastAdapter = easyPlexMainPlayer.episodesAdapter;
        // Episodes are assigned and notified before the adapter is attached.
        streamsWebCastAdapter.episodes = season.getEpisodes();
        streamsWebCastAdapter.notifyDataSetChanged();
        easyPlexMainPlayer.binding.episodesRecyclerView.setAdapter( easyPlexMainPlayer.episodesAdapter);
    }

    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {
        ViewUtils.hideSystemUi( this.player, 5000, true);
    }
}
