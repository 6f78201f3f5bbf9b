/*
 * Applies a LiveData value to a UI target. The type number fixed at construction says what the
 * target is and what the untyped value must be cast to. Small cases set a favourite icon, fill a
 * subtitle or submit paged lists to adapters. Larger ones build a subscription plans dialog, fill
 * a streaming details screen and start its network requests, or choose and play a trailer. Types
 * above 10 have no case and are ignored, and each emitted value re-runs its whole branch.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.view.WindowManager;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telsavo.R;
import com.telsavo.ui.animes.AnimeDetailsActivity;
import com.telsavo.ui.casts.CastDetailsActivity;
import com.telsavo.ui.moviedetails.MovieDetailsActivity;
import com.telsavo.ui.payment.Payment;
import com.telsavo.ui.player.activities.EasyPlexMainPlayer;
import com.telsavo.ui.player.activities.PlayerSourceSelectedListener;
import com.telsavo.ui.settings.SettingsActivity;
import com.telsavo.ui.streaming.StreamingetailsActivity;
import com.telsavo.ui.trailer.TrailerPreviewActivity;
import com.telsavo.ui.viewmodels.LoginViewModel;
import com.telsavo.ui.viewmodels.StreamingDetailViewModel;

import java.util.List;

import genres.Genre;
import config.AdConfigHolder;
import dialogs.DialogUtils;
import status.ActionResult;
import consumers.ValueConsumer;
import app.genres.SortClearListener;
import app.genres.SortItemSelectedListener;
import app.genres.SortSpinnerListener;
import app.home.ActivityClickListener;
import app.home.MultiActionClickListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import media.MediaItem2;
import media.Show;
import app.model.HomeResponse;
import androidx.paging.PagedList;
import plans.PlansAdapter;
import app.presenter.DataManager;
import ua.ProfileUpdateState;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.observers.LambdaObserver;
import app.subscription.SubscriptionPlan;
import app.ui.ActionClickListener;
import app.ui.ItemClickListener;
import app.ui.ObserverDispatcher;
import app.ads3.DialogHelper;
import app.ads3.SpacingItemDecoration;
import app.ads3.ViewUtils;

// Routes a LiveData value to the screen or view selected by type.
public final class UiStateObserver implements Observer {

     /**
      * Branch selector: each of 0 to 10 expects a specific target class and value class, and a
      * mismatch throws ClassCastException inside onChanged.
      */
     public final int type;
     /**
      * The observing screen, or a listener that holds the fragment or player the branch reaches.
      */
     public final Object target;

    @Override
    public final void onChanged(final Object state2) {
        int typeValue = this.type;
        Object targetValue = this.target;
        switch ((typeValue)) {
            case 0:
                {
                    AnimeDetailsActivity activity = (AnimeDetailsActivity) targetValue;
                    ActionResult state = (ActionResult) state2;
                    int flag = AnimeDetailsActivity.FLAG;
                    // Only a status of exactly 1 counts as in favourites; any other status, for
                    // example 0 or 2, shows the add icon.
                    activity.inFavorites = (state.getStatus() == 1);
                    if (activity.inFavorites) {
                        activity.binding.favoriteIcon.setImageResource(R.drawable.ic_in_favorite);
                    }
                    else {
                        activity.binding.favoriteIcon.setImageResource(R.drawable.add_from_queue);
                    }
                }
                break;
            case 1:
                {
                    CastDetailsActivity activity = (CastDetailsActivity) targetValue;
                    String department = ((String) state2);
                    // Wraps the department in parentheses, so "Acting" becomes "(Acting)"; a null
                    // value gives "(null)" through string concatenation.
                    activity.binding.subtitle.setText("(" + department + ")");
                }
                break;
            // Cases 2 and 4 pass the list on even when it is null, while case 3 skips a null list
            // and leaves the current one in place.
            case 2:
                {
                    SortSpinnerListener fragment = (SortSpinnerListener) targetValue;
                    fragment.fragment.adapter.submitList(((PagedList) state2));
                }
                break;
            case 3:
                {
                    SortClearListener fragment = (SortClearListener) targetValue;
                    if (((PagedList) state2) != null) {
                        fragment.fragment.adapter.submitList(((PagedList) state2));
                    }
                }
                break;
            case 4:
                {
                    SortItemSelectedListener fragment = (SortItemSelectedListener) targetValue;
                    fragment.fragment.adapter.submitList(((PagedList) state2));
                }
                break;
            case 5:
                {
                    MovieDetailsActivity activity = (MovieDetailsActivity) targetValue;
                    // The response's comments are bound together with the activity and both
                    // repositories, then the whole adapter is refreshed.
                    activity.adHelper.bindItems(((HomeResponse) state2).getComments(), activity, activity.userRepository, activity.movieRepository);
                    activity.adHelper.notifyDataSetChanged();
                }
                break;
            case 6:
                {
                    Payment activity = (Payment) targetValue;
                    ProfileUpdateState state = ((ProfileUpdateState) state2);
                    Payment.onProfileUpdate(activity, state);
                }
                break;
            case 7:
                {
                    PlayerSourceSelectedListener player = (PlayerSourceSelectedListener) targetValue;
                    PagedList items = (PagedList) state2;
                    EasyPlexMainPlayer host = player.player;
                    // Layout and spacing are set only for a non-null list, but the adapter is
                    // attached either way, so a null emission still attaches the adapter without
                    // submitting anything.
                    if (items != null) {
                        host.binding.recyclerView.setLayoutManager(new LinearLayoutManager(host, 0, false));
                        host.binding.recyclerView.addItemDecoration(new SpacingItemDecoration(1, ViewUtils.dpToPx(host, 0)));
                        host.controllerBinding.submitList(items);
                    }
                    host.binding.recyclerView.setAdapter(host.controllerBinding);
                }
                break;
            case 8:
                {
                    SettingsActivity activity = (SettingsActivity) targetValue;
                    final HomeResponse state = ((HomeResponse) state2);
                    int flag = SettingsActivity.NO_FLAG;
                    // Each emission builds a new plans dialog. The response's plan list and the
                    // activity's cached config are assigned to a new PlansAdapter before
                    // notifyDataSetChanged.
                    final Dialog dialog = new Dialog(activity);
                    dialog.requestWindowFeature(1);
                    dialog.setContentView(R.layout.dialog_plans_display);
                    dialog.setCancelable(true);
                    // Window parameters are derived from the dialog's window, then gravity and
                    // both dimensions are overridden before the parameters go to the show call.
                    WindowManager.LayoutParams params = DialogUtils.createParams(0, dialog.getWindow());
                    android.support.v4.media.b_2.i(dialog, params);
                    params.gravity = 80;
                    params.width = -1;
                    params.height = -1;
                    RecyclerView recyclerView = (RecyclerView) dialog.findViewById(R.id.recycler_view_plans);
                    PlansAdapter adapter = new PlansAdapter();
                    recyclerView.setHasFixedSize(true);
                    recyclerView.setLayoutManager(new LinearLayoutManager(activity, 0, false));
                    recyclerView.addItemDecoration(new SpacingItemDecoration(1, ViewUtils.dpToPx(activity, 0)));
                    recyclerView.setAdapter(adapter);
                    List<SubscriptionPlan> plans = state.getPlans();
                    AdConfigHolder config = activity.cacheInfo;
                    adapter.items = plans;
                    adapter.adConfig = config;
                    adapter.notifyDataSetChanged();
                    // Shows the dialog with the close button from the layout and the adjusted
                    // parameters.
                    DialogUtils.showWithCloseButton(dialog, 17, dialog.findViewById(R.id.bt_close), params);
                }
                break;
            case 9:
                {
                    StreamingetailsActivity activity = (StreamingetailsActivity) targetValue;
                    final MediaItem2 state = ((MediaItem2) state2);
                    int flag = StreamingetailsActivity.FLAG;

                    // The id fills both of the first two constructor arguments, and the last
                    // argument is always an empty string.
                    activity.show = new Show(state.getId(), state.getId(), state.getPosterUrl(), state.getTitle(), state.getBackdrop(), "");

                    String posterUrl = state.getPosterUrl();
                    // Glide loads the poster as a centre-cropped bitmap, with a placeholder colour
                    // while loading and every disk cache strategy enabled.
                    Glide.with(activity.getApplicationContext())
                               .asBitmap()
                               .load(posterUrl)
                               .centerCrop()
                               .placeholder(R.color.fragment_content_detail_overlay_end)
                               .diskCacheStrategy(DiskCacheStrategy.ALL)
                               .apply(new RequestOptions())
                               .into(activity.binding.poster);

                    String title = state.getTitle();
                    String id = state.getId();
                    activity.binding.title.setText(title);
                    // The share listener captures the current title and id; a later emission
                    // installs a new listener with the new values.
                    activity.binding.shareButton.setOnClickListener(new DialogClickListener(7, activity, title, id));

                    String overview = state.getOverview();
                    activity.binding.overview.setText(overview);

                    // Each genre overwrites both the text and the genre field, so only the last
                    // one remains: genres [Drama, News] leave "News". An empty list leaves both
                    // unchanged.
                    for (Genre item : state.getGenres()) {
                        activity.binding.genreText.setText(item.getName());
                        activity.genre = item.getName();
                    }

                    if(! activity.finishOnExit) {
                        activity.finishAffinity();
                    }
                    activity.binding.backButton.setOnClickListener(new ActivityClickListener(activity, 6));

                    // The id must be a decimal integer string, because Integer.parseInt throws
                    // NumberFormatException otherwise, before any request starts.
                    int streamId = Integer.parseInt(state.getId());
                    StreamingDetailViewModel viewModel = activity.viewModel;
                    String token = viewModel.session.get().token;
                    // The details request carries the session token, runs on the RxJava io
                    // scheduler and delivers on the Android main thread. Its subscriber is added
                    // to the view model's disposables.
                    Observable<HomeResponse> request = viewModel.repository.api.fetch(streamId, token);
                    Scheduler io = Schedulers.io();
                    Observable scheduled = request.subscribeOn(io).observeOn(AndroidSchedulers.mainThread());
                    androidx.lifecycle.MutableLiveData<HomeResponse> liveData = viewModel.liveData;
                    ValueConsumer consumer = new ValueConsumer(liveData, 7);
                    com.applovin.exoplayer2.a.e0_2 onError = new com.applovin.exoplayer2.a.e0_2(viewModel, 10);
                    LambdaObserver subscriber = new LambdaObserver<>(consumer, onError, Functions.EMPTY_ACTION, Functions.emptyConsumer());
                    scheduled.subscribe(subscriber);
                    viewModel.disposables.add(subscriber);

                    // Observes the view model's liveData with the activity as lifecycle owner,
                    // adding a new observer each time this branch runs.
                    activity.viewModel.liveData.observe(activity, new ObserverDispatcher(activity, 6));

                    String views = state.getViews();
                    // The views string is parsed as an integer, formatted by ViewUtils.formatCount
                    // and appended to the localized label; a non-numeric count throws here.
                    activity.binding.views.setText(activity.getString(R.string.views)
                            + ViewUtils.formatCount(Integer.valueOf(Integer.parseInt(views))));

                    if(! activity.finishOnExit) {
                        activity.finishAffinity();
                    }

                    if(androidx.appcompat.app.z_2.c(activity.themeMode) != 1) {
                        ViewUtils.setupAds(activity.appConfig, activity, activity.adHelper);
                        ViewUtils.setupBanner(activity.appConfig, activity, null, null, null, activity.binding);
                    }
                    else {
                        // This branch sets up no ads; it changes the visibility of the info, cast
                        // and reward rows instead.
                        activity.binding.infoRow.setVisibility(8);
                        activity.binding.castRow.setVisibility(8);
                        activity.binding.rewardRow.setVisibility(8);
                    }

                    // Only a premium flag of exactly 1 takes the first visibility value for the
                    // badge.
                    if(state.getPremiumFlag() == 1) {
                        activity.binding.premiumBadge.setVisibility(0);
                    }
                    else {
                        activity.binding.premiumBadge.setVisibility(8);
                    }
                    activity.binding.downloadButton.setOnClickListener(new ActionClickListener(8, activity, state));
                    activity.binding.trailerButton.setOnClickListener(new ItemClickListener(10, activity, state));

                    // A remote favourite lookup runs only when the config's ads-enabled value is 1
                    // and a signed-in user exists. Its result goes to loginState, which is
                    // observed with dispatcher kind 11. Otherwise the icon follows the local alert
                    // store, looked up by the numeric id.
                    if(activity.appConfig.get().getAdsEnabled() == 1 && activity.sessionProvider.get().getUser() != null) {
                        LoginViewModel loginViewModel = activity.loginViewModel;
                        String favoriteId = state.getId();
                        Observable favoriteRequest = loginViewModel.repo.api.getFavorite(favoriteId).subscribeOn(io).observeOn(AndroidSchedulers.mainThread());
                        androidx.lifecycle.MutableLiveData<ActionResult> loginState = loginViewModel.loginState;
                        ValueConsumer stateConsumer = new ValueConsumer(loginState, 1);
                        com.applovin.exoplayer2.a.e0_2 loginError = new com.applovin.exoplayer2.a.e0_2(loginViewModel, 7);
                        LambdaObserver loginSubscriber = new LambdaObserver<>(stateConsumer, loginError, Functions.EMPTY_ACTION, Functions.emptyConsumer());
                        favoriteRequest.subscribe(loginSubscriber);
                        loginViewModel.disposables.add(loginSubscriber);

                        activity.loginViewModel.loginState.observe(activity, new app.ui.listeners.ObserverDispatcher(activity, 11));
                    }
                    else {
                        DataManager dataManager = activity.dataManager;
                        int itemId = Integer.parseInt(state.getId());
                        if(dataManager.alertStore.isFavorite(itemId)) {
                            activity.binding.favoriteIcon.setImageResource(R.drawable.ic_in_favorite);
                        }
                        else {
                            activity.binding.favoriteIcon.setImageResource(R.drawable.add_from_queue);
                        }
                    }

                    activity.binding.playButton.setOnClickListener(new ClickHandler2(18, activity, state));
                    // The loader and content visibility change only after all the fields and
                    // listeners above are set.
                    activity.binding.loader.setVisibility(8);
                    activity.binding.contentLayout.setVisibility(0);
                    activity.binding.playButton.setVisibility(0);
                }
                break;
            case 10:
                {
                    final TrailerPreviewActivity activity = (TrailerPreviewActivity) targetValue;
                    final MediaItem2 state = ((MediaItem2) state2);
                    String backdrop = state.getBackdrop();
                    String value2 = state.getTitle();

                    // A null trailer source throws NullPointerException here. "All" hands both
                    // trailers to playTrailer without checking them. "Youtube" with a non-empty
                    // YouTube trailer plays that trailer with true.
                    if(activity.settings.get().getTrailerSource().equals("All")) {
                        activity.playTrailer(state.getYoutubeTrailer(), value2, backdrop, state.getTrailer());
                    }
                    else if(activity.settings.get().getTrailerSource().equals("Youtube") && state.getYoutubeTrailer() != null && !state.getYoutubeTrailer().isEmpty()) {
                        activity.playYoutube(state.getYoutubeTrailer(), value2, backdrop, true);
                    }
                    else if(state.getTrailer() != null && !state.getTrailer().isEmpty()) {
                        activity.playYoutube(state.getTrailer(), value2, backdrop, false);
                    }
                    else {
                        DialogHelper.showNoTrailerDialog(activity);
                    }

                    // The poster, title, genres and overview are filled after the trailer choice
                    // whichever branch ran, including after the no-trailer dialog.
                    activity.setPoster(state.getPosterUrl());

                    activity.binding.title.setText(state.getTitle());
                    activity.setGenres(state.getGenres());

                    String overview = state.getOverview();
                    activity.binding.overview.setText(overview);

                    ViewUtils.loadImage(activity, activity.binding.poster, null);
                    ViewUtils.applyStyle(activity, activity.binding.toolbar);
                    activity.bindMedia(state);
                }
                break;
        }
    }

    /**
     * The target comes first and the type second, the reverse of the field order; the parameter
     * named state is the target object, not a LiveData value.
     */
    public UiStateObserver(Object state, int kindId) {
        this.type = kindId;
        this.target = state;
    }
}
