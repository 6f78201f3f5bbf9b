package com.telsavo.ui.viewmodels;

import app.presenter.ProductFetcher;

import nh.d_2;

import nj.a_2;

/**
 * Each get() returns a new LoginViewModel built from the current ProductFetcher provider value.
 */
public final class LoginViewModel_Factory implements d_2 {
  public final a_2<ProductFetcher> repositoryProvider;

  public LoginViewModel_Factory(a_2<ProductFetcher> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public final Object get() {
    return new LoginViewModel(repositoryProvider.get());
  }
}
