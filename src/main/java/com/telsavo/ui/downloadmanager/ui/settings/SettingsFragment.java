package com.telsavo.ui.downloadmanager.ui.settings;

import androidx.fragment.app.Fragment;

/** Download-manager settings list; a clicked preference (CallbackAdapter.onPreferenceClick) opens its page by key. */
public abstract class SettingsFragment extends Fragment {
    public static final int CLASS_INIT = 0;

    public abstract void onPreferenceClicked(String key);
}
