/*
 * Applies home data and subscription state to the fragment, selected by mode. Mode 0 fills the
 * pinned row, and mode 1 fills the live TV row and hides it when empty. Mode 2 opens the same
 * full-screen plans dialog as PlansDialogObserver mode 0, with a different close listener. Any
 * other mode is the observer HomeContentObserver registers on the subscription status after an
 * expired result. It saves the response as the user, tells the user the subscription ended, starts
 * the splash screen and finishes the current activity.
 */
package app.home;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.media.b_2;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.activity.result.e_2;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.PinnedAdapter;
import app.ads3.SpacingItemDecoration;
import app.ads3.ViewUtils;
import app.model.HomeResponse;
import media.MediaItem2;
import app.subscription.SubscriptionPlan;
import app.ui.listeners.DismissDialogClickListener;
import dialogs.DialogUtils;
import livetv.LiveTvAdapter;
import plans.PlansAdapter;
import config.AdConfigHolder;

import com.telsavo.R;
import com.telsavo.ui.splash.SplashActivity;

import java.util.List;

public final class SubscriptionObserver implements Observer<Object> {
    public final int mode;
    public final DetailsFragment fragment;

    public SubscriptionObserver(DetailsFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        // 0 handles pinned items, 1 live TV, 2 the plans dialog, and any other value means the
        // subscription ended.
        switch (mode) {
            case 0:
                HomeResponse homeResponse = (HomeResponse) obj;
                PinnedAdapter pinnedAdapter = fragment.pinnedAdapter;
                List<MediaItem2> list =
                        (List<MediaItem2>) ((List<MediaItem2>) (homeResponse.getPinned()));
                FragmentActivity activity = fragment.requireActivity();
                pinnedAdapter.items = (list);
                pinnedAdapter.context = (activity);
                pinnedAdapter.notifyDataSetChanged();
                return;
            case 1:
                HomeResponse homeResponse2 = (HomeResponse) obj;
                LiveTvAdapter adapter = fragment.liveTvAdapter;
                FragmentActivity activity2 = fragment.requireActivity();
                adapter.items = (homeResponse2.getLivetv());
                adapter.context = (activity2);
                adapter.notifyDataSetChanged();
                // Checked after the refresh: zero live channels hide the header and list, and any
                // count above zero shows both.
                if (fragment.liveTvAdapter.getItemCount() == 0) {
                    fragment.binding.liveTvHeader.setVisibility(View.GONE);
                    fragment.binding.liveTvList.setVisibility(View.GONE);
                } else {
                    fragment.binding.liveTvHeader.setVisibility(View.VISIBLE);
                    fragment.binding.liveTvList.setVisibility(View.VISIBLE);
                }
                return;
            case 2:
                HomeResponse homeResponse22 = (HomeResponse) obj;
                Dialog dialog = new Dialog(fragment.requireActivity());
                WindowManager.LayoutParams layoutParams = DialogUtils.createLayoutParams(0, e_2.f(dialog, 1, R.layout.dialog_plans_display, true));
                b_2.i(dialog, layoutParams);
                layoutParams.gravity = Gravity.BOTTOM;
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                RecyclerView recyclerView = dialog.findViewById(R.id.recycler_view_plans);
                // Each emission builds a new dialog and adapter, so repeated values each open
                // their own dialog.
                PlansAdapter adapter3 = new PlansAdapter();
                recyclerView.setLayoutManager(new LinearLayoutManager(fragment.requireActivity(), LinearLayoutManager.HORIZONTAL, false));
                recyclerView.addItemDecoration(new SpacingItemDecoration(1,
                        ViewUtils.getSpacing(fragment.requireActivity(), 0)));
                recyclerView.setAdapter(adapter3);
                List<SubscriptionPlan> plans = homeResponse22.getPlans();
                AdConfigHolder adConfigHolder = fragment.adConfig;
                adapter3.items = (plans);
                adapter3.adConfig = (adConfigHolder);
                adapter3.notifyDataSetChanged();
                // Closing is wired with DismissDialogClickListener mode 6, whereas
                // PlansDialogObserver uses DialogDismissClickListener mode 3.
                dialog.findViewById(R.id.bt_close).setOnClickListener(new DismissDialogClickListener(dialog, 6));
                dialog.show();
                dialog.getWindow().setAttributes(layoutParams);
                return;
            default:
                // The value is cast straight to ProductResponse with no null check, unlike
                // HomeSectionObserver's matching branch, so a null value reaches saveUser.
                fragment.authManager.saveUser((da.ProductResponse) obj);
                ViewUtils.showMessage(fragment.requireActivity(), "You Subscription has ended !");
                fragment.startActivity(new Intent(fragment.requireActivity(), SplashActivity.class));
                // Finishing drops the current activity from the back stack, so back does not
                // return to it from the splash screen.
                fragment.requireActivity().finish();
                return;
        }
    }
}
