package com.applovin.exoplayer2.a

import android.os.Bundle
import android.view.Display
import android.view.View
import android.webkit.WebStorage
import android.widget.CheckBox

import androidx.preference.Preference
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import app.home.DetailsFragment

import com.telsavo.R
import com.telsavo.ui.animes.AnimeDetailsActivity
import com.telsavo.ui.downloadmanager.ui.filemanager.FileManagerDialog
import com.telsavo.ui.player.activities.EasyPlexMainPlayer
import com.telsavo.ui.viewmodels.AnimeViewModel
import com.telsavo.ui.viewmodels.HomeViewModel
import com.telsavo.ui.viewmodels.SettingsViewModel
import com.telsavo.ui.viewmodels.UpcomingViewModel
import com.facebook.GraphResponse
import com.facebook.gamingservices.ContextCreateDialog
import com.facebook.gamingservices.cloudgaming.DaemonRequest
import com.facebook.internal.ImageRequest
import com.facebook.internal.ImageResponse
import com.facebook.login.widget.ProfilePictureView
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.exoplayer2.offline.ProgressiveDownloader
import com.google.android.exoplayer2.trackselection.ExoTrackSelection
import com.google.android.exoplayer2.trackselection.RandomTrackSelection
import com.google.android.exoplayer2.trackselection.TrackSelectionUtil
import com.google.android.exoplayer2.upstream.cache.CacheWriter
import com.google.android.gms.cast.framework.CastStateListener
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.my.target.d5_2
import com.my.target.v0_2
import com.paypal.pyplcheckout.events.Events
import com.paypal.pyplcheckout.home.view.customviews.PayPalSnappingRecyclerView
import com.paypal.pyplcheckout.home.view.customviews.SnappingRecyclerView
import com.paypal.pyplcheckout.home.view.interfaces.UpdateClientConfigListener
import com.paypal.pyplcheckout.home.viewmodel.MainPaysheetViewModel
import com.paypal.pyplcheckout.interfaces.SDKInterceptFinishListener
import com.paypal.pyplcheckout.interfaces.Status
import com.stripe.android.googlepaylauncher.GooglePayPaymentMethodLauncher
import com.stripe.android.paymentsheet.PaymentOptionResult
import com.stripe.android.paymentsheet.flowcontroller.DefaultFlowController

import adapters.DownloadHost
import browser.BrowserSettingsFragment
import callbacks.ResultCallback
import callbacks.TaskCallback
import dialogs.DialogEvents
import dialogs.PermissionDeniedDialog
import downloads.DeleteDownloadsAction
import downloads.DownloadListFragment
import downloads.DownloadMainFragment
import events.EventSource
import functions.FunctionUtils
import handlers.ItemHandler
import home.HomeTabsFragment
import timber.log.Timber
import observables.IterableObservable
import observables.MapObservable
import observables.ToListSingle
import observers.CallbackSingleObserver
import androidx.core.app.ActivityCompat
import app.ads.MediaAdapter
import selection.MutableItemSelection

import java.io.IOException

/**
 * One shared callback class for many unrelated interfaces; d is the target object and c picks the
 * branch where one interface method serves several targets. The cast on d in each method must
 * match the interface the instance was created for, or it throws ClassCastException.
 */
