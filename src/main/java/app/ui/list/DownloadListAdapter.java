/*
 * Lists a title's download links as rows labelled with each link's server name, and holds the
 * steps that follow a tap. StreamSelectCallback and QualityClickListener call showDownloadOptions
 * to offer ways to fetch a chosen URL, and DownloadSelectCallback calls startDownload to open the
 * add-download dialog for it. startDownload reads the shared movie and context fields and records
 * the last genre in lastKey. It then builds downloadTask from the movie and runs an action off the
 * main thread, keeping its subscription in disposables. The fields are public and are filled in by
 * whoever creates the adapter.
 */
package app.ui.list;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telsavo.R;

import config.AdConfigHolder;

import app.databinding.CastRowBinding;

import app.ads.DialogChoiceListener;

import dialogs.DialogUtils;

import app.listeners.DownloadDialogFragment;
import app.listeners.DownloadParams;

import app.media.DownloadItem;
import media.MediaItem2;

import resolver.LinkDialogBuilder;

import genres.Genre;

import io.reactivex.disposables.Disposable;

import app.home.DialogClickListener;

import app.ui.listeners.ActionClickListener4;
import listeners.ExternalDownloadListener;


import app.prefs.PreferenceStore;

import app.presenter.DataManager;

import presets.UserAgentPresets;

import io.reactivex.schedulers.Schedulers;

import app.episode.Episode2;

import io.reactivex.disposables.CompositeDisposable;

import java.util.Iterator;
import java.util.List;

public final class DownloadListAdapter extends RecyclerView.Adapter {
    /**
     * Collects the subscription of each background action that startDownload starts, one per call.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();
    public MediaItem2 movie;
    public List<Episode2> items;
    /**
     * Written by startDownload and copied into downloadTask.genre; it is left unchanged when the
     * movie has no genres, so it may still hold a value from an earlier call.
     */
    public String lastKey;
    public LinkDialogBuilder qualityPicker;
    public AdConfigHolder streamListener;
    /**
     * Replaced by a new DownloadItem on every startDownload call.
     */
    public DownloadItem downloadTask;
    public DataManager repository;
    public Context context;
    /** Settings and link extractor of the download-row click (ActionClickListener4 kind 8). */
    public AdConfigHolder settingsManager;
    public LinkDialogBuilder extractor;

