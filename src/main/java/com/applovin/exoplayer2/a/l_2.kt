/*
 * Routes many Android and RxJava callbacks to screens, fragments and view models through one
 * class. Each callback casts the stored target `d` to the one type it expects. The callbacks
 * `accept`, `onActivityResult` and `run` also read `c` to pick which target and branch apply. The
 * other callbacks ignore `c` and always cast `d` to a fixed type, so giving them the wrong target
 * throws ClassCastException. Both fields are set once in the constructor, and no other state is
 * kept.
 */
package com.applovin.exoplayer2.a

import android.os.Bundle
import android.view.View
import android.webkit.WebStorage
import android.widget.CheckBox

import androidx.preference.Preference
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import app.home.DetailsFragment
import app.favourites.BrowseFragment

import com.telsavo.R
import com.telsavo.ui.animes.AnimeDetailsActivity
import com.telsavo.ui.downloadmanager.ui.filemanager.FileManagerDialog
import com.telsavo.ui.player.activities.EasyPlexMainPlayer
import com.telsavo.ui.viewmodels.AnimeViewModel
import com.telsavo.ui.viewmodels.HomeViewModel
import com.telsavo.ui.viewmodels.SettingsViewModel
import com.telsavo.ui.viewmodels.UpcomingViewModel
import com.google.android.gms.cast.framework.CastStateListener
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

import adapters.DownloadHost
import browser.BrowserSettingsFragment
import app.dialog.BaseDialogFragment
import dialogs.PermissionDeniedDialog
import downloads.DeleteDownloadsAction
import downloads.DownloadListFragment
import downloads.DownloadMainFragment
import timber.log.Timber
import androidx.core.app.ActivityCompat
import app.ads.MediaAdapter
import selection.MutableItemSelection


/**
 * `d` is the callback's target and is cast again on every call. `c` matters only to the three
 * callbacks that switch on it.
 */