class l_2(@JvmField val d: Any?, @JvmField val c: Int) :
    com.applovin.exoplayer2.l.p_2.a_2<Any?>,
    com.applovin.exoplayer2.c.i.a_2,
    com.applovin.exoplayer2.m.m_2.b_2.a_2,
    CastStateListener,
    ItemHandler<Any?>,
    androidx.activity.result.ActivityResultCallback<Any?>,
    Preference.OnPreferenceClickListener,
    SwipeRefreshLayout.OnRefreshListener,
    TaskCallback,
    TabLayoutMediator.TabConfigurationStrategy,
    ResultCallback,
    DaemonRequest.Callback,
    ImageRequest.Callback,
    SynchronizationGuard.CriticalSection<Any?>,
    CacheWriter.ProgressListener,
    TrackSelectionUtil.AdaptiveTrackSelectionFactory,
    v0_2.a_2,
    SnappingRecyclerView.OnViewSelectedListener,
    SDKInterceptFinishListener,
    UpdateClientConfigListener,
    io.sentry.k0_2.b_2<Any?>,
    EventSource.Listener {

    override fun a(preference: Preference) {
        val k = d as BrowserSettingsFragment

        WebStorage.getInstance().deleteAllData()
        Snackbar.make(k.rootView, R.string.pref_browser_clear_cache_done, Snackbar.LENGTH_SHORT).k()
    }

    /**
     * c selects the branch: 4 stops the file manager's refresh spinner, 6 handles dialog events,
     * 13 to 15 forward errors to a view model, and any other value treats value as a Throwable and
     * logs it.
     */
    override fun accept(value: Any?) {
        when (c) {
            4 -> {
                val j = d as FileManagerDialog

                j.binding.swipeRefreshLayout.apply {
                    // The spinner is only turned off when it is showing, so repeated events are
                    // harmless.
                    if (isRefreshing) isRefreshing = false
                }
            }
            6 -> {
                val j = d as DownloadListFragment
                val w = value as DialogEvents.Event

                // Events from dialogs with any other tag fall through and are ignored.
                when (w.dialogTag) {
                    "delete_downloads_dialog" -> {
                        val k = j.deleteDownloadsDialog
                        // The event is ignored if the dialog is already gone, so a late or
                        // duplicate event does nothing.
                        if (k == null) return
                        if (w.type == DialogEvents.EventType.POSITIVE_BUTTON_CLICKED) {
                            val m = k.dialog
                            // Without a dialog view the checkbox cannot be read, so no delete is
                            // started, but the action mode is still finished and the dialog
                            // dismissed.
                            if (m != null) {
                                val isChecked = m.findViewById<CheckBox>(R.id.delete_with_file).isChecked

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

                                // Each selected key is mapped and gathered into one list, which
                                // DeleteDownloadsAction receives together with the checkbox state
                                // that says whether files are deleted too.
                                val source = IterableObservable(selectionCopy)
                                val mapper = com.applovin.exoplayer2.e.b.c_2(5)
                                val mapped = MapObservable(source, mapper)
                                kotlin.jvm.internal.j0_2.g(16, "capacityHint")
                                val single = ToListSingle(mapped)
                                val action = DeleteDownloadsAction(j, isChecked)

                                // The observer is added to j.disposables so the pending delete can
                                // be disposed with the fragment; errors go to the shared default
                                // handler.
                                val disposable = CallbackSingleObserver(action, FunctionUtils.DEFAULT_ERROR_HANDLER)
                                single.subscribe(disposable)
                                j.disposables.add(disposable)
                            }
                            j.actionMode?.finish()
                            j.deleteDownloadsDialog!!.dismiss()
                        } else if (w.type == DialogEvents.EventType.NEGATIVE_BUTTON_CLICKED)
                            k.dismiss()
                    }
                }
            }
            13 -> AnimeViewModel.handleError(d as AnimeViewModel, value as Throwable)
            14 -> HomeViewModel.handleError(d as HomeViewModel, value as Throwable)
            15 -> SettingsViewModel.handleError(d as SettingsViewModel, value as Throwable)
            else -> {
                val z = value as Throwable

                z.printStackTrace()
                // Log message.
                Timber.global.error("In onError()%s", z.message)
            }
        }
    }

    /**
     * c selects the branch: 5 is the storage permission result, 26 a Google Pay result, and any
     * other value a payment option result.
     */
    override fun b(result: Any?) {
        when (c) {
            5 -> {
                val k = d as DownloadMainFragment
                val isGranted = result as Boolean

                // The rationale dialog shows only when the permission was denied and the system
                // still allows asking again; a granted result does nothing here.
                if (!isGranted && ActivityCompat.shouldShowRequestRationale(
                        k.requireActivity(),
                        "android.permission.WRITE_EXTERNAL_STORAGE"
                    )
                ) {
                    val v = k.childFragmentManager
                    // The tag lookup stops a second dialog being added if the callback fires again
                    // while one is shown.
                    if (v.findFragmentByTag("perm_denied_dialog") == null) {
                        val z = PermissionDeniedDialog()

                        z.arguments = Bundle()
                        k.permDeniedDialog = z

                        val transaction = androidx.fragment.app.b_2(v)
                        transaction.e(0, k.permDeniedDialog, "perm_denied_dialog", 1)
                        transaction.k()
                    }
                }
            }

            26 -> GooglePayPaymentMethodLauncher.b(
                d as GooglePayPaymentMethodLauncher.ResultCallback,
                result as GooglePayPaymentMethodLauncher.Result
            )
            else -> (d as DefaultFlowController).`onPaymentOptionResult$paymentsheet_release`(
                result as PaymentOptionResult
            )
        }
    }

    /**
     * Positions 0 and 1 are always movies and series. Position 2 is anime when it is enabled,
     * otherwise streaming when that is enabled, and otherwise the tab keeps no text. Position 3 is
     * streaming.
     */
    override fun onConfigureTab(tab: TabLayout.Tab, i: Int) {
        val j = d as HomeTabsFragment

        when (i) {
            0 -> tab.a(j.resources.getString(R.string.movies))
            1 -> tab.a(j.resources.getString(R.string.series))
            2 -> {
                // Only the value 1 counts as enabled for both settings.
                if (j.settingsManager.currentSettings().animeEnabled().toInt() == 1) {
                    tab.a(j.resources.getString(R.string.animes))
                } else if (j.settingsManager.currentSettings().streamingEnabled() == 1) {
                    tab.a(j.resources.getString(R.string.streaming))
                }
            }
            3 -> tab.a(j.resources.getString(R.string.streaming))
        }
    }

    override public fun onRefresh() {
        val j = d as DetailsFragment

        // The content is made visible again before reloading, and the spinner is cleared at once
        // rather than when loading finishes.
        j.binding.contentContainer.visibility = View.VISIBLE
        j.loadDetails()
        j.binding.swipeRefresh.isRefreshing = false
    }

    public override fun onCastStateChanged(newState: Int) {
        val j = d as AnimeDetailsActivity

        // Every cast state other than 1 is passed on as cast being available.
        if (newState != 1)
            j.onCastAvailable()
    }

    /**
     * c selects which owner's scheduler receives its pending task: 9 a download details holder, 11
     * the player, and any other value a media adapter view holder.
     */
    public override fun run() {
        when (c) {
            9 -> {
                val j = (d as DownloadHost.DetailsHolder).`this$0`
                j.scheduler.schedule(j.pendingTask)
            }

            11 -> {
                val h = d as EasyPlexMainPlayer
                h.scheduler.schedule(h.pendingTask)
            }

            else -> {
                val f = (d as MediaAdapter.ViewHolder).`this$0`
                f.scheduler.schedule(f.pendingTask)
            }
        }
    }

    public override fun createAdaptiveTrackSelection(definition: ExoTrackSelection.Definition): ExoTrackSelection
   {
        return RandomTrackSelection.Factory.a(d as RandomTrackSelection.Factory, definition)
    }

    public override fun d(): Unit = (d as d5_2.e_2).a()

    public override fun execute(): Any? = (d as ClientHealthMetricsStore).d()

    @Throws(IOException::class)
    public override fun g(): Any? = (d as io.sentry.l0_2).m()

    public override fun invoke(listener: Any?): Unit =
        a_2.I(d as b_2.a_2, listener as b_2)

    public override fun onCompleted(response: GraphResponse): Unit =
        ContextCreateDialog.b(d as ContextCreateDialog, response)

    public override fun onCompleted(response: ImageResponse): Unit =
        ProfilePictureView.a(d as ProfilePictureView, response)

    public override fun onDefaultDisplayChanged(displayId: Display): Unit =
        com.applovin.exoplayer2.m.m_2.a(d as com.applovin.exoplayer2.m.m_2, displayId)

    public override fun onProgress(contentLength: Long, bytesCached: Long, newBytesCached: Long): Unit =
        ProgressiveDownloader.a(d as ProgressiveDownloader, contentLength, bytesCached, newBytesCached)

    public override fun onSDKInterceptComplete(status: Status): Unit =
        MainPaysheetViewModel.l(d as Events, status)

    public override fun onSelected(recyclerView: View, position: Int): Unit =
        PayPalSnappingRecyclerView.r(d as PayPalSnappingRecyclerView, recyclerView, position)

    public override fun onUpdateClientConfig(): Unit =
        MainPaysheetViewModel.w(d as MainPaysheetViewModel)

    public override fun releaseOutputBuffer(buffer: com.applovin.exoplayer2.c.i): Unit =
        com.applovin.exoplayer2.i.c_2.a(d as com.applovin.exoplayer2.i.c_2, buffer as com.applovin.exoplayer2.i.k_2)
}
