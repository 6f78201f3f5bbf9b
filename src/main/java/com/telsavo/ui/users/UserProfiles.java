/*
 * Sets up the profile picker screen. After Dagger injects its fields, it builds two UserViewModel
 * instances from the same factory: an unkeyed one for the screen and one keyed "binding". The
 * screen model's profiles, title and edit flag are wired into a two-column grid, the title view
 * and the add-profile form. Click listeners go on four controls before the profiles are requested.
 * An image returned to onActivityResult is shown in the avatar view.
 */
package com.telsavo.ui.users;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.bumptech.glide.Glide;
import com.telsavo.R;

import javax.inject.Inject;

import app.listeners.MultiClickListener;
import app.listeners.ScreenClickListener;
import app.presenter.ProductFetcher;
import app.settings.AuthState;
import app.ui.listeners.ClickDispatcher;
import config.CommentConfig;
import dagger.android.AndroidInjection;
import viewmodel.UserViewModel;

/**
 * Profile picker: the account's viewer profiles; picking one goes on to the main screen, edit mode
 * adds a profile (name and picked avatar).
 */
public class UserProfiles extends AppCompatActivity {
    @Inject
    public ProductFetcher productFetcher;
    @Inject
    public ViewModelProvider.Factory viewModelFactory;
    @Inject
    public CommentConfig tokenManager;
    @Inject
    public AuthState authState;
    @Inject
    public CommentConfig userManager;
    @Inject
    public AuthState profileManager;

    public UserViewModel viewModel;
    public UserProfilesBinding binding;
    public UserProfilesBinding profilesBinding;
    public ProfilesAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate so viewModelFactory and the other injected fields
        // are already set when creation uses them.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        // The layout must be set before UserProfilesBinding is built, because the binding looks up
        // its views in the activity.
        setContentView(R.layout.activity_user_profiles);
        // The unkeyed instance is separate from the "binding"-keyed one below, though both come
        // from the same factory and activity.
        viewModel = new ViewModelProvider(this, viewModelFactory).get(UserViewModel.class);
        binding = new UserProfilesBinding(this);
        // The binding's own view model: Manage profiles sets its edit flag to the opposite of the screen's.
        binding.viewModel = new ViewModelProvider(this, viewModelFactory).get("binding", UserViewModel.class);
        profilesBinding = binding;
        adapter = new ProfilesAdapter(this, viewModel, profileManager);
        // Two tiles per row.
        binding.profilesList.setLayoutManager(new GridLayoutManager(this, 2));
        binding.profilesList.setAdapter(adapter);
        // Every emitted list replaces the adapter's items, and a null emission becomes an empty
        // grid.
        viewModel.profiles.observe(this, adapter::setItems);
        viewModel.toolbarTitle.observe(this, binding.title::setText);
        viewModel.editMode.observe(this, edit -> {
            // Any value other than Boolean.TRUE, null included, hides the add-profile form.
            findViewById(R.id.add_profile_form).setVisibility(Boolean.TRUE.equals(edit) ? View.VISIBLE : View.GONE);
            // Every change of the flag rebinds all tiles.
            adapter.notifyDataSetChanged();
        });
        viewModel.toolbarTitle.setValue(getString(R.string.editmod_profiles));
        findViewById(R.id.edit_button).setOnClickListener(new app.ads.ClickDispatcher(this, 7));
        binding.avatar.setOnClickListener(new ClickDispatcher(this, 8));
        findViewById(R.id.add_profile_button).setOnClickListener(new MultiClickListener(this, 9));
        findViewById(R.id.continue_button).setOnClickListener(new ScreenClickListener(this, 6));
        viewModel.loadProfiles();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result whose intent carries a URI changes the avatar. A cancelled or
        // empty result leaves the shown image as it was.
        if (resultCode == RESULT_OK && data != null && data.getData() != null) {
            Glide.with(this).load(data.getData()).centerCrop().into(binding.avatar);
        }
    }
}