class l_2(@JvmField val d: Any?, @JvmField val c: Int) :
    CastStateListener,
    io.reactivex.functions.Consumer<Any?>,
    androidx.activity.result.ActivityResultCallback<Any?>,
    Preference.OnPreferenceClickListener,
    SwipeRefreshLayout.OnRefreshListener,
    io.reactivex.functions.Action,
    TabLayoutMediator.TabConfigurationStrategy {

    override fun onPreferenceClick(preference: Preference): Boolean {
        val k = d as BrowserSettingsFragment

        // Deletes all data stored through the WebStorage API, then shows a Snackbar. Returning
        // true marks the click as handled.
        WebStorage.getInstance().deleteAllData()
        Snackbar.make(k.rootView, R.string.pref_browser_clear_cache_done, Snackbar.LENGTH_SHORT).show()
        return true
    }

    /**
     * The meaning of `value` depends on `c`. Branch 4 ignores it, branch 6 expects a dialog event,
     * and every other branch casts it to Throwable.
     */
    override fun accept(value: Any?) {
        when (c) {
            4 -> {
                val j = d as FileManagerDialog

                j.binding.swipeRefreshLayout.apply {
                    // Clears the refresh spinner only if it is currently showing.
                    if (isRefreshing) isRefreshing = false
                }
            }
            6 -> {
                val j = d as DownloadListFragment
                val w = value as BaseDialogFragment.Event

                when (w.dialogTag) {
                    "delete_downloads_dialog" -> {
                        val k = j.deleteDownloadsDialog
                        // With no dialog held, the event is dropped, so the action mode and the
                        // dialog are left as they are.
                        if (k == null) return
                        if (w.type == BaseDialogFragment.DialogEventType.POSITIVE_BUTTON_CLICKED) {
                            val m = k.dialog
                            if (m != null) {
                                // The `!!` throws if the dialog's layout has no delete_with_file
                                // checkbox.
                                val isChecked = m.findViewById<CheckBox>(R.id.delete_with_file)!!.isChecked

                                // Work on a copy of the current selection
                                val selectionCopy = MutableItemSelection<Any?>()
                                val currentSelection = j.selectionTracker.selection
                                selectionCopy.selectedKeys.apply {
                                    clear()
                                    addAll(currentSelection.selectedKeys)
                                }

                                selectionCopy.provisionalKeys.apply {
                                    clear()
                                    addAll(currentSelection.provisionalKeys)
                                }

                                // Because the stream runs over this copy, later changes to the
                                // tracker's selection, such as when the action mode finishes
                                // below, do not change which keys are processed.
                                val source = io.reactivex.Observable.fromIterable(selectionCopy)
                                val mapper = com.applovin.exoplayer2.e.b.c_2(5)
                                val mapped = source.map(mapper)
                                // `toList` gathers every mapped item into one list, so
                                // DeleteDownloadsAction gets the whole batch at once. An empty
                                // selection gives it an empty list.
                                val single = mapped.toList()
                                val action = DeleteDownloadsAction(j, isChecked)

                                // The observer is added to j.disposables so the pending delete can
                                // be disposed with the fragment.
                                j.disposables.add(single.subscribe(action))
                            }
                            // These steps run after any positive click, even when the dialog's
                            // window is null and no deletion was started.
                            j.actionMode?.finish()
                            j.deleteDownloadsDialog!!.dismiss()
                        } else if (w.type == BaseDialogFragment.DialogEventType.NEGATIVE_BUTTON_CLICKED)
                            // Event types other than the positive and negative buttons are
                            // ignored.
                            k.dismiss()
                    }
                }
            }
            // Branches 13 to 15 pass `value` to the view model's static error handler, so `value`
            // must be a Throwable.
            13 -> AnimeViewModel.handleError(d as AnimeViewModel, value as Throwable)
            14 -> HomeViewModel.handleError(d as HomeViewModel, value as Throwable)
            15 -> SettingsViewModel.handleError(d as SettingsViewModel, value as Throwable)
            else -> {
                val z = value as Throwable

                z.printStackTrace()
                // Log message.
                Timber.e("In onError()%s", z.message)
            }
        }
    }

    /**
     * c selects the branch: 5 is the storage permission result.
     */
    override fun onActivityResult(result: Any?) {
        when (c) {
            5 -> {
                val k = d as DownloadMainFragment
                val isGranted = result as Boolean

                // The dialog appears only when the permission was denied and the system says a
                // rationale should be shown. A grant does nothing here.
                if (!isGranted && ActivityCompat.shouldShowRequestPermissionRationale(
                        k.requireActivity(),
                        "android.permission.WRITE_EXTERNAL_STORAGE"
                    )
                ) {
                    val v = k.childFragmentManager
                    // The tag lookup stops repeated results from stacking a second
                    // denied-permission dialog.
                    if (v.findFragmentByTag("perm_denied_dialog") == null) {
                        val z = PermissionDeniedDialog()

                        z.arguments = Bundle()
                        k.permDeniedDialog = z

                        val transaction = v.beginTransaction()
                        transaction.add(k.permDeniedDialog!!, "perm_denied_dialog")
                        // Lets the add go through even after the fragment's state has been saved,
                        // at the risk that the dialog is not restored.
                        transaction.commitAllowingStateLoss()
                    }
                }
            }
        }
    }

    override fun onConfigureTab(tab: TabLayout.Tab, i: Int) {
        val j = d as BrowseFragment

        // Picks titles by tab position. For example, position 2 becomes animes when
        // getAnimeEnabled() is 1, otherwise streaming when getEnableStreaming() is 1, and
        // otherwise it gets no text. Positions above 3 also get no text.
        when (i) {
            0 -> tab.setText(j.resources.getString(R.string.movies))
            1 -> tab.setText(j.resources.getString(R.string.series))
            2 -> {
                if (j.appPreferences.getSettings().getAnimeEnabled() == 1) {
                    tab.setText(j.resources.getString(R.string.animes))
                } else if (j.appPreferences.getSettings().getEnableStreaming() == 1) {
                    tab.setText(j.resources.getString(R.string.streaming))
                }
            }
            3 -> tab.setText(j.resources.getString(R.string.streaming))
        }
    }

    override public fun onRefresh() {
        val j = d as DetailsFragment

        // The container is shown again before reloading. The spinner is cleared as soon as
        // loadDetails returns.
        j.binding.contentContainer.visibility = View.VISIBLE
        j.loadDetails()
        j.binding.swipeRefresh.isRefreshing = false
    }

    public override fun onCastStateChanged(newState: Int) {
        val j = d as AnimeDetailsActivity

        // Any state other than 1 calls onCastAvailable, so this can run again each time the state
        // changes.
        if (newState != 1)
            j.onCastAvailable()
    }

    public override fun run() {
        when (c) {
            9 -> {
                // Branch 9 reaches the outer object through the holder and hands its pending task
                // to its scheduler.
                val j = (d as DownloadHost.DetailsHolder).`this$0`
                j.scheduler.schedule(j.pendingTask)
            }

            11 -> {
                val h = d as EasyPlexMainPlayer
                h.itemHandler.handle(h.pendingItem)
            }

            else -> {
                // Every `c` other than 9 and 11 lands here, so `d` must then be a
                // MediaAdapter.ViewHolder.
                val f = (d as MediaAdapter.ViewHolder).outer
                f.repository.insertItem(f.watchedInfo)
            }
        }
    }
}
