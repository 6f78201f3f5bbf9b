/*
 * Handles clicks on the details screen; the type given at construction selects the action. Type 0
 * opens a full-screen dialog listing the latest anime episodes. Type 1 calls finishAffinity on the
 * activity. Any other value opens the configured support URL, or a fallback resource link. The
 * dialog path drives the fragment's StreamingGenresViewModel by setting listType and observing a
 * switchMap over it, so that AnimesListObserver fills the dialog's RecyclerView.
 */
package app.home;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.lifecycle.Transformations;
import androidx.recyclerview.widget.RecyclerView;

import app.genres.GenresSwitchFunction;

import app.ui.listeners.DismissDialogClickListener2;

import com.telsavo.R;
import com.telsavo.ui.viewmodels.StreamingGenresViewModel;

import dialogs.DialogUtils;

public final class AnimesClickListener implements View.OnClickListener {
    public final int type;
    public final DetailsFragment fragment;

    public AnimesClickListener(DetailsFragment detailsFragment, int i) {
        this.type = i;
        this.fragment = detailsFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.type;
        DetailsFragment detailsFragment = this.fragment;
        switch (i) {
            case 0: {
                int classInit = DetailsFragment.CLASS_INIT;
                // requireActivity throws IllegalStateException if the fragment is not attached
                // when the click arrives.
                Dialog dialog = new Dialog(detailsFragment.requireActivity());
                Window window = androidx.activity.result.e_2.f(dialog, 1, R.layout.dialog_movies_by_genres, false);
                WindowManager.LayoutParams layoutParams = DialogUtils.createLayoutParams(0, window);
                android.support.v4.media.b_2.i(dialog, layoutParams);
                // Gravity 80 is Gravity.BOTTOM and -1 is MATCH_PARENT, so the dialog sits at the
                // bottom and fills the screen. The values reach the window through the later
                // setAttributes calls.
                layoutParams.gravity = 80;
                layoutParams.width = -1;
                layoutParams.height = -1;
                final RecyclerView recyclerView = (RecyclerView) dialog.findViewById(R.id.rv_movies_genres);
                ((TextView) dialog.findViewById(R.id.movietitle)).setText(detailsFragment.requireActivity().getString(R.string.latest_animes));
                // listType is set before the switchMap result is observed. LiveData keeps the
                // latest value, so the new observer still receives it once it becomes active.
                detailsFragment.streamingGenresViewModel.listType.setValue("animesEpisodesAll");
                StreamingGenresViewModel streamingGenresViewModel = detailsFragment.streamingGenresViewModel;
                // The observer is bound to the fragment's view lifecycle, not to the dialog, so
                // dismissing the dialog does not stop the observation.
                Transformations.switchMap(streamingGenresViewModel.listType, new GenresSwitchFunction(streamingGenresViewModel, 2)).observe(detailsFragment.getViewLifecycleOwner(), new AnimesListObserver(0, detailsFragment, recyclerView));
                dialog.show();
                dialog.getWindow().setAttributes(layoutParams);
                dialog.findViewById(R.id.bt_close).setOnClickListener(new DismissDialogClickListener2(dialog, 3));
                dialog.show();
                dialog.getWindow().setAttributes(layoutParams);
                return;
            }
            case 1: {
                int classInit = DetailsFragment.CLASS_INIT;
                detailsFragment.requireActivity().finishAffinity();
                return;
            }
            default:
                // trim() makes a URL of only spaces count as missing, so the fallback resource
                // link is opened instead.
                if (detailsFragment.adConfigHolder.getConfig().getSupportUrl() == null || detailsFragment.adConfigHolder.getConfig().getSupportUrl().trim().isEmpty()) {
                    detailsFragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(detailsFragment.getString(R.string.yobex))));
                } else {
                    // The configured URL is started from the activity, while the fallback above is
                    // started from the fragment. Both use ACTION_VIEW.
                    detailsFragment.requireActivity().startActivity(new Intent("android.intent.action.VIEW", Uri.parse(detailsFragment.adConfigHolder.getConfig().getSupportUrl())));
                }
                return;
        }
    }
}
