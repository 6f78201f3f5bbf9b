package app.home;

import androidx.lifecycle.Observer;

/** Once the user's data is loaded after a subscribe click (kind 2), shows the subscription plans. */
public final class FragmentDataObserver implements Observer<Object> {
    public final DetailsFragment fragment;
    public final int kind;

    public FragmentDataObserver(DetailsFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        if (value != null) {
            fragment.homeViewModel.plans.removeObservers(fragment.getViewLifecycleOwner());
            fragment.homeViewModel.plans.observe(fragment.getViewLifecycleOwner(), new PlansDialogObserver(fragment, 0));
        }
    }
}
