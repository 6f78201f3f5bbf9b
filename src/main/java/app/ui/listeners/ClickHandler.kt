/*
 * Sends a view click to one of sixteen actions chosen by caseId. Each action casts target and
 * payload to the types it expects, so a mismatched pair fails with ClassCastException only when
 * the click happens. The actions open detail screens for a media item and show dialogs for
 * comments, genre listings and history removal. Others toggle watchlist membership online or in
 * the local database, switch the playing stream, clear the saved list, and pick or edit a user
 * profile. Several cases hand follow-up work to other listener and observer classes, each built
 * with its own kind number.
 */
package app.ui.listeners

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ads3.AppConstants
import app.ads3.DialogHelper
import app.ads3.SpacingItemDecoration
import app.ads3.ViewUtils
import genres.Genre
import app.comments.CommentAdapter
import credits.Caster
import models.AnimeItem
import media.MediaItem2
import media.Show
import dialogs.DialogUtils
import resolver.LinkDialogBuilder
import androidx.lifecycle.LifecycleOwner
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import app.favourites.AnimeListAdapter
import app.favourites.ShowListAdapter
import app.home.TaggedChangeObserver
import app.paging.PagedByKeySourceFactory
import picker.ImagePickerBuilder
import pickersource.ImageSource
import app.ads.DownloadController
import app.genres.MovieAdapter
import app.ads.RecentAdapter
import app.ads.TypedMediaAdapter
import app.ads.WatchlistRemoveObserver
import timber.log.Timber
import playback.PlaybackRequest
import profiles.Profile
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import app.ads2.QualityChoiceListener
import app.ads2.ServerListAdapter2
import app.episode.Episode2
import com.telsavo.R
import com.telsavo.ui.animes.AnimeDetailsActivity
import com.telsavo.ui.base.BaseActivity
import com.telsavo.ui.casts.CastDetailsActivity
import com.telsavo.ui.moviedetails.MovieDetailsActivity
import com.telsavo.ui.player.activities.EasyPlexMainPlayer
import com.telsavo.ui.player.activities.EmbedActivity
import com.telsavo.ui.seriedetails.SerieDetailsActivity
import com.telsavo.ui.settings.SettingsActivity
import com.telsavo.ui.users.ProfilesAdapter
import com.telsavo.ui.users.UserProfiles
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.snackbar.Snackbar
import player.PlayerController

/**
 * Click listener shared by several screens; [caseId] selects the action and
 * [target] / [payload] carry the objects that action works on.
 */
