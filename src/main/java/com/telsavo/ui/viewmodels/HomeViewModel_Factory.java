package com.telsavo.ui.viewmodels;

import config.AdConfigHolder;

import app.presenter.DataManager;

import nh.d_2;

import nj.a_2;

/**
 * Each get() reads both providers and returns a new HomeViewModel, repository first and session
 * second, as the constructor expects.
 */
public final class HomeViewModel_Factory implements d_2 {
  public final a_2<DataManager> repositoryProvider;

  public final a_2<AdConfigHolder> sessionProvider;

  public HomeViewModel_Factory(a_2<DataManager> repositoryProvider,
      a_2<AdConfigHolder> sessionProvider) {
    this.repositoryProvider = repositoryProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public final Object get() {
    return new HomeViewModel(repositoryProvider.get(), sessionProvider.get());
  }
}
