/*
 * Handles clicks on home-screen actions, chosen by the mode given at construction. Modes 0 and 1
 * open a full-screen dialog at the bottom with a list. Mode 0 drives the genres view model with a
 * series-episodes key through a switchMap, and mode 1 sets a recommended key on the movies view
 * model. Mode 2 starts one of two profile screens depending on the user type. Other modes require
 * a signed-in user before wiring the subscribe button. All state read or written lives on the
 * DetailsFragment passed in.
 */
package app.home;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.media.b_2;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.activity.result.e_2;
import androidx.lifecycle.Transformations;
import androidx.recyclerview.widget.RecyclerView;

import app.ads3.ViewUtils;
import app.genres.GenreLookup;
import app.ui.listeners.DialogDismissListener;
import app.ui.listeners.DismissDialogClickListener;
import dialogs.DialogUtils;

import com.telsavo.R;
import com.telsavo.ui.profile.EditProfileActivity;
import com.telsavo.ui.users.UserProfiles;

public final class HomeActionClickListener implements View.OnClickListener {
    /**
     * 0 opens latest episodes, 1 opens recommended, 2 opens a profile screen, and any other value
     * handles subscribing.
     */
    public final int mode;
    public final DetailsFragment fragment;

    public HomeActionClickListener(DetailsFragment fragment, int mode) {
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
                textView.setText(fragment.requireActivity().getString(R.string.latest_episodes));
                // Set before the switchMap is observed, so when the observer becomes active the
                // mapped source is built from this key.
                fragment.genresViewModel.genres.setValue("seriesEpisodesAll");
                // switchMap swaps to the LiveData that GenreLookup returns for each new key and
                // drops the previous source. ListObserver then binds each result into this
                // dialog's list.
                Transformations.switchMap(fragment.genresViewModel.genres,
                                new GenreLookup(
                                        fragment.genresViewModel, 2))
                        .observe(fragment.getViewLifecycleOwner(),
                                new ListObserver(0, fragment, recyclerView));
                alertDialog.show();
                alertDialog.getWindow().setAttributes(layoutParams);
                alertDialog.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissListener(alertDialog, 2));
                alertDialog.show();
                alertDialog.getWindow().setAttributes(layoutParams);
                return;
            case 1:
                Dialog dialog2 = new Dialog(fragment.requireActivity());
                WindowManager.LayoutParams layoutParams2 = DialogUtils.createLayoutParams(0, e_2.f(dialog2, 1, R.layout.dialog_movies_by_genres, false));
                b_2.i(dialog2, layoutParams2);
                layoutParams2.gravity = Gravity.BOTTOM;
                layoutParams2.width = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParams2.height = ViewGroup.LayoutParams.MATCH_PARENT;
                RecyclerView recyclerView2 = dialog2.findViewById(R.id.rv_movies_genres);
                TextView textView2 = dialog2.findViewById(R.id.movietitle);
                textView2.setText(fragment.requireActivity().getString(R.string.recommended_for_you));

                fragment.moviesViewModel.movies.setValue("recommended");
                fragment.moviesViewModel.getMovies().observe(fragment.getViewLifecycleOwner(),
                        new ListBindingObserver(fragment, recyclerView2, 2));
                dialog2.show();
                dialog2.getWindow().setAttributes(layoutParams2);
                dialog2.findViewById(R.id.bt_close).setOnClickListener(new DismissDialogClickListener(dialog2, 5));
                dialog2.show();
                dialog2.getWindow().setAttributes(layoutParams2);
                return;
            case 2:
                // User type 1 goes to the profile list. Every other type, including 0, opens the
                // profile editor.
                if (fragment.adConfig.getConfig().getUserType() == 1) {
                    fragment.requireActivity().startActivity(new Intent(fragment.requireActivity(), UserProfiles.class));
                } else {
                    fragment.requireActivity().startActivity(new Intent(fragment.requireActivity(), EditProfileActivity.class));
                }
                return;
            default:
                // With no signed-in user, only a message is shown and nothing else changes.
                if (fragment.authState.getSession().getUser() == null) {
                    ViewUtils.showMessage(fragment.requireActivity(),
                            fragment.requireActivity().getString(R.string.login_to_subscribe));
                } else {
                    // This does not subscribe at once. It replaces the subscribe button's
                    // listener, so that button's next click is handled by HomeMenuClickListener in
                    // mode 3.
                    fragment.subscribeBinding.subscribeButton.setOnClickListener(new HomeMenuClickListener(fragment, 3));
                }
                return;
        }
    }
}
