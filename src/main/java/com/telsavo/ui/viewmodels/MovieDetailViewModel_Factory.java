/*
 * Each get call constructs a new MovieDetailViewModel from the data manager and ad config holder
 * that its providers supply.
 */
package com.telsavo.ui.viewmodels;

import config.AdConfigHolder;

import app.presenter.DataManager;
import app.presenter.ProductFetcher;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MovieDetailViewModel_Factory implements Factory {
  public final Provider<DataManager> repositoryProvider;

  public final Provider<AdConfigHolder> sessionProvider;

  public final Provider<ProductFetcher> authRepositoryProvider;

  public MovieDetailViewModel_Factory(Provider<DataManager> repositoryProvider,
      Provider<AdConfigHolder> sessionProvider, Provider<ProductFetcher> authRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.sessionProvider = sessionProvider;
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public final Object get() {
    // The providers are read in the order data manager, session, product fetcher before the view
    // model is built.
    DataManager repository = repositoryProvider.get();
    AdConfigHolder session = sessionProvider.get();
    authRepositoryProvider.get();
    return new MovieDetailViewModel(repository, session);
  }
}
