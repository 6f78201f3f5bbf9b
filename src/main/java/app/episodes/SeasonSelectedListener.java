/*
 * Rebuilds the episode list when a season is picked in the spinner. It marks the activity ready
 * and runs the activity's check. It then creates a new EpisodeAdapter for the chosen season from
 * the activity's repositories and managers and the series' id, name and images. Finally it gives
 * the adapter the season's episodes, attaches it to the episode RecyclerView and tries the Cast
 * overlay.
 */
package app.episodes;

import android.view.View;
import android.widget.AdapterView;

import androidx.recyclerview.widget.LinearLayoutManager;

import media.MediaItem2;
import seasons.SeasonGroup;

import com.telsavo.ui.seriedetails.SerieDetailsActivity;

public final class SeasonSelectedListener implements AdapterView.OnItemSelectedListener {
    public final SerieDetailsActivity activity;
    public final MediaItem2 serie;

    public SeasonSelectedListener(SerieDetailsActivity activity, MediaItem2 serie) {
        this.activity = activity;
        this.serie = serie;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        activity.ready = true;

        activity.performCheck();

        // finishAffinity only asks for the task's activities to finish and then returns, so the
        // rest of this method still runs.
        if (!activity.checkPassed) {
            activity.finishAffinity();
        }

        // The spinner's adapter must hold SeasonGroup items, or this cast throws
        // ClassCastException.
        SeasonGroup seasonAtPosition = (SeasonGroup) adapterView.getItemAtPosition(position);

        String seasonIndex = String.valueOf(seasonAtPosition.getSeasonNumber());
        String seasonTitle = seasonAtPosition.getName();
        String seasonId = seasonAtPosition.getId();

        // A new layout manager and adapter are created on every selection, replacing the previous
        // season's adapter.
        activity.binding.recyclerViewEpisodes.setLayoutManager(new LinearLayoutManager(activity));
        activity.binding.recyclerViewEpisodes.setHasFixedSize(true);

        activity.episodeAdapter = new EpisodeAdapter(
                serie.getId(), seasonId, seasonIndex, seasonTitle, activity.mediaRepository, activity.tokenManager,
                activity.sharedPreferences, activity.authManager, serie.getName(),
                serie.getBackdropPath(), activity.userManager, activity, serie.getPosterPath(),
                activity.statusManager,
                activity.settingsManager,
                activity.playerPreferences
        );

        activity.episodeAdapter.episodes = seasonAtPosition.getEpisodes();
        // notifyDataSetChanged runs before setAdapter; the RecyclerView reads the episodes when
        // the adapter is attached.
        activity.episodeAdapter.notifyDataSetChanged();
        activity.binding.recyclerViewEpisodes.setAdapter(activity.episodeAdapter);
        activity.tryStartCastOverlay();
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
        return;
    }
}
