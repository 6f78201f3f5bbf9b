/*
 * Opens a full-screen dialog anchored to the bottom that lists movies when a view is clicked, and
 * the mode chosen at construction picks which list. Mode 0 shows the most popular list and binds
 * it through a SwitchObserver. Every other mode shows the trending list through a
 * MultiCaseChangeObserver. Both paths write a key into the fragment's movies view model before
 * observing its movie LiveData, so the dialog's list follows that shared key.
 */
package app.home;

import android.app.Dialog;
import android.support.v4.media.b_2;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.activity.result.e_2;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.listeners.DismissClickListener2;
import app.ui.listeners.SwitchObserver;
import dialogs.DialogUtils;

import com.telsavo.R;

public final class GenreClickListener implements View.OnClickListener {
    /**
     * Selects the dialog: 0 for most popular, any other value for trending.
     */
    public final int mode;
    public final DetailsFragment fragment;

    public GenreClickListener(DetailsFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                Dialog alertDialog = new Dialog(fragment.requireActivity());
                WindowManager.LayoutParams layoutParams = DialogUtils.createLayoutParams(0, e_2.f(alertDialog, 1, R.layout.dialog_movies_by_genres, false));
                b_2.i(alertDialog, layoutParams);
                layoutParams.gravity = Gravity.BOTTOM;
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                RecyclerView recyclerView = alertDialog.findViewById(R.id.rv_movies_genres);
                TextView textView = alertDialog.findViewById(R.id.movietitle);
                textView.setText(fragment.requireActivity().getString(R.string.most_popular));

                // The key is written before observing so the list bound in the dialog comes from
                // this query. It also replaces any key another dialog set on the same view model.
                fragment.moviesViewModel.movies.setValue("popularmovies");
                // Registered against the fragment's view lifecycle, so this observer stays active
                // after the dialog closes until that view is destroyed, and each click adds
                // another one.
                fragment.moviesViewModel.getMovies().observe(fragment.getViewLifecycleOwner(),
                        new SwitchObserver(2,
                                fragment, recyclerView));
                alertDialog.show();
                // Window attributes are applied after show so the bottom gravity and full-screen
                // size set above hold for the visible window.
                alertDialog.getWindow().setAttributes(layoutParams);
                alertDialog.findViewById(R.id.bt_close).setOnClickListener(new DismissClickListener2(alertDialog, 4));
                alertDialog.show();
                alertDialog.getWindow().setAttributes(layoutParams);
                return;
            // Any mode other than 0 ends up here.
            default:
                Dialog alertDialog4 = new Dialog(fragment.requireActivity());
                WindowManager.LayoutParams layoutParams4 = DialogUtils.createLayoutParams(0, e_2.f(alertDialog4, 1, R.layout.dialog_movies_by_genres, false));
                b_2.i(alertDialog4, layoutParams4);
                layoutParams4.gravity = Gravity.BOTTOM;
                layoutParams4.width = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParams4.height = ViewGroup.LayoutParams.MATCH_PARENT;
                RecyclerView recyclerView4 = alertDialog4.findViewById(R.id.rv_movies_genres);
                TextView textView3 = alertDialog4.findViewById(R.id.movietitle);
                textView3.setText(fragment.requireActivity().getString(R.string.trending_now));

                fragment.moviesViewModel.movies.setValue("trending");
                fragment.moviesViewModel.getMovies().observe(fragment.getViewLifecycleOwner(),
                        new MultiCaseChangeObserver(0,
                                fragment, recyclerView4));
                alertDialog4.show();
                alertDialog4.getWindow().setAttributes(layoutParams4);
                // DialogUtils gets the dialog, its close button and the layout params to wire
                // closing, in place of the explicit close listener used in mode 0.
                DialogUtils.attachCloseButton(alertDialog4, 3, alertDialog4.findViewById(R.id.bt_close), layoutParams4);
                return;
        }
    }
}
