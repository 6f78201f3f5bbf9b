/*
 * Refreshes the anime details comment section each time the observed HomeResponse changes. It
 * loads the comments into the activity's shared adapter and reattaches that adapter to the list.
 * It then toggles the empty view, writes the count label and rebinds the add button to an
 * ActionClickListener8 that carries the input field, anime id and list.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.telsavo.R;
import com.telsavo.ui.animes.AnimeDetailsActivity;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.model.HomeResponse;

public final class CommentsObserver2 implements Observer<HomeResponse> {
    public final AnimeDetailsActivity activity;
    public final RecyclerView recycler;
    public final LinearLayout emptyView;
    public final TextView countView;
    public final FloatingActionButton addButton;
    public final EditText input;
    public final String animeId;

    public CommentsObserver2(AnimeDetailsActivity activity, RecyclerView recycler, LinearLayout emptyView,
                         TextView countView, FloatingActionButton addButton, EditText input, String animeId) {
        this.activity = activity;
        this.recycler = recycler;
        this.emptyView = emptyView;
        this.countView = countView;
        this.addButton = addButton;
        this.input = input;
        this.animeId = animeId;
    }

    @Override
    public final void onChanged(HomeResponse value) {
        final EditText final_et = this.input;
        final String final_animeId = this.animeId;
        HomeResponse response = value;
        AnimeDetailsActivity activity = this.activity;
        // setData runs before the emptiness check so that getItemCount reflects this response, not
        // the previous one.
        activity.commentsAdapter.setData(response.getComments(), activity, activity.mediaRepository, activity.authManager);
        recycler.setAdapter(activity.commentsAdapter);
        if (activity.commentsAdapter.getItemCount() == 0) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
        // Counts straight from the response; for example, 3 comments gives "3 " followed by the
        // comments_size string.
        countView.setText(response.getComments().size() + " " + activity.getString(R.string.comments_size));
        // Runs on every change, and setOnClickListener keeps a single listener, so the new one
        // replaces the old instead of stacking.
        addButton.setOnClickListener(new ActionClickListener8(activity, final_et, final_animeId, recycler, 0));
    }
}
