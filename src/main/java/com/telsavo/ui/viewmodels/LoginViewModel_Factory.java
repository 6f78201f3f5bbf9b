/*
 * Builds a LoginViewModel for dependency injection from the ProductFetcher its one provider
 * supplies, constructing a new view model on each get call.
 */
package com.telsavo.ui.viewmodels;

import app.presenter.ProductFetcher;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginViewModel_Factory implements Factory {
  public final Provider<ProductFetcher> repositoryProvider;

  public LoginViewModel_Factory(Provider<ProductFetcher> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public final Object get() {
    return new LoginViewModel(repositoryProvider.get());
  }
}
