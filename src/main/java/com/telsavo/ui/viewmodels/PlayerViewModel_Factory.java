/*
 * Dagger factory for PlayerViewModel. The providers are stored at construction and queried only in
 * get, so each get builds a fresh model from whatever instances the providers return at that
 * moment.
 */
package com.telsavo.ui.viewmodels;

import app.presenter.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import repository.MediaRepository;

/** Each get() returns a new PlayerViewModel from the two providers. */
public final class PlayerViewModel_Factory implements Factory {
  public final Provider<DataManager> repositoryProvider;

  public final Provider<MediaRepository> mediaRepositoryProvider;

  public PlayerViewModel_Factory(Provider<DataManager> repositoryProvider, Provider<MediaRepository> mediaRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.mediaRepositoryProvider = mediaRepositoryProvider;
  }

  @Override
  public final Object get() {
    return new PlayerViewModel(repositoryProvider.get(), mediaRepositoryProvider.get());
  }
}