    @Override
    public final int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before items are set.
        final List<Episode2> item = this.items;
        return item != null ? item.size() : 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final DownloadViewHolder holder1 = ((DownloadViewHolder) holder);
        final Episode2 item = this.items.get(position);
        final CastRowBinding binding = holder1.binding;
        binding.label.setText(item.getServer());
        binding.rootContainer.setOnClickListener(new ActionClickListener4(8, holder1, item));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new DownloadViewHolder((CastRowBinding) DataBindingUtil.inflate(inflater, R.layout.item_download, parent, false));
    }

    public final class DownloadViewHolder extends RecyclerView.ViewHolder {
        public static final int VIEW_TYPE = 0;
        public final DownloadListAdapter outer = DownloadListAdapter.this;
        public static final int viewType = VIEW_TYPE;
        /** The adapter, as app/home/DialogClickListener names it. */
        public final DownloadListAdapter adapter = DownloadListAdapter.this;
        public static final int CLASS_INIT = 0;
        public final CastRowBinding binding;

        public DownloadViewHolder(CastRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Static, so the row holder is passed in. The chosen URL str2 and the dialog are handed to
         * each option's listener, so whichever option is tapped acts on the same URL and the same
         * dialog.
         */
        public static void showDownloadOptions(DownloadViewHolder holder, Episode2 link, String str2) {
            final Dialog dialog = new Dialog(holder.outer().context);
            WindowManager.LayoutParams params = DialogUtils.createLayoutParams(0, androidx.activity.result.e_2.f(dialog, 1, R.layout.dialog_download_options, false));
            android.support.v4.media.b_2.i(dialog, params);
            params.gravity = 80;
            params.width = -1;
            params.height = -1;
            // These three views must exist in dialog_download_options, or the setOnClickListener
            // calls below throw.
            LinearLayout linearLayout1 = (LinearLayout) dialog.findViewById(R.id.withAdm);
            LinearLayout linearLayout3 = (LinearLayout) dialog.findViewById(R.id.withApp);
            LinearLayout linearLayout4 = (LinearLayout) dialog.findViewById(R.id.with1DM);
            linearLayout1.setOnClickListener(new DialogClickListener(holder, str2, dialog, 2));
            linearLayout4.setOnClickListener(new ExternalDownloadListener(2, holder, str2, dialog));
            linearLayout3.setOnClickListener(new DialogChoiceListener(holder, link, str2, dialog, 7));
            dialog.show();
            dialog.getWindow().setAttributes(params);
            DialogUtils.attachCloseButton(dialog, 10, dialog.findViewById(R.id.bt_close), params);
        }

        /**
         * Precondition: adapter.context is a FragmentActivity, and movie and its genre list are
         * non-null; otherwise the casts and the genre loop throw.
         */
        public final void startDownload(Episode2 streamLink, String downloadUrl) {
            DownloadListAdapter adapter = DownloadListAdapter.this;
            // Keeps the name of the last genre, if any
            for (Iterator<Genre> iterator = adapter.movie.getGenres().iterator(); iterator.hasNext(); ) {
                adapter.lastKey = iterator.next().getName();
            }
            FragmentManager fragmentManager = ((FragmentActivity) adapter.context).getSupportFragmentManager();
            // If an add-download dialog is already showing under this tag, no second one is
            // opened, for example after a double tap; downloadTask is still rebuilt below either
            // way.
            DownloadDialogFragment f = (DownloadDialogFragment) fragmentManager.findFragmentByTag("add_download_dialog");
            if (f == null) {
                Intent downloadIntent = ((FragmentActivity) adapter.context).getIntent();
                // Values passed to the activity under init_params take priority, because each
                // field below is filled only while it is still null; a url from the intent, for
                // example, leaves downloadUrl unused.
                DownloadParams params =
                        (downloadIntent != null ?
                                downloadIntent.getParcelableExtra("init_params") :
                                null);
                if (params == null) {
                    params = new DownloadParams();
                }
                PreferenceStore prefStore = UserAgentPresets.getSettingsRepository(adapter.context);
                SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(adapter.context);
                if (params.url == null)
                    params.url = downloadUrl;
                // An empty user agent or referer on the link is skipped, so the field stays null
                // rather than becoming an empty string.
                if (streamLink.getUserAgent() != null && !streamLink.getUserAgent().isEmpty() && params.userAgent == null) {
                    params.userAgent = streamLink.getUserAgent();
                }
                if (streamLink.getReferer() != null && !streamLink.getReferer().isEmpty() && params.referer == null) {
                    params.referer = streamLink.getReferer();
                }
                if (params.type == null) {
                    params.type = "0";
                }
                if (params.mediaId == null) {
                    params.mediaId = adapter.movie.getId();
                }
                if (params.fileName == null) {
                    // Removes every character other than letters, digits, underscore and hyphen:
                    // "My Film: Part 2" becomes "MyFilmPart2".
                    params.fileName = (adapter.movie.getTitle().replaceAll("[^a-zA-Z0-9_-]", ""));
                }
                if (params.title == null) {
                    params.title = (adapter.movie.getTitle());
                }
                if (params.posterPath == null) {
                    params.posterPath = (adapter.movie.getPosterPath());
                }
                if (params.dirPath == null) {
                    // The target folder comes from the save-downloads setting in the preference
                    // store, parsed as a Uri.
                    params.dirPath = Uri.parse(prefStore.getSaveDownloadsPath());
                }
                // This and the next three defaults come from the default SharedPreferences, keyed
                // by string resources; keys never set give retry true, replaceFile false,
                // unmeteredOnly false and numPieces 1.
                if (params.retry == null) {
                    String key = adapter.context.getString(R.string.add_download_retry_flag);
                    params.retry = (prefs.getBoolean(key, true));
                }
                if (params.replaceFile == null) {
                    String key = adapter.context.getString(R.string.add_download_replace_file_flag);
                    params.replaceFile = (prefs.getBoolean(key, false));
                }
                if (params.unmeteredOnly == null) {
                    String key = adapter.context.getString(R.string.add_download_unmetered_only_flag);
                    params.unmeteredOnly = (prefs.getBoolean(key, false));
                }
                if (params.numPieces == null) {
                    String key = adapter.context.getString(R.string.add_download_num_pieces);
                    params.numPieces = (prefs.getInt(key, 1));
                }
                DialogFragment dialogFrag = DownloadDialogFragment.newInstance(params);
                dialogFrag.show(fragmentManager, "add_download_dialog");
            }
            // Built from the movie whether or not a dialog was opened above; status "0", the
            // overview, the dates, the embed and lastKey are set on it before the background
            // action runs.
            adapter.downloadTask = new DownloadItem(adapter.movie.getId(), adapter.movie.getId(), adapter.movie.getPosterPath(), adapter.movie.getTitle(), "");
            DownloadItem item = adapter.downloadTask;
            item.status = ("0");
            item.setOverview(adapter.movie.getOverview());
            adapter.downloadTask.setReleaseDate(adapter.movie.getReleaseDate());
            adapter.downloadTask.setTrailerUrl(adapter.movie.getTrailerUrl());
            adapter.downloadTask.premium = (adapter.movie.getPremium());
            adapter.downloadTask.setEmbed(streamLink.getEmbed());
            DownloadItem item1 = adapter.downloadTask;
            item1.genre = adapter.lastKey;
            item1.setImdbId(adapter.movie.getImdbId());
            // The action is built from this holder and runs on RxJava's io scheduler, off the main
            // thread; its Disposable goes into the adapter's disposables.
            com.appodeal.ads.services.firebase.d_2 action = new com.appodeal.ads.services.firebase.d_2(this, 7);
            Disposable disposable = io.reactivex.Completable.fromAction(action).subscribeOn(Schedulers.io()).subscribe();
            adapter.disposables.add(disposable);
        }

        /**
         * Lets the callbacks and QualityClickListener reach the adapter, and so its context, from
         * a holder.
         */
        DownloadListAdapter outer() {
            return DownloadListAdapter.this;
        }
    }

    /** Receives the picked entry of a download-options list. */
    public interface SelectCallback {
        void onSelected(DownloadOption option);
    }

    /** Row type of the download-options list. */
    public static final class ItemHolder {
        public static final int VIEW_TYPE = 0;
    }
}
