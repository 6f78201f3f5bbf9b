package app.di;

import com.telsavo.ui.users.PhoneAuthActivity;

import api.ApiClient;
import mh.a_2;
import app.presenter.ProductFetcher;

/**
 * Builds a fresh ProductFetcher for each PhoneAuthActivity, along with its token manager and auth
 * state.
 */
public final class PhoneAuthMembersInjector implements a_2 {
  public final AppComponent component;

  public PhoneAuthMembersInjector(AppComponent component) {
    this.component = component;
  }

  @Override
  public void a(Object instance) {
    PhoneAuthActivity activity = (PhoneAuthActivity) instance;
    ApiClient apiClient = component.apiClientProvider.get();
    component.authStateProvider.get();
    // The client provider is read twice, and both results go to the fetcher constructor.
    ApiClient secondApiClient = component.apiClientProvider.get();
    ProductFetcher productFetcher = new ProductFetcher(apiClient, secondApiClient);
    // The API service is set after construction, so the fetcher is complete only from this line
    // on.
    productFetcher.apiService = component.apiServiceProvider.get();
    component.authStateProvider.get();
    activity.productFetcher = productFetcher;
    activity.tokenManager = component.tokenManagerProvider.get();
    activity.authState = component.authStateProvider.get();
  }
}
