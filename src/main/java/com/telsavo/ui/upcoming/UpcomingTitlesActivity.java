/*
 * Inflates the upcoming titles layout and puts an UpcomingFragment into its container. The adapter
 * field and the injected factory and settings are kept for the code that uses them.
 */
package com.telsavo.ui.upcoming;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.telsavo.R;

import javax.inject.Inject;

import app.databinding.ActivityUpcomingTitlesBinding;
import config.AdConfigHolder;
import dagger.android.AndroidInjection;
import upcoming.ui.UpcomingAdapter;
import upcoming.ui.UpcomingFragment;

/**
 * Hosts the upcoming titles list (each row plays its trailer). The header is LiveDataObserver3
 * kind 7's, for one upcoming title.
 */
public class UpcomingTitlesActivity extends AppCompatActivity {
    public static final int NO_FLAG = 0;

    @Inject
    public AdConfigHolder settingsManager;
    @Inject
    public ViewModelProvider.Factory viewModelFactory;
    public UpcomingAdapter titlesAdapter;
    public ActivityUpcomingTitlesBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_upcoming_titles);
        // On recreation the fragment manager restores the existing fragment, so replacing it again
        // would throw away that restored instance for a fresh one.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.container, new UpcomingFragment()).commit();
        }
    }
}
