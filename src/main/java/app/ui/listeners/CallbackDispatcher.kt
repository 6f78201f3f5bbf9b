/*
 * Routes callbacks from several unrelated listener interfaces through one class, so a single
 * object type can serve as a preference click, menu click, download, comment-delete, reward, Rx
 * action or Volley response handler. Each method casts target and payload to the concrete types it
 * expects, so an instance only works for the callback whose types match what it was built with;
 * any other pairing fails with a ClassCastException when the callback fires. The kind value
 * changes meaning by method: it picks a branch in onPreferenceClick (5) and onUserEarnedReward
 * (7), indexes the subtitle list in onDownloadComplete, and carries the episode position in
 * onMenuItemClick. All three fields are read-only, so nothing is shared or changed between calls
 * except through the objects they point to.
 */
package app.ui.listeners

import media.MediaItem2
import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.media.RingtoneManager
import android.net.Uri
import android.os.Environment
import android.os.Parcelable
import android.provider.Settings
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatRatingBar
import androidx.preference.Preference
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.activity.result.ActivityResultLauncher
import com.telsavo.R
import com.telsavo.ui.animes.AnimeDetailsActivity
import com.telsavo.ui.streaming.StreamingetailsActivity
import com.google.android.exoplayer2.util.Log
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.gson.Gson
import com.google.gson.JsonObject
import app.ads.DownloadQueue
import app.ads.ResumeWorker
import app.comments.CommentAdapter
import series.Episode
import app.episodes.Episode3
import app.sources.DialogButtonListener
import app.sources.QualityPickerListener
import app.sources.StreamPickerState
import app.prefs.PreferenceStore
import app.prefs.RingtoneSettings
import app.web.StringTriple
import app.player.callbacks.SrtSelectionCallback
import com.bumptech.glide.Glide
import app.subtitles.SubtitleFile
import download.FileDownloader
import app.ads3.SpacingItemDecoration
import app.ads3.ViewUtils
import bc.MoveAfterDownloadHost
import java.io.File
import java.util.Collections

/**
 * Shared callback implementation; [kind] selects the behaviour where one interface
 * method serves several callers, [target] and [payload] carry the captured values.
 */
