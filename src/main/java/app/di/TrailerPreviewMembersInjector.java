package app.di;

import com.telsavo.ui.trailer.TrailerPreviewActivity;

import dagger.android.AndroidInjector;

public final class TrailerPreviewMembersInjector implements AndroidInjector {
  public final AppComponent component;

  public TrailerPreviewMembersInjector(AppComponent component) {
    this.component = component;
  }

  @Override
  public void a(Object instance) {
    TrailerPreviewActivity activity = (TrailerPreviewActivity) instance;
    activity.titlesAdapter = component.titlesAdapter();
    activity.settingsManager = component.settingsManagerProvider.get();
    activity.viewModelFactory = component.viewModelFactoryProvider.get();
  }
}
