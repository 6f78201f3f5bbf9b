/*
 * Routes LiveData updates into several screens: the anime cast list, paged results from genre and
 * sort pickers, the player's season spinner and episode strip, the discover genre grid, account
 * and subscription details in settings, and the resume-progress bar. Each branch casts `target`
 * and writes straight into its public fields, such as bindings, adapters and managers. LiveData
 * calls onChanged on the main thread, which these view updates rely on.
 */
package app.ui.listeners;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.telsavo.ui.animes.AnimeDetailsActivity;
import com.telsavo.ui.player.activities.EasyPlexMainPlayer;
import com.telsavo.ui.player.activities.EpisodeLoadObserver;
import com.telsavo.ui.settings.SettingsActivity;

import app.ads3.SpacingItemDecoration;
import app.ads3.ViewUtils;
import app.databinding.PlayerBinding;
import app.cast.ui.EmbedPlayerHost.ConfirmHandler;
import app.genres.GenreItemListener;
import app.genres.GenreSpinnerListener;
import app.genres.SortItemSelectedListener;
import app.genres.SortSpinnerListener;
import timber.log.Timber;
import credits.CreditsResponse;
import media.DownloadState;
import genres.Genre;
import ia.GenreResponse;
import androidx.paging.PagedList;
import media.MediaItem2;
import da.ProductResponse;
import seasons.SeasonGroup;
import app.player.callbacks.GenresObserver;
import app.player.callbacks.PlayerSourceSelectListener;
import app.search.DiscoverAdapter;
import app.search.SearchFragment;
import app.ui.list.CastListAdapter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

/**
 * Single LiveData observer that dispatches on kind. Kinds 0 to 9 update app screens; other kinds
 * do nothing. Target and value must match the kind.
 */
public final class LiveDataObserver2 implements androidx.lifecycle.Observer {
    /**
     * Chooses the branch in onChanged and decides which types target and value must have.
     */
    public final int kind;
    public final Object target;

