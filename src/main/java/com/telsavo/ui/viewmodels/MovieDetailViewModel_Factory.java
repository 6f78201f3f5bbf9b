package com.telsavo.ui.viewmodels;

import config.AdConfigHolder;

import app.presenter.DataManager;
import app.presenter.ProductFetcher;

import nh.d_2;

import nj.a_2;

/**
 * Supplies MovieDetailViewModel instances from injected providers; nothing is cached between get()
 * calls.
 */
public final class MovieDetailViewModel_Factory implements d_2 {
  public final a_2<DataManager> repositoryProvider;

  public final a_2<AdConfigHolder> sessionProvider;

  public final a_2<ProductFetcher> authRepositoryProvider;

  public MovieDetailViewModel_Factory(a_2<DataManager> repositoryProvider,
      a_2<AdConfigHolder> sessionProvider, a_2<ProductFetcher> authRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.sessionProvider = sessionProvider;
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public final Object get() {
    // Providers are read in declaration order on every call, so each get() returns a new view
    // model.
    DataManager repository = repositoryProvider.get();
    AdConfigHolder session = sessionProvider.get();
    authRepositoryProvider.get();
    return new MovieDetailViewModel(repository, session);
  }
}
