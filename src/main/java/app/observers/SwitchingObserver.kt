/*
 * Routes each LiveData value to one screen: kind picks a branch, which casts target and value to
 * that branch's types, so a mismatched pair throws ClassCastException and a kind outside 1 to 8
 * leaves the value ignored. Kind 1 fills an anime details activity from a media item and starts Rx
 * requests for related titles, cast credits and the online favorite state. Each of those requests
 * posts into view-model live data that the activity then observes. Kinds 2 to 8 refresh a download
 * dialog's user-agent spinner, a paged list, two genre spinners, a password reset result, a
 * favourites list and search results.
 */
package app.observers

import android.view.View
import androidx.appcompat.app.z_2
import androidx.lifecycle.Observer
import androidx.lifecycle.o_2
import androidx.recyclerview.widget.LinearLayoutManager
import app.ads3.SpacingItemDecoration
import app.ads3.ViewUtils
import ua.ProfileUpdateState
import app.callbacks.LiveDataSetter
import ia.GenreResponse
import da.ProductResponse
import app.favourites.FavouriteMoviesFragment
import app.genres.GenreItemSelectedListener
import app.genres.GenreSpinnerListener
import app.genres.GenresFragment
import app.genres.GenresFragment2
import com.bumptech.glide.Glide
import app.listeners.DownloadDialogFragment
import models.AnimeItem
import media.MediaItem2
import app.model.HomeResponse
import app.search.SearchFragment
import app.ui.list.CastListAdapter
import app.ui.listeners.ActionClickListener
import app.ui.listeners.ActionClickListener2
import app.ui.listeners.ActionClickListener4
import app.ui.listeners.AnimeItemSelectedListener
import app.ui.listeners.ClickActionListener
import app.ui.listeners.ClickDispatcher
import app.ui.listeners.ClickHandler
import app.ui.listeners.ClickHandler2
import app.ui.listeners.CommentCountObserver
import app.ui.listeners.LiveDataObserver2
import app.ui.listeners.NativeAdListener
import app.ui.listeners.NativeAdLoadListener
import app.ui.listeners.SwitchObserver
import app.ui.listeners.ToolbarScrollListener
import app.ui.listeners.UiStateObserver
import app.ui.listeners.ViewModelErrorHandler
import entities.HttpUserAgent
import com.applovin.exoplayer2.h.l0_2
import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import com.appodeal.ads.c6_2
import com.telsavo.R
import com.telsavo.ui.animes.AnimeDetailsActivity
import com.telsavo.ui.login.PasswordForget
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions
import java.lang.Integer
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Arrays
import com.bumptech.glide.load.engine.DiskCacheStrategy
import androidx.paging.PagedList

/**
 * One observer class shared by many screens; [kind] selects how [target] handles each value.
 */