    @Override
    public final void onChanged(final Object value) {
        switch(this.kind) {
            case 0: {
                final AnimeDetailsActivity activity = (AnimeDetailsActivity)this.target;
                final CreditsResponse response = (CreditsResponse)value;
                // A new CastListAdapter is built on each emission and replaces the activity's
                // previous one before it is attached.
                activity.castListAdapter = new CastListAdapter(activity.settingsManager, activity, activity.authManager);
                activity.castListAdapter.setItems(response.getCast());
                activity.binding.recyclerViewCast.setAdapter(activity.castListAdapter);
                activity.binding.recyclerViewCast.setHasFixedSize(true);
                activity.binding.recyclerViewCast.setNestedScrollingEnabled(false);
                // Orientation 0 is LinearLayoutManager.HORIZONTAL, not reversed, so cast members
                // scroll sideways.
                activity.binding.recyclerViewCast.setLayoutManager(new LinearLayoutManager(activity, 0, false));
                activity.binding.recyclerViewCast.addItemDecoration(new SpacingItemDecoration(1, ViewUtils.dpToPx(activity, 0)));
                return;
            }
            // Kinds 1, 3 and 4 hand the value to submitList even when it is null, while kinds 2
            // and 6 skip a null list.
            case 1:
                ((SortSpinnerListener)this.target).fragment.adapter.submitList((PagedList)value);
                return;
            case 2: {
                final GenreSpinnerListener listener = (GenreSpinnerListener)this.target;
                final PagedList list = (PagedList)value;
                if (list != null) {
                    listener.fragment.adapter.submitList(list);
                }
                return;
            }
            case 3:
                ((GenreItemListener)this.target).fragment.adapter.submitList((PagedList)value);
                return;
            case 4:
                ((SortItemSelectedListener)this.target).fragment.adapter.submitList((PagedList)value);
                return;
            case 5: {
                final EasyPlexMainPlayer player = (EasyPlexMainPlayer)this.target;
                final MediaItem2 media = (MediaItem2)value;
                // Seasons are removed through the iterator, which avoids
                // ConcurrentModificationException; the name match is exact and case-sensitive, so
                // only "Specials" is dropped.
                final List<SeasonGroup> seasons = media.getSeasons();
                final Iterator<SeasonGroup> iterator = seasons.iterator();
                while (iterator.hasNext()) {
                    if (iterator.next().getName().equals("Specials")) {
                        iterator.remove();
                    }
                }
                player.binding.seasonSpinner.setItem(seasons);
                // The stored seasonPosition is applied as an index into the list after "Specials"
                // entries have been removed.
                player.binding.seasonSpinner.setSelection(player.seasonPosition);
                player.binding.seasonSpinner.setOnItemSelectedListener(new PlayerSourceSelectListener(player, media));
                return;
            }
            case 6: {
                final EpisodeLoadObserver observer = (EpisodeLoadObserver)this.target;
                final PagedList list = (PagedList)value;
                if (list != null) {
                    // The player activity is reached through the observer's listener and its host;
                    // its `playerBinding` field is the list adapter set below.
                    final EasyPlexMainPlayer listPlayer = observer.listener.host.player;
                    listPlayer.binding.recyclerViewMedia.setLayoutManager(new LinearLayoutManager(listPlayer, 0, false));
                    listPlayer.binding.recyclerViewMedia.addItemDecoration(new SpacingItemDecoration(1, ViewUtils.dpToPx(listPlayer, 0)));
                    listPlayer.binding.recyclerViewMedia.setAdapter(listPlayer.playerBinding);
                    listPlayer.playerBinding.submitList(list);
                }
                return;
            }
            case 7: {
                final SearchFragment fragment = (SearchFragment)this.target;
                final GenreResponse response = (GenreResponse)value;
                final DiscoverAdapter adapter = fragment.discoverAdapter;
                final List<Genre> genres = response.getGenres();
                // requireActivity throws IllegalStateException if the fragment is no longer
                // attached when the genres arrive.
                final FragmentActivity activity = fragment.requireActivity();
                // The genre list is swapped wholesale and the whole grid is refreshed, with no
                // diffing.
                adapter.items = genres;
                adapter.context = activity;
                adapter.notifyDataSetChanged();
                return;
            }
            case 8: {
                final SettingsActivity activity = (SettingsActivity)this.target;
                final ProductResponse profile = (ProductResponse)value;
                if (profile != null) {
                    // handleBillingProvider may throw ParseException; it is caught and printed so
                    // the profile fields below are still filled in.
                    if (profile.getPremium().intValue() == 1) {
                        try {
                            activity.handleBillingProvider(profile);
                        }
                        catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                    // Visibility 0 is View.VISIBLE and 8 is View.GONE, here and in the branches
                    // below.
                    activity.binding.userName.setVisibility(0);
                    activity.binding.userEmail.setVisibility(0);
                    activity.binding.userName.setText(profile.getName());
                    activity.binding.userEmail.setText(profile.getEmail());
                    if (profile.getPremium().intValue() == 1) {
                        activity.binding.membershipPlan.setVisibility(0);
                        // Saves the premium flag under the key "premuim" exactly as spelled, so
                        // any reader must use the same key.
                        activity.prefsEditor.putInt("premuim", 1).apply();
                        activity.binding.membershipPlan.setVisibility(0);
                        activity.binding.membershipPlan.setText(profile.getPackName());
                        activity.binding.membershipExpiry.setVisibility(0);
                        // parse reads the date from the start of the text, so any trailing part
                        // such as a time is dropped and the date is shown back in the same
                        // yyyy-MM-dd pattern; on ParseException the expiry text is left unchanged
                        // and only the stack trace is logged.
                        if (profile.getExpiredIn() != null && !profile.getExpiredIn().trim().isEmpty()) {
                            final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                            try {
                                final Date date = format.parse(profile.getExpiredIn());
                                activity.binding.membershipExpiry.setText("Valid until : " + format.format(date));
                            }
                            catch (ParseException e) {
                                Timber.d("%s", Arrays.toString(e.getStackTrace()));
                            }
                        }
                        else {
                            activity.binding.membershipExpiry.setText("");
                        }
                        activity.binding.subscribeButton.setVisibility(8);
                        activity.binding.cancelSubscription.setVisibility(0);
                        // The cancel button gets an ActionClickListener of kind 11 that carries
                        // this profile.
                        activity.binding.cancelSubscription.setOnClickListener(new ActionClickListener(11, activity, profile));
                    }
                    else {
                        // Non-premium accounts store 0 under the same key and show the subscribe
                        // button with the membership layout.
                        activity.binding.membershipPlan.setVisibility(8);
                        activity.prefsEditor.putInt("premuim", 0).apply();
                        activity.binding.membershipLayout.setVisibility(0);
                        activity.binding.subscribeButton.setVisibility(0);
                    }
                }
                else {
                    // A null profile only hides name and email; the membership views keep their
                    // current state.
                    activity.binding.userName.setVisibility(8);
                    activity.binding.userEmail.setVisibility(8);
                }
                return;
            }
            case 9: {
                final ConfirmHandler.EmbedPlayerSelect holder = (ConfirmHandler.EmbedPlayerSelect)this.target;
                final DownloadState state = (DownloadState)value;
                final PlayerBinding binding = holder.handler.binding;
                // Resume details appear only when there is saved progress and it belongs to the
                // signed-in user on this device, as the check below enforces.
                if (state != null && state.getProgress() != null) {
                    final ConfirmHandler handler = holder.handler;
                    // Only show progress saved by the current user on this device
                    if (handler.authManager.getUser().getId() != null && handler.authManager.getUser().getId().intValue() == state.getUserId() && state.getDeviceId().equals(ViewUtils.getDeviceId(handler.context))) {
                        // Example: progress 1800 with duration 3600 gives 1800 * 100.0 / 3600 =
                        // 50.0, and the bar is set to 50. A zero duration yields Infinity or NaN,
                        // which the int cast turns into Integer.MAX_VALUE or 0.
                        final double percent = state.getProgress().intValue() * 100.0 / state.getDuration().intValue();
                        binding.resumeLayout.setVisibility(0);
                        binding.timeRemaining.setVisibility(0);
                        binding.resumeProgressBar.setProgress((int)percent);
                        final String remaining = ViewUtils.formatTime(androidx.activity.result.e_2.d(state, state.getDuration()), true);
                        binding.timeRemaining.setText(remaining);
                        return;
                    }
                }
                // Every other case only hides the remaining-time label; resumeLayout keeps
                // whatever visibility it already had.
                binding.timeRemaining.setVisibility(8);
                return;
            }
        }
    }

    public LiveDataObserver2(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }
}
