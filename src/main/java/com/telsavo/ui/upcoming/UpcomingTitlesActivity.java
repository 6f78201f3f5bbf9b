package com.telsavo.ui.upcoming;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModelProvider;

import com.applovin.exoplayer2.a.e0_2;

import com.telsavo.R;
import com.telsavo.ui.viewmodels.UpcomingViewModel;

import javax.inject.Inject;

import app.callbacks.LiveDataUpdater;
import app.databinding.ActivityUpcomingTitlesBinding;
import app.ui.listeners.LiveDataObserver3;
import config.AdConfigHolder;
import dagger.android.AndroidInjection;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import upcoming.ui.UpcomingAdapter;
import upcoming.ui.UpcomingFragment;

/** Hosts the upcoming titles list; its header shows the title to come first. */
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
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.container, new UpcomingFragment()).commit();
        }
        // The title to come first fills the header (LiveDataObserver3 kind 7, which then opens its
        // trailer and closes the screen); with none the screen stays on its empty list.
        UpcomingViewModel model = new ViewModelProvider(this, viewModelFactory).get(UpcomingViewModel.class);
        model.compositeDisposable.add(model.dataManager.repository.getUpcoming(settingsManager.getSettings().apiKey)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LiveDataUpdater(model.upcomingData, 8), new e0_2(model, 11)));
        Transformations.map(model.upcomingData, r -> r.getUpcoming() == null || r.getUpcoming().isEmpty() ? null : r.getUpcoming().get(0))
                .observe(this, new LiveDataObserver3(this, 7));
    }
}
