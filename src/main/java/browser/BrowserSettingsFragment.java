package browser;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

/** Settings screen of the in-app browser; rootView is where its confirmations (snackbars) show. */
public class BrowserSettingsFragment extends Fragment {

    public View rootView;

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rootView = view;
    }
}
