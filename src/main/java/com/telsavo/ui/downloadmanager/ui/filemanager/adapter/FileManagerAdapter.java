/*
 * Keeps a flat copy of the current folder's entries and binds each one to a single-line Android
 * list row. submit replaces the whole list and redraws every row. Each bound row gets a new
 * ClickRouter that carries the host and its entry.
 */
package com.telsavo.ui.downloadmanager.ui.filemanager.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.filemanager.FileEntry;
import app.ui.listeners.ClickRouter;

/**
 * The entries of the file manager's folder; a tap goes to the host through ClickRouter kind 1.
 */
public final class FileManagerAdapter extends RecyclerView.Adapter<FileManagerAdapter.EntryHolder> {
    public static final int VIEW_TYPE = 0;

    /** The screen the rows report their taps to. */
    public interface FileHolder {
    }

    public final FileHolder host;
    /**
     * The adapter owns this copy: submit clears and refills it, so later changes to the caller's
     * list do not reach the rows.
     */
    public final List<FileEntry> entries = new ArrayList<>();

    public FileManagerAdapter(FileHolder host) {
        this.host = host;
    }

    public void submit(List<FileEntry> items) {
        entries.clear();
        entries.addAll(items);
        // No diff is computed, so every row is rebound and no change animations run.
        notifyDataSetChanged();
    }

    @Override
    public EntryHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new EntryHolder(LayoutInflater.from(parent.getContext())
                .inflate(android.R.layout.simple_list_item_1, parent, false));
    }

    @Override
    public void onBindViewHolder(EntryHolder holder, int position) {
        FileEntry entry = entries.get(position);
        // Folders end with a slash; entries the mode doesn't allow are greyed out.
        holder.text.setText(entry.nodeType == 0 && !entry.node.equals("..") ? entry.node + "/" : entry.node);
        // A disabled item view does not get click events from taps, so the listener set below only
        // fires for enabled entries.
        holder.itemView.setEnabled(entry.enabled);
        holder.text.setAlpha(entry.enabled ? 1f : 0.5f);
        holder.itemView.setOnClickListener(new ClickRouter(1, host, entry));
    }

    @Override
    public int getItemCount() {
        return entries.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every row uses the same layout, so a single view type is enough.
        return VIEW_TYPE;
    }

    public static final class EntryHolder extends RecyclerView.ViewHolder {
        public final TextView text;

        public EntryHolder(View view) {
            super(view);
            text = view.findViewById(android.R.id.text1);
        }
    }
}
