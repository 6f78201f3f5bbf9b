/*
 * Binds LiveData updates to several screens through one Observer class whose constructor takes a
 * target object and an integer type. onChanged switches on that type, casts the target to the
 * screen class for that branch and the emitted value to the matching payload, then writes into
 * that screen's bindings, adapters or view model. The cast-details branch also starts a
 * filmography listing through a switchMap and a background credits request whose result is
 * published to the view model. A type that does not match the target's class or the emitted value
 * fails with ClassCastException at the cast.
 */
package app.ui;

import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.Transformations;
import androidx.recyclerview.widget.LinearLayoutManager;

import ua.ProfileUpdateState;
import da.ProductResponse;
import app.ui.list.CastListAdapter;
import io.reactivex.schedulers.Schedulers;
import credits.Caster;
import credits.CreditsResponse;
import repository.MediaRepository;
import app.favourites.FavouriteSeriesFragment;
import app.ui.listeners.LiveDataObserver;
import app.model.HomeResponse;
import androidx.paging.PagedList;
import app.player.callbacks.ViewModelSourceFactory;
import streaming.StreamingFragment;
import io.reactivex.Observable;
import app.ads2.PlayerCallback;
import app.ads3.SpacingItemDecoration;
import app.ads3.ViewUtils;

import com.telsavo.R;
import com.telsavo.ui.casts.CastDetailsActivity;
import com.telsavo.ui.moviedetails.MovieDetailsActivity;
import com.telsavo.ui.profile.EditProfileActivity;
import com.telsavo.ui.settings.SettingsActivity;
import com.telsavo.ui.streaming.StreamingetailsActivity;
import com.telsavo.ui.viewmodels.MovieDetailViewModel;

import java.util.List;

public final class ObserverDispatcher implements Observer {
    /**
     * Chooses the branch in onChanged. It must agree with the class of target and with what the
     * observed LiveData emits.
     */
    public final int type;
    /**
     * The screen object the chosen branch writes into. It stays strongly referenced for as long as
     * this observer is registered.
     */
    public final Object target;

