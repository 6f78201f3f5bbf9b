/*
 * Builds a GenresViewModel for dependency injection: each get call asks the three providers for a
 * data manager, an API client and an ad config holder, in that order, and passes them to the
 * constructor.
 */
package com.telsavo.ui.viewmodels;

import config.AdConfigHolder;

import app.presenter.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import ua.ApiClient;

public final class GenresViewModel_Factory implements Factory {
  public final Provider<DataManager> repositoryProvider;

  public final Provider<ApiClient> authProvider;

  public final Provider<AdConfigHolder> sessionProvider;

  public GenresViewModel_Factory(Provider<DataManager> repositoryProvider,
      Provider<ApiClient> authProvider, Provider<AdConfigHolder> sessionProvider) {
    this.repositoryProvider = repositoryProvider;
    this.authProvider = authProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public final Object get() {
    // A new view model is constructed on every call; the factory keeps no instance of its own.
    return new GenresViewModel(repositoryProvider.get(), authProvider.get(), sessionProvider.get());
  }
}
