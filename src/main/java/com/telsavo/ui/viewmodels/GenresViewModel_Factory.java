package com.telsavo.ui.viewmodels;

import config.AdConfigHolder;

import app.presenter.DataManager;

import nh.d_2;

import nj.a_2;

import service.ApiClient;

/**
 * Each get() reads all three providers and returns a new GenresViewModel; authProvider supplies
 * the ApiClient argument.
 */
public final class GenresViewModel_Factory implements d_2 {
  public final a_2<DataManager> repositoryProvider;

  public final a_2<ApiClient> authProvider;

  public final a_2<AdConfigHolder> sessionProvider;

  public GenresViewModel_Factory(a_2<DataManager> repositoryProvider,
      a_2<ApiClient> authProvider, a_2<AdConfigHolder> sessionProvider) {
    this.repositoryProvider = repositoryProvider;
    this.authProvider = authProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public final Object get() {
    return new GenresViewModel(repositoryProvider.get(), authProvider.get(), sessionProvider.get());
  }
}