class CallbackDispatcher(
    val kind: Int,
    val target: Any?,
    val payload: Any?,
) : androidx.appcompat.widget.PopupMenu.OnMenuItemClickListener, FileDownloader.Listener,
    CommentAdapter.OnDeleteListener, Preference.OnPreferenceClickListener, OnUserEarnedRewardListener, io.reactivex.functions.Action,
    com.android.volley.Response.Listener<String> {

    /**
     * Kind 5 opens the system ringtone picker through the host's launcher; any other kind treats
     * target as a MoveAfterDownloadHost and payload as a Uri and opens its folder launcher. Both
     * branches return true, so the click counts as handled.
     */
    override fun onPreferenceClick(preference: Preference): Boolean {
        val mode = this.kind
        val arg = this.payload
        val owner = this.target
        when (mode) {
            5 -> {
                val host = owner as RingtonePickerHost
                val settings = arg as RingtoneSettings
                // The picker lists notification sounds, offers both Default and Silent rows, and
                // uses the system default notification URI as its Default row; the chosen result
                // comes back through the host's registered launcher, not here.
                host.ringtoneLauncher.launch(
                    Intent(RingtoneManager.ACTION_RINGTONE_PICKER).apply {
                        putExtra(RingtoneManager.EXTRA_RINGTONE_TYPE, RingtoneManager.TYPE_NOTIFICATION)
                        putExtra(RingtoneManager.EXTRA_RINGTONE_SHOW_DEFAULT, true)
                        putExtra(RingtoneManager.EXTRA_RINGTONE_SHOW_SILENT, true)
                        putExtra(
                            RingtoneManager.EXTRA_RINGTONE_DEFAULT_URI,
                            Settings.System.DEFAULT_NOTIFICATION_URI,
                        )
                        // The RingtoneSettings payload must also be a PreferenceStore, or this
                        // cast throws. A null stored sound preselects the default notification
                        // URI, an empty one passes a null existing URI, and any other text is
                        // parsed as the preselected URI.
                        val sound = (settings as PreferenceStore).getNotifySound()
                        if (sound != null) {
                            // An empty value stands for the "silent" choice
                            if (sound.isEmpty()) {
                                putExtra(RingtoneManager.EXTRA_RINGTONE_EXISTING_URI, null as Parcelable?)
                            } else {
                                putExtra(RingtoneManager.EXTRA_RINGTONE_EXISTING_URI, Uri.parse(sound))
                            }
                        } else {
                            putExtra(
                                RingtoneManager.EXTRA_RINGTONE_EXISTING_URI,
                                Settings.System.DEFAULT_NOTIFICATION_URI,
                            )
                        }
                    },
                )
                return true
            }
            else -> {
                val host = owner as MoveAfterDownloadHost
                val uri = arg as Uri
                // The preference key is stored before launching, so it is already set whenever the
                // folder result is delivered to the host.
                host.pendingPrefKey = host.getString(R.string.pref_key_move_after_download_in)
                host.folderLauncher.launch(uri)
                return true
            }
        }
    }

    /**
     * Parses payload as the anime id, so a non-numeric string throws NumberFormatException, then
     * reloads comments and registers an observer bound to the activity's lifecycle; each call
     * registers one more observer.
     */
    override fun onDelete() {
        val activity = this.target as AnimeDetailsActivity
        val animeId = this.payload as String
        activity.viewModel.loadComments(animeId.toInt())
        activity.viewModel.comments.observe(activity, ActivityUpdateObserver(activity, 0))
    }

    /**
     * Kind is used as an index into the subtitle list, so it must lie in 0 until size. If a header
     * for subs.zip is found, that entry is removed and nothing is extracted; otherwise the chosen
     * entry is unpacked from the downloaded file.
     */
    @Throws(net.lingala.zip4j.exception.ZipException::class)
    override fun onDownloadComplete(file: File) {
        val callback = this.target as SrtSelectionCallback
        val subtitles = this.payload as List<SubtitleFile>
        Log.i("EasyPlexMainPlayer", "file download completed")
        val zipFile = net.lingala.zip4j.ZipFile("subs.zip")
        val absolutePath = Environment.getDataDirectory().absolutePath
        val context = callback.context
        // The header is looked up by the full external-files path of subs.zip, built from the data
        // directory path passed to getExternalFilesDir.
        val header = zipFile.getFileHeader(context.getExternalFilesDir(absolutePath).toString() + "/subs.zip")
        if (header != null) {
            zipFile.removeFile(header)
        } else {
            // The extracted entry is always written under the fixed name 1.srt, whatever its own
            // file name is in the archive.
            net.lingala.zip4j.ZipFile(file).extractFile(
                subtitles[this.kind].fileName,
                context.getExternalFilesDir(Environment.getDataDirectory().absolutePath).toString(),
                "1.srt",
            )
            Log.i("EasyPlexMainPlayer", "file unzip completed")
        }
    }

    /**
     * Answer of the yt1s search request (app.web.SearchRequest): target is the quality list being
     * filled, payload the picker state that shows the choice.
     */
    override fun onResponse(response: String) {
        // Hands the raw body to d, which does all parsing and the dialog work.
        d(response)
    }

    /**
     * Parses the yt1s JSON, appends one (q, vid, k) triple per entry under links.mp4 to the target
     * list, then shows a picker if the list is not empty. A link entry without q or k throws,
     * because get returns null and asString is then called on it.
     */
    fun d(response: Any?) {
        val qualities = this.target as MutableList<StringTriple>
        val sourceList = this.payload as StreamPickerState
        val body = response as String
        val json = Gson().fromJson(body, JsonObject::class.java) as JsonObject
        val vid = json.get("vid")?.asString
        // A missing or empty vid adds nothing, but a dialog still appears if the target list
        // already held entries from earlier calls, since it is never cleared here.
        if (vid != null && !vid.isEmpty()) {
            val mp4Links = json.get("links").asJsonObject.get("mp4").asJsonObject
            for (key in mp4Links.keySet()) {
                val link = mp4Links.get(key).asJsonObject
                val quality = link.get("q").asString
                val k = link.get("k").asString
                qualities.add(StringTriple(quality, vid, k))
            }
        }
        if (!qualities.isEmpty()) {
            val pickerState = sourceList as StreamPickerState
            val context = pickerState.context
            // Reverses the target list in place, so the caller's list keeps the new order.
            // Example: mp4 entries a with q 360p and b with q 720p give [360p, 720p], reversed to
            // [720p, 360p], so row 0 shows 720p with b's key.
            Collections.reverse(qualities)
            val labels = arrayOfNulls<CharSequence>(qualities.size)
            val vids = arrayOfNulls<CharSequence>(qualities.size)
            val keys = arrayOfNulls<CharSequence>(qualities.size)
            // The three arrays are aligned by index, so row i of the dialog matches labels[i],
            // vids[i] and keys[i] handed to QualityPickerListener.
            for (i in 0 until qualities.size) {
                labels[i] = qualities[i].first
                vids[i] = qualities[i].second
                keys[i] = qualities[i].third
            }
            val builder = AlertDialog.Builder(context, 4)
            val links = pickerState.links
            val callback = pickerState.callback
            builder.setItems(labels, QualityPickerListener(pickerState, context, keys, vids, links, callback))
                .setPositiveButton("Close", DialogButtonListener(0)).show()
        }
    }

    /**
     * Kind is the episode's position in the adapter. The comments, play and report menu ids each
     * build a bottom dialog; any other id does nothing but still returns true.
     */
    override fun onMenuItemClick(item: MenuItem): Boolean {
        val holder = this.target as StreamingSourceAdapter.StreamingSourceHolder
        val episode = this.payload as Episode
        val position = this.kind
        val itemId = item.itemId
        val adapter = holder.outer
        if (itemId != R.id.episode_comments) {
            if (itemId != R.id.play_menu) {
                if (itemId == R.id.report_menu) {
                    val dialog = Dialog(adapter.context)
                    val params = a0.p1_2.b(0, androidx.activity.result.e_2.f(dialog, 1, R.layout.dialog_report, false))
                    android.support.v4.media.b_2.i(dialog, params)
                    // Gravity 80 is Gravity.BOTTOM and -1 is MATCH_PARENT, so the dialog fills the
                    // window from the bottom.
                    params.gravity = 80
                    params.width = -1
                    params.height = -1
                    val et_post = dialog.findViewById<EditText>(R.id.et_post)
                    val tvtitle = dialog.findViewById<TextView>(R.id.movietitle)!!
                    val mImagePoster = dialog.findViewById<ImageView>(R.id.image_movie_poster)
                    // The S0 prefix is literal: media "Show", season 2, episode 5, name "Pilot"
                    // give "Show : S02E5 : Pilot", while season 12 would give S012.
                    val s = adapter.mediaName + " : S0" + adapter.seasonNumber + "E" + (episode.episodeNumber) + " : " + episode.name
                    tvtitle.text = s
                    ViewUtils.loadImage(adapter.context, mImagePoster, episode.stillPath)
                    dialog.findViewById<View>(R.id.bt_close)!!.setOnClickListener(DismissClickListener(dialog, 2))
                    dialog.findViewById<View>(R.id.view_report)!!
                        .setOnClickListener(CommentSubmitListener(holder, et_post, s, dialog, 1))
                    dialog.show()
                    dialog.window!!.setAttributes(params)
                    // A View keeps only one click listener, so this replaces the
                    // DismissClickListener set on the same close button above.
                    dialog.findViewById<View>(R.id.bt_close)!!.setOnClickListener(DismissDialogClickListener(dialog, 0))
                    dialog.show()
                    dialog.window!!.setAttributes(params)
                }
            } else {
                val dialog = Dialog(adapter.context)
                val params = a0.p1_2.b(0, androidx.activity.result.e_2.f(dialog, 1, R.layout.dialog_mini_play, false))
                android.support.v4.media.b_2.i(dialog, params)
                params.gravity = 80
                params.width = -1
                params.height = -1
                val m_web_release_date = dialog.findViewById<TextView>(R.id.text_view_video_next_release_date)!!
                val m_web_overview = dialog.findViewById<TextView>(R.id.text_overview_label)!!
                val m_web_rating_bar = dialog.findViewById<AppCompatRatingBar>(R.id.rating_bar)!!
                val m_web_rating = dialog.findViewById<TextView>(R.id.view_movie_rating)!!
                val m_web_poster = dialog.findViewById<ImageView>(R.id.next_cover_media)
                val progressBar = dialog.findViewById<ProgressBar>(R.id.resume_progress_bar)
                val title_item = dialog.findViewById<TextView>(R.id.epResumeTitle)!!
                val remaingTime = dialog.findViewById<TextView>(R.id.timeRemaning)
                val resProgLayout = dialog.findViewById<LinearLayout>(R.id.resumePlayProgress)
                val resLayout = dialog.findViewById<LinearLayout>(R.id.resumeLinear)
                val episodeResume = dialog.findViewById<Button>(R.id.PlayButtonIcon)!!
                val episodeDownload = dialog.findViewById<ImageView>(R.id.episodeDownload)!!
                // Download and play listeners both receive the position from kind so they can act
                // on the same row.
                episodeDownload.setOnClickListener(ItemClickListener(holder, episode, position, 0))
                episodeResume.setOnClickListener(DialogClickListener2(position, 1, dialog, episode, holder))
                val intValue = episode.id
                // The live record for this episode id is observed for the activity's lifetime. The
                // adapter's context must be an AnimeDetailsActivity, or the cast below throws.
                val data = adapter.repository.getLiveRecord(intValue)
                val context1 = adapter.context
                val context = context1!!
                val activity = context as AnimeDetailsActivity
                val progressObserver = WatchProgressObserver(holder, episode, progressBar, resProgLayout, remaingTime, resLayout)
                data.observe(activity, progressObserver)
                m_web_release_date.text = episode.name
                // The rating bar shows half the vote average, e.g. 7.4 becomes 3.7 stars, while
                // the text keeps 7.4.
                m_web_rating_bar.rating = episode.voteAverage.toFloat() / 2
                m_web_rating.text = episode.voteAverage.toString()
                title_item.text = episode.name
                m_web_release_date.text = episode.name
                m_web_overview.text = episode.overview
                Glide.with(context1!!).load(episode.stillPath).centerCrop().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL).into(m_web_poster!!)
                dialog.findViewById<View>(R.id.bt_close)!!.setOnClickListener(DismissDialogClickListener2(dialog, 1))
                dialog.show()
                dialog.window!!.setAttributes(params)
            }
        } else {
            // Only a null access token blocks commenting; any non-null token opens the comments
            // dialog.
            val s = adapter.tokenManager.getToken().getAccessToken()
            val context = adapter.context
            // Commenting requires a signed-in user
            if (s != null) {
                val episodeId = episode.id
                // A fresh CommentAdapter replaces the adapter's previous one each time the
                // comments item is chosen.
                adapter.commentAdapter = CommentAdapter()
                val dialog = androidx.activity.result.e_2.e(context, 1, R.layout.dialog_comments, false)
                val params = a0.p1_2.b(0, dialog.window)
                android.support.v4.media.b_2.i(dialog, params)
                params.width = -1
                params.height = -1
                params.gravity = 80
                // After a comment is deleted the episode's comments are loaded again into the same list.
                adapter.commentAdapter.deleteListener = CommentAdapter.OnDeleteListener {
                    // Refetches with the same episode id and the current user id, running the
                    // request on the io scheduler and delivering the result on the main thread to
                    // ListUpdateObserver.
                    adapter.repository.apiService.getEpisodeComments(episodeId, adapter.authManager.getUserInfo().id)
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(ListUpdateObserver(holder))
                }
                val rvComments = dialog.findViewById<RecyclerView>(R.id.rv_comments)!!
                rvComments.setHasFixedSize(true)
                rvComments.setNestedScrollingEnabled(false)
                // Orientation 1 is LinearLayoutManager.VERTICAL, not reversed.
                rvComments.layoutManager = LinearLayoutManager(context, 1, false)
                rvComments.addItemDecoration(SpacingItemDecoration(1, ViewUtils.dpToPx(context, 0)))
                val comment_total = dialog.findViewById<TextView>(R.id.comment_total)
                val add_comment_btn = dialog.findViewById<FloatingActionButton>(R.id.add_comment_btn)
                val commentMessage = dialog.findViewById<EditText>(R.id.comment_message)
                val no_comment_found = dialog.findViewById<LinearLayout>(R.id.no_comment_found)
                val intValue = episodeId
                val userId = adapter.authManager.getUserInfo().id
                // The first load of the episode's comments; CommentsObserver gets the list,
                // empty-state view, counter, add button and input field to fill or toggle.
                adapter.repository.apiService.getEpisodeComments(intValue, userId).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(
                    CommentsObserver(holder, rvComments, no_comment_found, comment_total, add_comment_btn, commentMessage, episodeId),
                )
                dialog.show()
                dialog.window!!.setAttributes(params)
                dialog.findViewById<View>(R.id.bt_close)!!.setOnClickListener(DialogDismissListener(dialog, 1))
                dialog.show()
                dialog.window!!.setAttributes(params)
            } else {
                // Duration 0 is Toast.LENGTH_SHORT.
                Toast.makeText(context, "You need to login to able to add a comment !", 0).show()
            }
        }
        return true
    }

    /**
     * Runs after the user earns an ad reward: kind 7 hands the episode to the download handler,
     * any other kind starts the stream for the media item on the details activity.
     */
    override fun onUserEarnedReward(item: RewardItem) {
        val mode = this.kind
        val arg = this.payload
        val owner = this.target
        when (mode) {
            7 -> {
                val handler = owner as DownloadQueue.DetailsHandler
                val episode = arg as Episode3
                handler.handleEpisode(episode)
                return
            }
            else -> {
                val activity = owner as StreamingetailsActivity
                val media = arg as MediaItem2
                activity.loadStream(media)
                return
            }
        }
    }

    /**
     * Body of the Rx Action: saves the media item through the repository reached from the worker's
     * parent; any exception from save propagates to the Rx caller.
     */
    override fun run() {
        val worker = this.target as ResumeWorker
        val media = this.payload as MediaItem2
        worker.parent.outer.mediaRepository.save(media)
    }

    /** Preference screen that picks the notification sound (kind 5 of onPreferenceClick). */
    interface RingtonePickerHost {
        /**
         * Receives the ringtone picker intent built for kind 5; target must implement this
         * interface, or the cast in onPreferenceClick fails.
         */
        val ringtoneLauncher: ActivityResultLauncher<Intent>
    }
}
