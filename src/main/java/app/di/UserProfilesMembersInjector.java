/*
 * Builds a ProductFetcher for each UserProfiles instance the same way PhoneAuthMembersInjector
 * does. It then stores the fetcher with a view model factory, token manager, auth state, user
 * manager and profile manager.
 */
package app.di;

import com.telsavo.ui.users.UserProfiles;

import ua.ApiClient;
import dagger.android.AndroidInjector;
import app.presenter.ProductFetcher;

public final class UserProfilesMembersInjector implements AndroidInjector {
  public final AppComponent component;

  public UserProfilesMembersInjector(AppComponent component) {
    this.component = component;
  }

  @Override
  public void inject(Object instance) {
    UserProfiles profiles = (UserProfiles) instance;
    ApiClient apiClient = component.apiClientProvider.get();
    // authStateProvider is invoked three times in this method. Only the last result is stored and
    // the other two are dropped.
    component.authStateProvider.get();
    ApiClient secondApiClient = component.apiClientProvider.get();
    ProductFetcher productFetcher = new ProductFetcher(apiClient, secondApiClient);
    productFetcher.apiService = component.apiServiceProvider.get();
    component.authStateProvider.get();
    profiles.productFetcher = productFetcher;
    profiles.viewModelFactory = component.viewModelFactoryProvider.get();
    profiles.tokenManager = component.tokenManagerProvider.get();
    profiles.authState = component.authStateProvider.get();
    profiles.userManager = component.userManagerProvider.get();
    profiles.profileManager = component.profileManagerProvider.get();
  }
}
