/*
 * Shows a cast member passed in the intent extra "cast". The content starts hidden, and three
 * observers of the caster LiveData fill the screen and hand the member's department to the view
 * model's liveData.
 */
package com.telsavo.ui.casts;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import com.telsavo.R;
import com.telsavo.ui.viewmodels.MovieDetailViewModel;

import credits.Caster;
import dagger.android.AndroidInjection;
import databinding.CastDetailsBinding;
import repository.MediaRepository;

/**
 * A cast member (extra "cast"): photo, bio, links, and the filmography, which the observers of
 * the caster fill (app.ui.ObserverDispatcher kind 0, app.ui.listeners.ObserverDispatcher kind 1).
 */
public class CastDetailsActivity extends AppCompatActivity {
    public static final int REQUEST_CODE = 0;

    public CastDetailsBinding binding;
    public ViewModelProvider.Factory viewModelFactory;
    public MediaRepository mediaRepository;
    public MovieDetailViewModel viewModel;
    public final MutableLiveData<Caster> caster = new MutableLiveData<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.cast_details);
        binding.content.setVisibility(View.GONE);
        viewModel = new ViewModelProvider(this, viewModelFactory).get(MovieDetailViewModel.class);
        // The view model receives the repository under both of its field names before any observer
        // can use it.
        viewModel.mediaRepository = viewModel.repository = mediaRepository;
        // Observers are registered before the value is set. Since the activity is not yet started,
        // LiveData delivers the value to them once it becomes active.
        caster.observe(this, new app.ui.ObserverDispatcher(this, 0));
        caster.observe(this, new app.ui.listeners.ObserverDispatcher(this, 1));
        caster.observe(this, cast -> viewModel.liveData.setValue(cast.getDepartment()));
        caster.setValue(getIntent().getParcelableExtra("cast"));
    }
}
