/*
 * Refreshes the movie comments dialog each time the observed response changes. The activity's
 * shared comment adapter gets the new list and is attached to the recycler again. The empty view
 * and the count label are set from that list. The add button gets a new posting listener for this
 * movie.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.telsavo.R;
import com.telsavo.ui.moviedetails.MovieDetailsActivity;

import app.model.HomeResponse;

/**
 * Movie counterpart of CommentsObserver2: fills the comments dialog of the movie details screen
 * each time the movie's comments arrive and wires the add button to post to this movie
 * (CommentSubmitListener kind 3).
 */
public final class MovieCommentsObserver implements Observer<HomeResponse> {
    /**
     * The fields below are fixed at construction and reused by every onChanged call.
     */
    public final MovieDetailsActivity activity;
    public final RecyclerView recycler;
    public final LinearLayout emptyView;
    public final TextView countView;
    public final FloatingActionButton addButton;
    public final EditText input;
    /**
     * The movie id stays a string here and is passed as is to the posting listener.
     */
    public final String movieId;

    public MovieCommentsObserver(MovieDetailsActivity activity, RecyclerView recycler, LinearLayout emptyView,
                                 TextView countView, FloatingActionButton addButton, EditText input, String movieId) {
        this.activity = activity;
        this.recycler = recycler;
        this.emptyView = emptyView;
        this.countView = countView;
        this.addButton = addButton;
        this.input = input;
        this.movieId = movieId;
    }

    @Override
    public void onChanged(HomeResponse response) {
        // adHelper lives on the activity, so this call replaces whatever comment list it held
        // before.
        activity.adHelper.setData(response.getComments(), activity, activity.tokenManager, activity.dataManager);
        recycler.setAdapter(activity.adHelper);
        // The empty view shows only when the adapter reports zero items, and is hidden otherwise.
        emptyView.setVisibility(activity.adHelper.getItemCount() == 0 ? View.VISIBLE : View.GONE);
        // The label is the raw list size followed by a string resource. For example, three
        // comments give "3 " plus the comments_size text.
        countView.setText(response.getComments().size() + " " + activity.getString(R.string.comments_size));
        // setOnClickListener replaces the previous listener, so however many emissions arrive, the
        // button holds one posting listener.
        addButton.setOnClickListener(new CommentSubmitListener(activity, input, movieId, recycler, 3));
    }
}
