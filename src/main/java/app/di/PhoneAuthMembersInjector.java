/*
 * Builds a new ProductFetcher for each PhoneAuthActivity from two apiClientProvider results and
 * the apiServiceProvider. It then stores the fetcher together with a token manager and an auth
 * state.
 */
package app.di;

import com.telsavo.ui.users.PhoneAuthActivity;

import ua.ApiClient;
import dagger.android.AndroidInjector;
import app.presenter.ProductFetcher;

public final class PhoneAuthMembersInjector implements AndroidInjector {
  public final AppComponent component;

  public PhoneAuthMembersInjector(AppComponent component) {
    this.component = component;
  }

  @Override
  public void inject(Object instance) {
    PhoneAuthActivity activity = (PhoneAuthActivity) instance;
    ApiClient apiClient = component.apiClientProvider.get();
    component.authStateProvider.get();
    // apiClientProvider.get() is called twice and the constructor receives both results. They are
    // the same object only if the provider hands out a shared instance.
    ApiClient secondApiClient = component.apiClientProvider.get();
    ProductFetcher productFetcher = new ProductFetcher(apiClient, secondApiClient);
    // apiService is set after construction, replacing whatever the ProductFetcher constructor left
    // in that field.
    productFetcher.apiService = component.apiServiceProvider.get();
    component.authStateProvider.get();
    activity.productFetcher = productFetcher;
    activity.tokenManager = component.tokenManagerProvider.get();
    activity.authState = component.authStateProvider.get();
  }
}