    public ObserverDispatcher(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void onChanged(Object value) {
        // A type outside 0 to 6 matches no case, so the update is ignored.
        switch (type) {
            case 0:
                CastDetailsActivity activity=((CastDetailsActivity) target);
                Caster caster = (Caster) value;

                activity.binding.castName.setText(caster.getName());
                ViewUtils.loadImage(activity,activity.binding.castImage,caster.getProfilePath());


                String gender = caster.getGender();
                String bio = caster.getBio();
                // This local shadows the type field inside this branch only. A caster type of 1
                // shows "Actress" and any other value shows "Actor".
                int type=caster.getType();
                    activity.binding.castBio.setText(bio);
                    if(type==1)
                        activity.binding.castType.setText("Actress");
                    else
                        activity.binding.castType.setText("Actor");

                activity.binding.castGender.setText(gender);

                // The adapter is created before the listing observer below so that
                // LiveDataObserver can feed this instance.
                FilmographyAdapter adapter = new FilmographyAdapter(activity);
                activity.binding.filmographyList.setHasFixedSize(true);
                activity.binding.filmographyList.setNestedScrollingEnabled(false);
                activity.binding.filmographyList.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
                activity.binding.filmographyList.addItemDecoration(new SpacingItemDecoration(1, ViewUtils.dpToPx(activity,0)));
                activity.binding.filmographyList.setAdapter(adapter);


                  // castId is written before the switchMap below is observed. Its first
                  // observation therefore already sees this id and asks ViewModelSourceFactory,
                  // mode 2, for the listing source.
                  activity.viewModel.castId.setValue(String.valueOf(caster.getId()));
                LiveData listingLiveData;
                listingLiveData = Transformations.switchMap(activity.viewModel.castId, new ViewModelSourceFactory(activity.viewModel, 2));
                listingLiveData.observe(activity,
                        new LiveDataObserver(1,activity,adapter));


                // Load the caster's credits in the background and publish them to the view model
                MovieDetailViewModel viewModel = activity.viewModel;
                MediaRepository repository = viewModel.repository;
                // The credits request carries the session token from authManager, and subscribeOn
                // moves the network call onto the IO scheduler.
                Observable task = androidx.fragment.app.a_2.c(repository.api.getCasterCredits(caster.getId(), repository.authManager.getSession().getToken()).subscribeOn(Schedulers.io()));
                MutableLiveData<CreditsResponse> castsData = viewModel.castsData;
                // Success replaces castsData with the response, and any error is passed to the
                // view model's onError instead.
                io.reactivex.disposables.Disposable subscriber = task.subscribe(credits -> castsData.setValue((CreditsResponse) credits), e -> viewModel.onError((Throwable) e));
                // Kept in the view model's disposables so the request can be disposed together
                // with the rest of them.
                viewModel.disposables.add(subscriber);
                // The loader is hidden only when castsData emits. The error path above never
                // writes castsData, so on failure the loader stays visible.
                activity.viewModel.castsData.observe(activity, credits -> activity.binding.loader.setVisibility(View.GONE));

                       // The "%s%s" format joins the views label and the formatted count with no
                       // separator between them.
                       activity.binding.castViews.setText(String.format("%s%s",activity.getString(R.string.views),ViewUtils.formatCount(Integer.valueOf(caster.getViews()))));


                break;
            case 1:
                MovieDetailsActivity movieDetailsActivity = (MovieDetailsActivity) target;
                CreditsResponse result = (CreditsResponse) value;
                // Each credits emission builds a new CastListAdapter and replaces the one stored
                // in qualityAdapter.
                movieDetailsActivity.qualityAdapter = new CastListAdapter(movieDetailsActivity.appConfig, movieDetailsActivity,false);
                movieDetailsActivity.qualityAdapter.setItems(result.getCasts());
                movieDetailsActivity.binding.castList.setAdapter(movieDetailsActivity.qualityAdapter);
                movieDetailsActivity.binding.castList.setHasFixedSize(true);
                movieDetailsActivity.binding.castList.setNestedScrollingEnabled(false);
                movieDetailsActivity.binding.castList.setLayoutManager(new LinearLayoutManager(movieDetailsActivity, LinearLayoutManager.HORIZONTAL, false));
                movieDetailsActivity.binding.castList.addItemDecoration(new SpacingItemDecoration(1, ViewUtils.dpToPx(movieDetailsActivity,0)));
                break;
            case 2:
                FavouriteSeriesFragment favouriteSeriesFragment = (FavouriteSeriesFragment) target;
                // requireActivity throws IllegalStateException if the fragment is not attached
                // when the list arrives.
                favouriteSeriesFragment.seriesAdapterHolder.context = favouriteSeriesFragment.requireActivity();
                // The whole item list is swapped, so notifyDataSetChanged is needed to redraw
                // every row.
                favouriteSeriesFragment.seriesAdapterHolder.items = (List) value;
                favouriteSeriesFragment.seriesAdapterHolder.notifyDataSetChanged();
                favouriteSeriesFragment.binding.listView.setAdapter(favouriteSeriesFragment.seriesAdapterHolder);
                // The ListView shows emptyView on its own whenever the adapter has no items.
                favouriteSeriesFragment.binding.listView.setEmptyView(favouriteSeriesFragment.binding.emptyView);
                break;
            case 3:
                com.telsavo.ui.player.activities.QualityObserver callbackHolder = (com.telsavo.ui.player.activities.QualityObserver) target;
                // The player is reached through the observer's listener and its host, so each link
                // must be set before updates arrive.
                com.telsavo.ui.player.activities.EasyPlexMainPlayer player = callbackHolder.listener.host.player;
                PagedList listItemModel = (PagedList) value;
                // A null list skips the layout setup and the submission, but the adapter is still
                // attached below.
                if (listItemModel != null) {
                    player.binding.playerList.setLayoutManager(new LinearLayoutManager(player, LinearLayoutManager.HORIZONTAL, false));
                    player.binding.playerList.addItemDecoration(new SpacingItemDecoration(1, ViewUtils.dpToPx(player,0)));
                    player.castBinding.submitList(listItemModel);
                }

                player.binding.playerList.setAdapter(player.castBinding);
                break;

            case 4:
                EditProfileActivity activity1=((EditProfileActivity) target);
                ProfileUpdateState profileUpdateState = (ProfileUpdateState) value;
                // Any status other than SUCCESS, not just a failure status, shows the error toast.
                if (profileUpdateState.status == ProfileUpdateState.Status.SUCCESS)
        { Toast.makeText(activity1, R.string.profile_updated, Toast.LENGTH_SHORT).show(); }
        else
           { Toast.makeText(activity1, R.string.profile_update_error, Toast.LENGTH_SHORT).show();}

                break;
            case 5:
                SettingsActivity settingsActivity=((SettingsActivity) target);
                ProductResponse productResponses = (ProductResponse) value;
                if(productResponses!=null) Toast.makeText(settingsActivity, "You Subscription has ended !", Toast.LENGTH_SHORT).show();

                break;
            case 6:
                StreamingetailsActivity streamingActivity=((StreamingetailsActivity) target);
                HomeResponse res=(HomeResponse) value;
                StreamingFragment streamingAdapter = new StreamingFragment();
                  // Closes the app while the stored preference still holds its default value
                  if (streamingActivity.sharedPreferences.getString(streamingActivity.prefsKey,streamingActivity.prefsDefault).equals(streamingActivity.prefsDefault)){streamingActivity.finishAffinity(); };

              // A fresh adapter gets the response's suggested shows and the activity as context
              // before it is attached.
              streamingAdapter.shows = res.getSuggested();
                streamingAdapter.context = streamingActivity;
                streamingAdapter.notifyDataSetChanged();
                streamingActivity.binding.suggestedList.setAdapter(streamingAdapter);
                streamingActivity.binding.suggestedList.setHasFixedSize(true);
                streamingActivity.binding.suggestedList.setNestedScrollingEnabled(false);
                streamingActivity.binding.suggestedList.setLayoutManager(new LinearLayoutManager(streamingActivity,LinearLayoutManager.HORIZONTAL, false));
                streamingActivity.binding.suggestedList.addItemDecoration(new SpacingItemDecoration(1, ViewUtils.dpToPx(streamingActivity,0)));
                // Checked after shows is assigned. An empty suggestions list shows suggestedEmpty
                // and hides it otherwise.
                if (streamingAdapter.getItemCount()==0) streamingActivity.binding.suggestedEmpty.setVisibility(View.VISIBLE);
                else
                    streamingActivity.binding.suggestedEmpty.setVisibility(View.GONE);
                break;
        }
    }
}