class ClickHandler(
    @JvmField val caseId: Int,
    @JvmField val target: Any?,
    @JvmField val payload: Any?
) : View.OnClickListener {

    /**
     * Only caseId values 0 to 15 do anything; any other value falls through the when, and the
     * click is ignored.
     */
    override fun onClick(view: View) {
        when (caseId) {
            0 -> {
                val activity = target as AnimeDetailsActivity
                val media = payload as MediaItem2
                // Comments need a signed-in user. A non-null access token opens the comments
                // dialog; otherwise a snackbar offering login is shown instead.
                if (activity.authManager.getUserInfo().getAccessToken() != null) {
                    val id = media.getId()
                    activity.commentsAdapter = CommentAdapter()
                    // The post callback (LiveDataObserver kind 0) refills the list under this name.
                    activity.adapter = activity.commentsAdapter
                    val dialog = Dialog(activity)
                    // Feature 1 is Window.FEATURE_NO_TITLE, and it has to be requested before
                    // setContentView, which is why it comes first.
                    dialog.requestWindowFeature(1)
                    dialog.setContentView(R.layout.dialog_comments)
                    dialog.setCancelable(false)
                    val params = DialogUtils.createLayoutParams(0, dialog.window)
                    android.support.v4.media.b_2.i(dialog, params)
                    // -1 is MATCH_PARENT for both sizes and 80 is Gravity.BOTTOM, so the dialog
                    // fills the window from the bottom edge.
                    params.width = -1
                    params.height = -1
                    params.gravity = 80
                    // The !! makes a missing list view throw at once, while the other views below
                    // are looked up as nullable and passed on as they are.
                    val commentsView = dialog.findViewById<RecyclerView>(R.id.rv_comments)!!
                    commentsView.setHasFixedSize(true)
                    commentsView.isNestedScrollingEnabled = false
                    // Orientation 1 is VERTICAL, not reversed.
                    commentsView.layoutManager = LinearLayoutManager(activity, 1, false)
                    val spacing = ViewUtils.dpToPx(activity, 0)
                    commentsView.addItemDecoration(SpacingItemDecoration(1, spacing))
                    // Deleting from a comment row goes through CallbackDispatcher kind 4, which is
                    // given the activity and this media id.
                    activity.commentsAdapter.deleteListener = CallbackDispatcher(4, activity, id)
                    val totalView = dialog.findViewById<TextView>(R.id.comment_total)
                    val addButton = dialog.findViewById<FloatingActionButton>(R.id.add_comment_btn)
                    val messageInput = dialog.findViewById<EditText>(R.id.comment_message)
                    val emptyLayout = dialog.findViewById<LinearLayout>(R.id.no_comment_found)
                    // The id is parsed as an int here, so a non-numeric id throws
                    // NumberFormatException before the dialog is shown.
                    activity.viewModel.loadComments(Integer.parseInt(id))
                    // The observer is bound to the activity's lifecycle and receives the dialog's
                    // list, empty-state layout, total label, add button and input field, together
                    // with the id.
                    activity.viewModel.comments.observe(
                        activity,
                        CommentsObserver2(activity, commentsView, emptyLayout, totalView, addButton, messageInput, id)
                    )
                    dialog.show()
                    // The attributes are written back after show(), so the width, height and
                    // gravity set above apply to the shown window.
                    dialog.window!!.attributes = params
                    DialogUtils.bindCloseButton(dialog, 0, dialog.findViewById<View>(R.id.bt_close)!!, params)
                } else {
                    // Duration 0 is Snackbar.LENGTH_LONG. The empty text, transparent background
                    // and zero padding leave only the inflated login layout visible.
                    val snackbar = Snackbar.make(activity.binding.coordinator, "", 0)
                    val loginView = activity.layoutInflater.inflate(R.layout.snackbar_login, null)
                    val snackbarView = snackbar.view
                    snackbarView.setBackgroundColor(0)
                    val layout = snackbarView as Snackbar.SnackbarLayout
                    layout.setPadding(0, 0, 0, 0)
                    // The login view's button is handled by ClickHandler2 kind 1, which gets both
                    // the activity and this snackbar.
                    loginView.findViewById<View>(R.id.tv_undo)!!.setOnClickListener(ClickHandler2(1, activity, snackbar))
                    // Index 0 puts the login view ahead of the snackbar's own children.
                    layout.addView(loginView, 0)
                    snackbar.show()
                }
            }
            1 -> {
                val holder = target as EpisodeAdapter.ItemViewHolder
                val media = payload as MediaItem2?
                val context = holder.itemView.context
                val intent = Intent(context, AnimeDetailsActivity::class.java)
                // Every detail-screen launch in this handler passes the item under the "movie"
                // extra key, whatever the media type.
                intent.putExtra("movie", media)
                context.startActivity(intent)
            }
            2 -> {
                val context: Context = target as CastDetailsActivity
                val cast = payload as Caster
                // With no Twitter id only a toast appears. Otherwise the profile URL goes to
                // whichever app handles ACTION_VIEW for it.
                if (cast.getTwitterId() != null) {
                    val uri = Uri.parse("https://twitter.com/" + cast.getTwitterId())
                    context.startActivity(Intent("android.intent.action.VIEW", uri))
                } else {
                    // Duration 0 is Toast.LENGTH_SHORT.
                    Toast.makeText(context, "No Twitter Found", 0).show()
                }
            }
            3 -> {
                val listener = target as OnItemSelectedListener?
                val item = payload
                // A null listener makes the click do nothing.
                listener?.onItemSelected(item)
            }
            4 -> {
                val adapter = target as TypedMediaAdapter
                val media = payload as MediaItem2
                val type = media.getType()
                val context = adapter.context
                // The type string picks the screen. Any value other than "anime", "movie" or
                // "serie", including null, opens nothing.
                when (type) {
                    "anime" -> {
                        val intent = Intent(context, AnimeDetailsActivity::class.java)
                        intent.putExtra("movie", media)
                        context.startActivity(intent)
                    }
                    "movie" -> {
                        val intent = Intent(context, MovieDetailsActivity::class.java)
                        intent.putExtra("movie", media)
                        context.startActivity(intent)
                    }
                    "serie" -> {
                        val intent = Intent(context, SerieDetailsActivity::class.java)
                        intent.putExtra("movie", media)
                        context.startActivity(intent)
                    }
                }
            }
            5 -> {
                val holder = target as DownloadController.DownloadHandler
                val item = payload as MediaItem2
                val adapter = holder.outer
                val favoriteOnline = adapter.settingsManager.getSettings().getFavoriteOnline()
                val binding = holder.binding
                // The online watchlist is used only when the setting equals 1 and an access token
                // exists. In every other case the local database is used.
                if (favoriteOnline == 1 && adapter.authState.getUserInfo().getAccessToken() != null) {
                    // inWatchlist decides whether this click removes or adds. The icon changes at
                    // once, without waiting for the request, and each observer receives the
                    // holder.
                    if (adapter.inWatchlist) {
                        val repository = adapter.service
                        val id = item.getId().toString()
                        
                            // The request runs on the io scheduler, and its result is delivered on
                            // the main thread.
                            repository.removeFromFavorites(id).subscribeOn(Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(WatchlistRemoveObserver(holder))
                        binding.favoriteIcon.setImageResource(R.drawable.add_from_queue)
                    } else {
                        Timber.d("Added To Watchlist")
                        val repository = adapter.service
                        val id = item.getId().toString()
                        
                            repository.addToFavorites(id).subscribeOn(Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(WatchlistAddObserver(holder))
                        binding.favoriteIcon.setImageResource(R.drawable.ic_in_favorite)
                    }
                } else {
                    // id and itemId get the same value. The AnimeItem is kept on the adapter for
                    // the background actions below.
                    val id = item.getId().toString()
                    val itemId = item.getId().toString()
                    val name = item.getName()
                    val poster = item.getPoster()
                    adapter.animeItem = AnimeItem(id, itemId, poster, name)
                    val mediaRepository = adapter.mediaRepository
                    // The id must parse as an int, or NumberFormatException is thrown before any
                    // change is made.
                    val movieId = Integer.parseInt(item.getId().toString())
                    val isFavorite = mediaRepository.favoritesDao.isFavorite(movieId)
                    val disposables = adapter.compositeDisposable
                    if (isFavorite) {
                        Timber.d("Removed From Watchlist")
                        val removed = adapter.animeItem
                        // The item is first copied into a local, so the deletion acts on this
                        // click's item even if adapter.animeItem is replaced before the action
                        // runs on io.
                        val removeAction = io.reactivex.functions.Action { adapter.dataManager.animeStore.deleteAnime(removed) }
                        // The subscription joins the adapter's CompositeDisposable, and the icon
                        // and toast update without waiting for the deletion to finish.
                        disposables.add(Completable.fromAction(removeAction).subscribeOn(Schedulers.io()).subscribe())
                        binding.favoriteIcon.setImageResource(R.drawable.add_from_queue)
                        Toast.makeText(adapter.context, "Removed From Watchlist", 0).show()
                    } else {
                        Timber.d("Added To Watchlist")
                        val addAction = com.applovin.exoplayer2.h.l0_2(holder, 7)
                        // Adding follows the same pattern: the action runs on io while the icon
                        // and toast update immediately.
                        disposables.add(Completable.fromAction(addAction).subscribeOn(Schedulers.io()).subscribe())
                        binding.favoriteIcon.setImageResource(R.drawable.ic_in_favorite)
                        Toast.makeText(adapter.context, "Added To Watchlist", 0).show()
                    }
                }
            }
            6 -> {
                val holder = target as RecentAdapter.RecentViewHolder
                val media = payload as MediaItem2?
                val adapter = holder.outer
                val context = adapter.context
                // Recent items always open the series details screen, whatever their type.
                val intent = Intent(context, SerieDetailsActivity::class.java)
                intent.putExtra("movie", media)
                adapter.context.startActivity(intent)
            }
            7 -> {
                val holder = target as TypedMediaAdapter.TypedMediaViewHolder
                val media = payload as MediaItem2?
                val adapter = holder.outer
                val context = adapter.context
                // This holder always opens movie details, whatever the item's type.
                val intent = Intent(context, MovieDetailsActivity::class.java)
                intent.putExtra("movie", media)
                adapter.context.startActivity(intent)
            }
            8 -> {
                val holder = target as MovieAdapter.MovieViewHolder
                val genre = payload as Genre
                val adapter = holder.adapter
                val context = adapter.context
                // A new ItemOpener for this context replaces the adapter's listAdapter each time a
                // genre is clicked.
                adapter.listAdapter = app.genres.ItemOpener(context)
                val dialogContext = adapter.context
                val dialog = Dialog(dialogContext)
                val params = DialogUtils.createLayoutParams(
                    0,
                    androidx.activity.result.e_2.f(dialog, 1, R.layout.dialog_movies_by_genres, false)
                )
                android.support.v4.media.b_2.i(dialog, params)
                params.gravity = 80
                params.width = -1
                params.height = -1
                val moviesView = dialog.findViewById<RecyclerView>(R.id.rv_movies_genres)!!
                dialog.findViewById<TextView>(R.id.movietitle)!!.setText(genre.getName())
                // The genre's titles are paged from the API under the genre key (pages of 12)
                // and fill the list through TaggedChangeObserver kind 1.
                val config = PagedList.Config.Builder().setPageSize(12).setEnablePlaceholders(false).build()
                LivePagedListBuilder(
                    PagedByKeySourceFactory("genre_" + genre.getId(), adapter.repository.repository, adapter.repository.preferences),
                    config
                ).build()
                    .observe(adapter.context as LifecycleOwner, TaggedChangeObserver(1, holder, moviesView))
                dialog.show()
                dialog.window!!.attributes = params
                // The close button gets DialogDismissListener kind 5 for this dialog.
                dialog.findViewById<View>(R.id.bt_close)!!.setOnClickListener(DialogDismissListener(dialog, 5))
                dialog.show()
                dialog.window!!.attributes = params
            }
            9 -> {
                val activity = target as MovieDetailsActivity
                val media = payload as MediaItem2
                // A null trailer URL only shows the trailer-not-found toast.
                if (media.getTrailerUrl() == null) {
                    ViewUtils.showToast(activity.applicationContext, activity.getString(R.string.trailer_not_found))
                } else {
                    val trailerUrl = media.getTrailerUrl()
                    val title = media.getTitle()
                    val backdrop = media.getBackdrop()
                    val poster = media.getPosterPath()
                    // When the wifi_check preference is on (it defaults to false) and the device
                    // is on mobile data, the Wi-Fi dialog is shown instead of the trailer.
                    if (activity.sharedPreferences.getBoolean("wifi_check", false) && NetworkUtils.isOnMobileData(activity)) {
                        DialogHelper.showWifiDialog(activity)
                    } else {
                        ViewUtils.playTrailer(activity, trailerUrl, title, backdrop, activity.settingsManager, poster)
                    }
                }
            }
            10 -> {
                val holder = target as AnimeListAdapter.AnimeViewHolder
                val history = payload as AnimeItem
                val adapter = holder.adapter
                val context = adapter.context
                val dialog = Dialog(context)
                val params = DialogUtils.createLayoutParams(
                    0,
                    androidx.activity.result.e_2.f(dialog, 1, R.layout.dialog_remove_movie_from_history, false)
                )
                android.support.v4.media.b_2.i(dialog, params)
                params.gravity = 80
                params.width = -1
                params.height = -1
                val titleView = dialog.findViewById<TextView>(R.id.movietitle)!!
                val messageView = dialog.findViewById<TextView>(R.id.text_overview_label)!!
                titleView.setText(history.getTitle())
                // The text is the prompt, one space, the title and then the suffix, joined with no
                // further space. For a title "Dune" it reads prompt + " Dune" + suffix.
                messageView.setText(
                    adapter.context.getString(R.string.are_you_sure_to_delete_from_your_watching_history) + " " +
                        history.getTitle() + adapter.context.getString(R.string.from_your_history)
                )
                // Confirming goes to DialogClickListener kind 3 with the holder, entry and dialog.
                // Cancel only dismisses, through kind 8.
                dialog.findViewById<View>(R.id.view_delete_from_history)!!
                    .setOnClickListener(DialogClickListener(3, holder, history, dialog))
                dialog.findViewById<View>(R.id.text_view_cancel)!!.setOnClickListener(DialogDismissListener(dialog, 8))
                dialog.show()
                dialog.window!!.attributes = params
                // Case 11 for this close button and 12 for the series one choose different actions
                // inside DialogUtils.bindCloseButton.
                DialogUtils.bindCloseButton(dialog, 11, dialog.findViewById<View>(R.id.bt_close)!!, params)
            }
            11 -> {
                // This is the same removal dialog as case 10, but for a series entry. It uses the
                // entry's name, DialogClickListener kind 4 and dismiss kind 10.
                val holder = target as ShowListAdapter.ShowViewHolder
                val history = payload as Show
                val adapter = holder.adapter
                val context = adapter.context
                val dialog = Dialog(context)
                val params = DialogUtils.createLayoutParams(
                    0,
                    androidx.activity.result.e_2.f(dialog, 1, R.layout.dialog_remove_movie_from_history, false)
                )
                android.support.v4.media.b_2.i(dialog, params)
                params.gravity = 80
                params.width = -1
                params.height = -1
                val titleView = dialog.findViewById<TextView>(R.id.movietitle)!!
                val messageView = dialog.findViewById<TextView>(R.id.text_overview_label)!!
                titleView.setText(history.getName())
                messageView.setText(
                    adapter.context.getString(R.string.are_you_sure_to_delete_from_your_watching_history) + " " +
                        history.getName() + adapter.context.getString(R.string.from_your_history)
                )
                dialog.findViewById<View>(R.id.view_delete_from_history)!!
                    .setOnClickListener(DialogClickListener(4, holder, history, dialog))
                dialog.findViewById<View>(R.id.text_view_cancel)!!.setOnClickListener(DialogDismissListener(dialog, 10))
                dialog.show()
                dialog.window!!.attributes = params
                DialogUtils.bindCloseButton(dialog, 12, dialog.findViewById<View>(R.id.bt_close)!!, params)
            }
            12 -> {
                val context = target as Context
                val dialog = payload as Dialog
                // Settings is started before the dialog is dismissed, using the context the
                // handler was given.
                context.startActivity(Intent(context, SettingsActivity::class.java))
                dialog.dismiss()
            }
            13 -> {
                val holder = target as ServerListAdapter2.ServerViewHolder
                val stream = payload as Episode2
                val embed = stream.getEmbed()
                val adapter = holder.outer
                // There are three paths. When embed is 1, the link opens in EmbedActivity. When
                // supported hosts is 1, the link is first resolved through LinkDialogBuilder.
                // Anything else replays the link directly in the running player. Embed is checked
                // first, so it wins when both flags are 1.
                if (embed == 1) {
                    val link = stream.getLink()
                    val context = adapter.context
                    val intent = Intent(context, EmbedActivity::class.java)
                    intent.putExtra("link", link)
                    adapter.context.startActivity(intent)
                } else if (stream.getSupportedHosts() == 1) {
                    val extractor = LinkDialogBuilder(adapter.context)
                    // The user agent is copied into the builder's static field only when it is
                    // non-null and ComponentHelper does not report it as empty. Otherwise the
                    // field keeps whatever value it already held.
                    if (adapter.settings.getSettings().getUserAgent() != null &&
                        !ComponentHelper.isUserAgentEmpty(adapter.settings)
                    ) {
                        LinkDialogBuilder.userAgent = adapter.settings.getSettings().getUserAgent()
                    }
                    LinkDialogBuilder.apiKey = AppConstants.EXTRACTOR_KEY
                    // The listener is set before extract runs, so the result reaches
                    // QualityChoiceListener together with this holder and stream.
                    extractor.listener = QualityChoiceListener(holder, stream)
                    extractor.extract(stream.getLink())
                } else {
                    // This branch requires the adapter's context to be the player activity; any
                    // other context throws ClassCastException.
                    val player = adapter.context as EasyPlexMainPlayer
                    // The request that is playing is copied with only the link and the server
                    // replaced, so the episode context stays the same while the link and server
                    // change.
                    val current = player.playbackController.currentRequest
                    val mediaModel = PlaybackRequest.create(
                        current.contentId, current.overview, current.subtitleLabel, current.playerSource, current.title,
                        stream.getLink(), current.mediaId, current.subtitleUri, current.seasonId, current.embedUrl,
                        current.episodeId, current.seriesTitle, current.episodeName, current.seasonNumber, current.episodeIndex,
                        current.currentEpisodeId, current.premium, current.level, current.streamId, current.nextTitle,
                        current.playCount, current.introEnd, current.mediaType, stream.getServer(), current.rating,
                        current.header, current.userAgent, current.retryCount
                    )
                    // The new request is stored on the adapter and then started, and the player's
                    // controls are set up again for it.
                    adapter.playbackData = mediaModel
                    player.startPlayback(mediaModel)
                    (player.getPlayerController() as PlayerController).initControls()
                }
            }
            14 -> {
                val activity = target as SettingsActivity
                val dialog = payload as Dialog
                // The list is cleared first. The toast and the dismissal then follow without
                // waiting on any result from clearFavorites.
                activity.repository.clearFavorites()
                Toast.makeText(activity, "My List has been cleared !", 0).show()
                dialog.dismiss()
            }
            15 -> {
                val holder = target as ProfilesAdapter.ViewHolder
                val profile = payload as Profile
                val adapter = holder.`this$0`
                // Comparing true == value treats a null edit-mode value as false, so the profile
                // is selected rather than edited.
                if (true == adapter.viewModel.editMode.value) {
                    val activity = adapter.context as UserProfiles
                    // In edit mode the click opens the gallery picker for PNG or JPEG images,
                    // cropped with ratio values 1 by 1 and limited to 1080 by 1920. The profile
                    // that was clicked is not passed to the picker.
                    val builder = ImagePickerBuilder(activity)
                    builder.crop = true
                    builder.source = ImageSource.GALLERY
                    builder.mimeTypes = arrayOf("image/png", "image/jpg", "image/jpeg")
                    builder.maxWidth = 1080
                    builder.maxHeight = 1920
                    builder.cropX = 1.0f
                    builder.cropY = 1.0f
                    builder.crop = true
                    builder.start()
                } else {
                    val profileManager = adapter.profileManager
                    val profileId = profile.getId()
                    val editor = profileManager.editor
                    // The profile id, name and avatar are saved under profile_id, profile_name and
                    // profile_avatar before BaseActivity is started.
                    editor.putInt("profile_id", profileId).commit()
                    editor.putString("profile_name", profile.getName()).commit()
                    editor.putString("profile_avatar", profile.getAvatar()).commit()
                    editor.apply()
                    val context = adapter.context
                    // The profile screen finishes right after starting BaseActivity, so it leaves
                    // the back stack.
                    context.startActivity(Intent(adapter.context, BaseActivity::class.java))
                    (adapter.context as UserProfiles).finish()
                }
            }
        }
    }

    /** Receiver of kind 3: the item that was picked is handed to it as is. */
    fun interface OnItemSelectedListener {
        /**
         * The item is the handler's payload, passed on unchanged and possibly null.
         */
        fun onItemSelected(item: Any?)
    }
}
