/*
 * Runs one of five home-screen actions on click, selected by the mode passed in. Mode 0 shows
 * subscription plans to signed-in users by observing the home view model's plans, and it hands
 * each value to PlansDialogObserver, which opens the plans dialog. Mode 1 opens a full-screen
 * casters dialog fed through a switchMap on the casters view model. Mode 2 opens the profile
 * editor. The last two modes open a trailer link or the website link from the ad config with an
 * ACTION_VIEW intent.
 */
package app.home;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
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
import app.ui.PopularCastersAdapter;
import dialogs.DialogUtils;
import lookups.CastersLookup;

import com.telsavo.R;
import com.telsavo.ui.profile.EditProfileActivity;

public final class HomeClickListener implements View.OnClickListener {
    /**
     * 0 opens plans, 1 casters, 2 profile, 3 trailer, and any value above 3 opens the website.
     */
    public final int mode;
    public final DetailsFragment fragment;

    public HomeClickListener(DetailsFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                if (fragment.authState.getSession().getUser() == null) {
                    ViewUtils.showMessage(fragment.requireActivity(),
                            fragment.requireActivity().getString(R.string.login_to_subscribe));
                } else {
                    // Each click removes the earlier observers on plans first, so it opens just one
                    // plans dialog per registration.
                    fragment.homeViewModel.plans.removeObservers(fragment.getViewLifecycleOwner());
                    fragment.homeViewModel.plans.observe(fragment.getViewLifecycleOwner(),
                            new PlansDialogObserver(fragment, 0));
                }
                return;
            case 1:
                Dialog dialog = new Dialog(fragment.requireActivity());
                WindowManager.LayoutParams layoutParams = DialogUtils.createLayoutParams(0, e_2.f(dialog, 1, R.layout.dialog_movies_by_genres, false));
                b_2.i(dialog, layoutParams);
                layoutParams.gravity = Gravity.BOTTOM;
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                RecyclerView recyclerView = dialog.findViewById(R.id.rv_movies_genres);
                TextView textView = dialog.findViewById(R.id.movietitle);
                // Built here and handed to GridObserver, which receives each casters result for
                // this dialog's list.
                PopularCastersAdapter adapter2 = new PopularCastersAdapter(fragment.requireActivity(),
                        fragment.castersPreferences);
                textView.setText(R.string.casters);

                // The all-casters key is set before observing so CastersLookup maps it to the
                // source the dialog shows first.
                fragment.castersViewModel.casters.setValue("allCasters");
                Transformations.switchMap(fragment.castersViewModel.casters,
                                new CastersLookup(fragment.castersViewModel))
                        .observe(fragment.getViewLifecycleOwner(),
                                new GridObserver(0, fragment, recyclerView, adapter2));
                dialog.show();
                dialog.getWindow().setAttributes(layoutParams);
                DialogUtils.attachCloseButton(dialog, 4, dialog.findViewById(R.id.bt_close), layoutParams);
                return;
            case 2:
                fragment.startActivity(new Intent(fragment.requireActivity(), EditProfileActivity.class));
                return;
            case 3:
                // Because of trim, a trailer URL made only of spaces counts as absent and falls
                // back to the link kept in the string resource.
                if (fragment.adConfig.getConfig().getTrailerUrl() != null && !fragment.adConfig.getConfig().getTrailerUrl().trim().isEmpty()) {
                    fragment.requireActivity().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(fragment.adConfig.getConfig().getTrailerUrl())));
                } else {
                    fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(fragment.getString(R.string.yobex))));
                }
                return;
            default:
                // There is no trim here: only null or empty skips, so a value made only of
                // whitespace is still parsed and launched.
                if (fragment.adConfig.getConfig().getWebsiteUrl() == null || fragment.adConfig.getConfig().getWebsiteUrl().isEmpty()) {
                    return;
                }
                Intent intent2 = new Intent(Intent.ACTION_VIEW, Uri.parse(fragment.adConfig.getConfig().getWebsiteUrl()));
                fragment.requireActivity().startActivity(intent2);
                return;
        }
    }
}