class SwitchingObserver(
    val target: Any,
    val kind: Int
) : Observer<Any> {

    /**
     * Runs on the main thread, as LiveData delivers there; each branch acts at once and keeps no
     * state in this object between calls.
     */
    override fun onChanged(value: Any) {
        when (kind) {
            1 -> {
                val activity = target as AnimeDetailsActivity
                val video = value as MediaItem2
                // activity.animeItem is replaced on every emission with a new AnimeItem built from
                // the item's id, poster path and name.
                activity.animeItem = AnimeItem(video.id, video.id, video.posterPath, video.name)

                // The poster loads as a center-cropped bitmap with the overlay color as
                // placeholder, both source and transformed data cached on disk, and a cross fade
                // when it arrives.
                Glide.with(activity.applicationContext).asBitmap()
                    .load(video.posterPath).centerCrop()
                    .placeholder(R.color.fragment_content_detail_overlay_end).diskCacheStrategy(DiskCacheStrategy.ALL)
                    .transition(BitmapTransitionOptions.withCrossFade()).into(activity.binding.posterImage)

                activity.binding.titleText.setText(video.name)

                // A null or empty season list skips this whole block, leaving the count text,
                // spinner items and spinner listener as they were.
                if (video.seasons != null && !video.seasons.isEmpty()) {
                    // The count is taken before Specials are removed, so four seasons including
                    // Specials shows Seasons: 4 while the spinner gets three entries.
                    activity.binding.seasonsText.text = "Seasons: " + video.seasons.size
                    val itemsSeason = video.seasons
                    // itemsSeason is the same list as video.seasons, so removing through the
                    // iterator edits the media item's own list without a
                    // ConcurrentModificationException; the name match is exact and case-sensitive.
                    val iterator = itemsSeason.iterator()
                    while (iterator.hasNext()) {
                        if ((iterator.next()).name.equals("Specials")) {
                            iterator.remove()
                        }
                    }

                    // The spinner receives the filtered list and starts on its first entry; its
                    // listener gets the whole media item.
                    activity.binding.seasonSpinner.setItem(video.seasons)
                    activity.binding.seasonSpinner.setSelection(0)
                    activity.binding.seasonSpinner.setOnItemSelectedListener(
                        AnimeItemSelectedListener(
                            activity,
                            video
                        )
                    )
                }

                // Only the year of the release date is shown
                val releaseDate = video.releaseDate
                val releaseYearText = activity.binding.releaseYearText
                // The trim drops leading and trailing characters at or below the space character,
                // so a blank string counts as no date and clears the year text.
                if (releaseDate != null && !releaseDate.trim { it <= ' ' }.isEmpty()) {
                    val dateFormat = SimpleDateFormat("yyyy-MM-dd")
                    val yearFormat = SimpleDateFormat("yyyy")
                    try {
                        // A date such as 2019-04-12 is parsed with the first pattern and printed
                        // with the second, giving 2019; a ParseException leaves the previous year
                        // text in place and only logs the stack trace.
                        releaseYearText.text = yearFormat.format(dateFormat.parse(releaseDate))
                    } catch (e: ParseException) {
                        timber.log.Timber.d("%s", Arrays.toString(e.stackTrace))
                    }
                } else {
                    releaseYearText.text = ""
                }

                activity.binding.overviewText.text = video.overview
                val rating = video.voteAverage
                activity.binding.ratingText.text = rating.toString()
                // The bar gets half the score, so a voteAverage of 8.4 shows as 4.2 on the bar
                // while ratingText keeps 8.4.
                activity.binding.ratingBar.rating = rating / 2f

                // Each pass overwrites the text and currentGenre, so with Action then Drama both
                // end as Drama; an empty genre list leaves them unchanged.
                for (genre in video.genres) {
                    activity.binding.genreText.text = genre.name
                    activity.currentGenre = genre.name
                }

                activity.binding.backButton.setOnClickListener(
                    ClickDispatcher(
                        activity,
                        0
                    )
                )
                // views is cut to an Int before formatting, and the result is appended directly
                // after the views string resource.
                activity.binding.viewsText.text = activity.getString(R.string.views) + ViewUtils.formatCount(
                    Integer.valueOf(video.views.toInt())
                )

                // Related titles are fetched on the IO scheduler and posted to the view model's live data
                val animeId = Integer.parseInt(video.id)
                // The id parsed just above with Integer.parseInt is parsed the same way for the
                // comments, local favorite and history lookups, so a non-numeric id throws
                // NumberFormatException and stops the rest of this branch.
                val animeViewModel = activity.animeViewModel
                val apiKey = animeViewModel.settingsManager.settings.apiKey
                val ioScheduler = io.reactivex.schedulers.Schedulers.io()
                val relatedRequest = 
                    animeViewModel.mediaRepository.apiService.getRelatedAnimes(animeId, apiKey)
                        .subscribeOn(ioScheduler)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                // The LambdaObserver sends each result to relatedLiveData through LiveDataSetter
                // and errors to ViewModelErrorHandler, and ignores completion and the subscription
                // callback.
                val relatedObserver = io.reactivex.internal.observers.LambdaObserver(
                    LiveDataSetter(animeViewModel.relatedLiveData, 0),
                    ViewModelErrorHandler(animeViewModel, 11),
                    io.reactivex.internal.functions.Functions.EMPTY_ACTION,
                    io.reactivex.internal.functions.Functions.emptyConsumer()
                )
                relatedRequest.subscribe(relatedObserver)
                // Adding the observer to compositeDisposable lets disposing that composite cancel
                // the request.
                animeViewModel.compositeDisposable.add(relatedObserver)

                // LiveData hands its latest value to an observer added while the owner is active,
                // so registering after the request starts still shows the result.
                activity.animeViewModel.relatedLiveData.observe(activity, o_2(activity, 1))

                // The equals check is exact; with IMDB chosen and no tmdbId, neither branch runs
                // and castAdapter and the cast list keep their earlier state.
                if (activity.settingsManager.settings.castSource.equals("IMDB")) {
                    if (video.tmdbId != null) {
                        // internalCast false marks the cast as coming from the credits request
                        // rather than from the media item.
                        activity.internalCast = false

                        activity.castAdapter = CastListAdapter(activity.settingsManager, activity, false)

                        val castViewModel = activity.animeViewModel
                        val tmdbId = Integer.parseInt(video.tmdbId)
                        val castRepository = castViewModel.castRepository
                        val creditsRequest = 
                            castRepository.apiService.getCredits(
                                tmdbId,
                                castRepository.settingsManager.settings.tmdbApiKey
                            ).subscribeOn(ioScheduler)
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        // Credits reach creditsLiveData the same way related titles do, and this
                        // subscription joins the same compositeDisposable.
                        val creditsObserver = io.reactivex.internal.observers.LambdaObserver(
                            LiveDataSetter(castViewModel.creditsLiveData, 0),
                            l0_2(castViewModel, 11),
                            io.reactivex.internal.functions.Functions.EMPTY_ACTION,
                            io.reactivex.internal.functions.Functions.emptyConsumer()
                        )
                        creditsRequest.subscribe(creditsObserver)
                        castViewModel.compositeDisposable.add(creditsObserver)
                        activity.animeViewModel.creditsLiveData.observe(activity, LiveDataObserver2(activity, 0))
                    }
                } else {

                    // Here the cast comes straight from video.casts into a horizontal list.
                    activity.internalCast = true

                    activity.castAdapter = CastListAdapter(activity.settingsManager, activity, true)

                    activity.castAdapter.setItems(video.casts)
                    activity.binding.castRecycler.adapter = activity.castAdapter
                    activity.binding.castRecycler.setHasFixedSize(true)
                    // Turning nested scrolling off keeps the horizontal list from taking part in
                    // the enclosing scroll view's nested scrolling.
                    activity.binding.castRecycler.isNestedScrollingEnabled = false
                    activity.binding.castRecycler.layoutManager = LinearLayoutManager(
                        activity,
                        LinearLayoutManager.HORIZONTAL,
                        false
                    )

                    activity.binding.castRecycler.addItemDecoration(
                        SpacingItemDecoration(
                            1,
                            ViewUtils.dpToPx(
                                activity,
                                0
                            )
                        )
                    )
                }

                // The badge shows the unhalved score, the same value as ratingText.
                activity.binding.ratingBadgeText.text = video.voteAverage.toString()

                // Play and trailer taps are bound to this media item, replacing any listener set
                // by an earlier emission.
                activity.binding.playButton.setOnClickListener(
                    ActionClickListener(
                        0,
                        activity,
                        video
                    )
                )
                activity.binding.trailerButton.setOnClickListener(
                    ClickHandler(
                        0,
                        activity,
                        video
                    )
                )

                // Only a value of exactly 1 fetches comments, on the computation scheduler with
                // results handled by CommentCountObserver on the main thread; any other value
                // hides the comments layout.
                if (activity.settingsManager.settings.enableComments == 1) {

                    activity.mediaRepository.apiService.getAnimeComments(
                        Integer.parseInt(video.id),
                        activity.settingsManager.settings.apiKey
                    ).subscribeOn(io.reactivex.schedulers.Schedulers.computation())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(
                            CommentCountObserver(
                                activity
                            )
                        )

                } else {

                    activity.binding.commentsLayout.visibility = View.GONE

                }

                // finishAffinity does not return from this method, so the remaining setup still
                // runs on an activity that is finishing.
                if (!activity.appVerified) {

                    activity.finishAffinity()
                }

                // When this check equals 1, all four ad containers are hidden and no ad is loaded;
                // otherwise banner and bound ads load and native ads follow their own flags.
                if (z_2.c(activity.premiumStatus) == 1) {

                    activity.binding.bannerAdContainer.visibility = View.GONE
                    activity.binding.adContainer.visibility = View.GONE
                    activity.binding.maxNativeAdContainer.visibility = View.GONE
                    activity.binding.nativeAdContainer.visibility = View.GONE

                } else {

                    ViewUtils.loadAds(
                        activity.settingsManager,
                        activity,
                        activity.bannerView
                    )

                    ViewUtils.bindAds(
                        activity.settingsManager,
                        activity,
                        null,
                        null,
                        activity.binding,
                        null
                    )

                    // The AppLovin loader is created only when its flag is 1 and a unit id is set,
                    // and it is stored on the activity before its listener is attached and loadAd
                    // runs.
                    if (activity.settingsManager.settings.applovinNative == 1 && activity.settingsManager.settings.applovinNativeUnitId != null) {

                        activity.maxNativeAdLoader = MaxNativeAdLoader(
                            activity.settingsManager.settings.applovinNativeUnitId,
                            activity
                        )

                        activity.maxNativeAdLoader.setNativeAdListener(
                            NativeAdListener(
                                activity
                            )
                        )
                        activity.maxNativeAdLoader.loadAd()

                    }

                    // The AdMob native request uses default video options and the adUnitIdNative
                    // unit; this flag is checked apart from the AppLovin one, so both native
                    // loaders can run together.
                    if (activity.settingsManager.settings.admobNative == 1) {
                        val videoOptions =
                            VideoOptions.Builder().build()
                        val nativeAdOptions = NativeAdOptions.Builder()
                            .setVideoOptions(videoOptions)
                            .build()

                        val builder = AdLoader.Builder(
                            activity,
                            activity.settingsManager.settings.adUnitIdNative
                        )
                        builder.forNativeAd(
                            l0_2(
                                activity,
                                1
                            )
                        )
                            .withNativeAdOptions(nativeAdOptions)
                            .withAdListener(NativeAdLoadListener())
                            .build()
                            .loadAd(AdRequest.Builder().build())
                    }

                }

                activity.binding.reportButton.setOnClickListener(
                    ActionClickListener2(
                        0,
                        activity,
                        video
                    )
                )

                // Favorite state comes from the server only when online favorites are on and the
                // user has an access token; otherwise the local favorites table sets the icon
                // straight away.
                if (activity.settingsManager.settings
                        .favoriteOnline == 1 && activity.authManager.auth.accessToken != null
                ) {
                    val loginViewModel = activity.loginViewModel
                    val favoriteRequest = 
                        loginViewModel.authRepository.apiService.checkAnimeFavorite(video.id)
                            .subscribeOn(ioScheduler)
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    // The check result is written to loginState through LiveDataSetter kind 2, and
                    // UiStateObserver reacts to it on the activity.
                    val favoriteObserver = io.reactivex.internal.observers.LambdaObserver(
                        LiveDataSetter(loginViewModel.loginState, 2),
                        ViewModelErrorHandler(loginViewModel, 0),
                        io.reactivex.internal.functions.Functions.EMPTY_ACTION,
                        io.reactivex.internal.functions.Functions.emptyConsumer()
                    )
                    favoriteRequest.subscribe(favoriteObserver)
                    loginViewModel.disposables.add(favoriteObserver)
                    activity.loginViewModel.loginState.observe(activity, UiStateObserver(activity, 0))
                } else {
                    if (activity.mediaRepository.favoritesDao.isFavorite(Integer.parseInt(video.id))) {
                        activity.binding.favoriteIcon.setImageResource(R.drawable.ic_in_favorite)
                    } else {
                        activity.binding.favoriteIcon.setImageResource(R.drawable.add_from_queue)
                    }
                }

                // History for this id under the anime type is read as live data and passed, with
                // the media item, to SwitchObserver for the activity's lifecycle.
                val animeResponseLiveData =
                    activity.mediaRepository.historyDao.getHistory(Integer.parseInt(video.id), "anime")
                activity.let {

                    animeResponseLiveData.observe(activity, SwitchObserver(0, activity, video))

                }

                // ToolbarScrollListener is added to the scroll view's tree observer, so it is
                // called on every scroll change.
                activity.binding.scrollView.viewTreeObserver.addOnScrollChangedListener(
                    ToolbarScrollListener(
                        activity,
                        video,
                        0
                    )
                )
                ViewUtils.setupToolbar(
                    activity,
                    activity.binding.toolbar,
                    activity.binding.appBar
                )

                // Download, comments and favorite buttons each get a listener bound to this media
                // item, so taps act on the values from this emission.
                activity.binding.downloadButton.setOnClickListener(
                    ClickHandler2(
                        0,
                        activity,
                        video
                    )
                )

                activity.binding.commentsButton.setOnClickListener(
                    ActionClickListener4(
                        0,
                        activity,
                        video
                    )
                )
                activity.binding.favoriteButton.setOnClickListener(
                    ClickActionListener(
                        0,
                        activity,
                        video
                    )
                )

            }

            2 -> {
                // Chooses the spinner entry matching the dialog's current user agent, appending it
                // as a custom entry when the list lacks it.
                val fragment = target as DownloadDialogFragment
                val list = value as MutableList<HttpUserAgent>
                val current = fragment.viewModel.params.userAgent
                var idx = -1
                if (current != null) {
                    // The first entry whose agent equals the current value wins.
                    for (index in list.indices) {
                        if (current == list[index].agent) {
                            idx = index
                            break
                        }
                    }
                }
                // A user agent missing from the list is appended as a custom entry
                if (idx < 0 && current != null) {
                    // For list [A, B] and current X the list becomes [A, B, X] with X marked
                    // custom and idx 2; the append changes the list object the LiveData emitted.
                    val userAgent = HttpUserAgent(current)
                    userAgent.custom = true
                    list.add(userAgent)
                    idx = list.size - 1
                }
                // Clearing and refilling keeps the same userAgents instance while replacing its
                // contents.
                fragment.userAgents.clear()
                fragment.userAgents.addAll(list)
                // With no current agent, idx stays -1 and that is the value passed to
                // setSelection.
                fragment.binding.userAgentSpinner.setSelection(idx)
            }

            3 -> {
                // Hands each emitted PagedList unchanged to the host's submitPage.
                val page = target as PagedListHost
                val item = value as PagedList<*>
                page.submitPage(item)
            }

            4 -> {
                // The filter button listener is set on every emission, even when the genre list is
                // empty; a non-empty list hides the empty view, fills the spinner, selects its
                // first genre with animation and attaches the listener.
                val fragment = target as GenresFragment
                val genreResponse = value as GenreResponse
                fragment.binding.filterButton.setOnClickListener(c6_2(fragment, 6))
                if (genreResponse.genres.isNotEmpty()) {
                    fragment.binding.emptyView.visibility = View.GONE
                    fragment.binding.genreSpinner.setItem(genreResponse.genres)
                    fragment.binding.genreSpinner.setSelection(0, true)
                    fragment.binding.genreSpinner.setOnItemSelectedListener(
                        GenreSpinnerListener(fragment)
                    )
                } else {
                    fragment.binding.emptyView.visibility = View.VISIBLE
                }
            }

            5 -> {
                // Unlike kind 4, this sets no filter listener and selects no entry; it only hides
                // or shows the empty view and fills the spinner.
                val fragment = target as GenresFragment2
                val genreResponse = value as GenreResponse
                if (genreResponse.genres.isNotEmpty()) {
                    fragment.binding.emptyView.visibility = View.GONE
                    fragment.binding.genreSpinner.setItem(genreResponse.genres)
                    fragment.binding.genreSpinner.setOnItemSelectedListener(
                        GenreItemSelectedListener(fragment)
                    )
                } else {
                    fragment.binding.emptyView.visibility = View.VISIBLE
                }
            }

            6 -> {
                // Passes the whole ProfileUpdateState, with the target screen, to the static
                // handler on PasswordForget.
                PasswordForget.onPasswordReset(target as PasswordForget, value as ProfileUpdateState)
            }

            7 -> {
                // requireActivity throws IllegalStateException if the fragment is detached, so
                // this branch expects an attached fragment.
                val fragment = target as FavouriteMoviesFragment
                val productResponse = value as ProductResponse
                val adapter = fragment.adapter
                val mediaList = productResponse.mediaList
                val hostActivity = fragment.requireActivity()
                // The adapter's items, context and listener are replaced before a full
                // notifyDataSetChanged, then the adapter is set on the recycler and the empty view
                // wired up.
                adapter.items = mediaList
                adapter.context = hostActivity
                adapter.listener = fragment
                adapter.notifyDataSetChanged()
                fragment.binding.recyclerView.adapter = fragment.adapter
                val binding = fragment.binding
                binding.recyclerView.setEmptyView(binding.emptyView)
            }

            8 -> {
                // Only the suggested list of the HomeResponse reaches the results adapter,
                // alongside the host activity and the fragment's stores and cast settings.
                val fragment = target as SearchFragment
                val list = value as HomeResponse
                fragment.resultsAdapter.setItems(
                    fragment.requireActivity(),
                    fragment.adsStore,
                    fragment.castSession,
                    fragment.sessionStore,
                    fragment.castSettings,
                    fragment.settingsRepo,
                    list.suggested
                )
            }
        }

    }


    /** Receiver of kind 3: a screen that hands each page of its paged list to its list adapter. */
    fun interface PagedListHost {
        /**
         * Invoked once per PagedList that a kind-3 observer receives, on the main thread.
         */
        fun submitPage(list: PagedList<*>)
    }
}
