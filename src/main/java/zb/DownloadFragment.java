/*
 * Shows the stored downloads in a RecyclerView and lets the user act on each row through the
 * shared DownloadEngine. onCreateView gets the engine and subscribes to the repository's load() on
 * the io scheduler, with results delivered on the main thread. show copies each emitted list into
 * entries and refreshes the adapter. Each row is bound from its DownloadInfo status, and its
 * buttons call pauseDownload, resumeDownload or deleteDownload on the engine, or play for a
 * finished file. onDestroyView disposes the subscription so no emission reaches views that are
 * gone.
 */
package zb;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telsavo.R;
import com.telsavo.ui.player.activities.EasyPlexMainPlayer;

import java.util.ArrayList;
import java.util.List;

import app.downloads.DownloadEngine;
import app.model.DownloadEntry;
import entities.DownloadInfo;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import playback.PlaybackRequest;

/**
 * The downloads tab: every download with its progress; a running one can be paused, a paused or
 * failed one resumed, any one deleted with its file, and a finished one opened in the player.
 */
public class DownloadFragment extends Fragment {

    /**
     * Backing list for the adapter. It is only replaced as a whole inside show, so positions
     * always index the latest emitted list.
     */
    private final List<DownloadEntry> entries = new ArrayList<>();
    private final Adapter adapter = new Adapter();
    private DownloadEngine engine;
    private Disposable subscription;
    private TextView emptyView;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_downloads, container, false);
        RecyclerView list = view.findViewById(R.id.downloads_list);
        list.setLayoutManager(new LinearLayoutManager(requireContext()));
        list.setAdapter(adapter);
        emptyView = view.findViewById(R.id.downloads_empty);
        engine = DownloadEngine.getInstance(requireContext());
        // An error shows the empty text but leaves entries as they were, so rows from an earlier
        // emission stay on screen.
        subscription = engine.repository.service.load()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::show, error -> emptyView.setVisibility(View.VISIBLE));
        return view;
    }

    /**
     * Clears the list before copying the new one in. Without the clear, each emission would append
     * duplicates. An empty emission shows the empty text and hides nothing else.
     */
    private void show(List<DownloadEntry> list) {
        entries.clear();
        entries.addAll(list);
        adapter.notifyDataSetChanged();
        emptyView.setVisibility(entries.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onDestroyView() {
        // The subscription is only assigned once onCreateView reaches the subscribe call, so the
        // null check covers a view that was never fully created.
        if (subscription != null) {
            subscription.dispose();
        }
        super.onDestroyView();
    }

    /** Opens a finished download in the app's player. */
    void play(DownloadInfo info) {
        // The player receives a file Uri built from the download's local file rather than its
        // remote address. The title fills two argument slots, and every other slot is left null or
        // zero.
        String url = Uri.fromFile(info.file()).toString();
        PlaybackRequest request = PlaybackRequest.create(info.mediaId, null, info.title, "0", info.title, url, info.posterPath,
                null, null, null, null, null, null, null, null, null, 0, null, null, null, 0, 0, "0", null, 0f, null, null, null);
        Intent intent = new Intent(requireContext(), EasyPlexMainPlayer.class);
        // The request travels under the key "easyplex_media_key", the key this fragment uses for
        // the player activity.
        intent.putExtra("easyplex_media_key", request);
        startActivity(intent);
    }

    final class Adapter extends RecyclerView.Adapter<Holder> {

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_download_entry, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            holder.bind(entries.get(position));
        }

        @Override
        public int getItemCount() {
            return entries.size();
        }
    }

    final class Holder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView status;
        final ProgressBar progress;
        final Button pause;
        final Button delete;
        final Button play;

        Holder(View view) {
            super(view);
            title = view.findViewById(R.id.download_title);
            status = view.findViewById(R.id.download_status);
            progress = view.findViewById(R.id.download_progress);
            pause = view.findViewById(R.id.download_pause);
            delete = view.findViewById(R.id.download_delete);
            play = view.findViewById(R.id.download_play);
        }

        void bind(DownloadEntry entry) {
            DownloadInfo info = entry.info;
            title.setText(info.title != null ? info.title : info.fileName);
            progress.setProgress(entry.getProgress());
            // A pending download counts as running, so it shows a progress text and a Pause button
            // instead of Resume.
            boolean running = info.status == DownloadInfo.STATUS_RUNNING || info.status == DownloadInfo.STATUS_PENDING;
            boolean finished = info.status == DownloadInfo.STATUS_SUCCESS;
            if (finished) {
                status.setText(R.string.download_state_finished);
            } else if (running) {
                status.setText(getString(R.string.download_state_running, entry.getProgress()));
            } else if (info.status >= DownloadInfo.STATUS_ERROR) {
                status.setText(R.string.download_state_failed);
            } else {
                status.setText(R.string.download_state_paused);
            }
            // A finished download has nothing to pause or resume, so its button is removed. For
            // every other state, the running flag picks the button label.
            pause.setVisibility(finished ? View.GONE : View.VISIBLE);
            pause.setText(running ? R.string.download_pause : R.string.download_resume);
            // The listener captures the running flag from bind time. A click acts on the status
            // shown then, not on any later status that has not yet been rebound.
            pause.setOnClickListener(v -> {
                if (running) {
                    engine.pauseDownload(info.id);
                } else {
                    engine.resumeDownload(info.id);
                }
            });
            delete.setOnClickListener(v -> engine.deleteDownload(info.id, true));
            play.setVisibility(finished ? View.VISIBLE : View.GONE);
            // Play is visible only for a finished download, because play opens the local file,
            // which is complete only then.
            play.setOnClickListener(v -> play(info));
        }
    }
}
