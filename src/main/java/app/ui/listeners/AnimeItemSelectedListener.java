/*
 * Reacts to a season chosen in a spinner on the anime details screen: it publishes the season id
 * to the view model, builds a fresh episode adapter for that season and observes its paged
 * episodes. The observed LiveData comes from switchMap over the selected-season value, and
 * ObserverDispatcher case 0 forwards each paged list to the activity's current episode adapter.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.telsavo.ui.animes.AnimeDetailsActivity;

import loaders.SeasonEpisodesLoader;
import media.MediaItem2;
import seasons.SeasonGroup;

public final class AnimeItemSelectedListener implements AdapterView.OnItemSelectedListener {
    public final AnimeDetailsActivity activity;
    public final MediaItem2 media;
    /**
     * Episode LiveData observed for the last selection; it is null until the first one.
     */
    private androidx.lifecycle.LiveData<?> episodesSource;

    public AnimeItemSelectedListener(AnimeDetailsActivity activity, MediaItem2 media) {
        this.activity = activity;
        this.media = media;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        var animeSeasons = (SeasonGroup) parent.getItemAtPosition(position);
        String seasonNumber = String.valueOf(animeSeasons.getNumber());
        // The season id loads the episodes; the number labels them.
        String seasonId = animeSeasons.getId();
        String seasonName = animeSeasons.getName();
        String serieID = animeSeasons.getSeriesId();

        // The season id is set before observing, so the new observer receives the switchMap result
        // for this season once it becomes active.
        activity.animeViewModel.selectedSeason.setValue(seasonId);
        activity.episodesAdapter =
                new StreamingSourceAdapter(
                        media.getId(),
                        seasonNumber,
                        seasonId,
                        seasonName,
                        activity.preferences,
                        activity.authManager,
                        activity.settingsManager,
                        activity.tokenManager,
                        media.getPosterPath(),
                        media.getOriginalName(),
                        activity.dataManager,
                        activity,
                        media.getBackdropPath(),
                        media,
                        activity.downloadRepository,
                        media.getPremium());
        // Each selection replaces the previous episode observer; it updates
        // episodesAdapter, which always holds the newest adapter.
        if (episodesSource != null) {
            episodesSource.removeObservers(activity);
        }
        var source = androidx.lifecycle.Transformations.switchMap(activity.animeViewModel.selectedSeason, new SeasonEpisodesLoader(activity.animeViewModel, 0));
        source.observe(activity, new ObserverDispatcher(this, 0));
        episodesSource = source;
        // The new adapter replaces the old one in the list before the layout is updated.
        activity.binding.episodesList.setAdapter(activity.episodesAdapter);
        activity.episodesLoaded = true;
        activity.updateLayout();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
