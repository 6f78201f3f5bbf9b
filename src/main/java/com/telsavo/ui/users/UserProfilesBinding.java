package com.telsavo.ui.users;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.telsavo.R;

import viewmodel.UserViewModel;

/** Views of the profile picker and its view model. */
public final class UserProfilesBinding {
    /** Listener of the profile picker (no events of its own yet). */
    public interface Callback {
    }

    public final TextView title;
    public final RecyclerView profilesList;
    public final TextInputLayout profileNameLayout;
    public final ImageView avatar;
    public UserViewModel viewModel;

    public UserProfilesBinding(Activity activity) {
        title = activity.findViewById(R.id.toolbar_title);
        profilesList = activity.findViewById(R.id.profiles_list);
        profileNameLayout = activity.findViewById(R.id.profile_name_layout);
        avatar = activity.findViewById(R.id.profile_avatar);
    }
}
