/*
 * Builds a HomeViewModel for dependency injection; each get call takes a data manager and an ad
 * config holder from the providers and constructs a new view model from them.
 */
package com.telsavo.ui.viewmodels;

import config.AdConfigHolder;

import app.presenter.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeViewModel_Factory implements Factory {
  public final Provider<DataManager> repositoryProvider;

  public final Provider<AdConfigHolder> sessionProvider;

  public HomeViewModel_Factory(Provider<DataManager> repositoryProvider,
      Provider<AdConfigHolder> sessionProvider) {
    this.repositoryProvider = repositoryProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public final Object get() {
    return new HomeViewModel(repositoryProvider.get(), sessionProvider.get());
  }
}
