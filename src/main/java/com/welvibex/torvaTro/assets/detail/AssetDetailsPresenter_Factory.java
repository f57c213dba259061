/*
 * Builds AssetDetailsPresenter objects from a main repository and an authentication manager. get
 * reads both providers and passes the values to newInstance, which calls the presenter's
 * constructor with repository first and authentication manager second.
 */
package com.welvibex.torvaTro.assets.detail;

import com.telbelia.MainRepository;
import com.welvibex.torvaTro.utils.AuthenticationManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AssetDetailsPresenter_Factory implements Factory<AssetDetailsPresenter> {
  private final Provider<MainRepository> mainRepositoryProvider;

  private final Provider<AuthenticationManager> authManagerProvider;

  private AssetDetailsPresenter_Factory(
      Provider<MainRepository> mainRepositoryProvider,
      Provider<AuthenticationManager> authManagerProvider) {
    this.mainRepositoryProvider = mainRepositoryProvider;
    this.authManagerProvider = authManagerProvider;
  }

  @Override
  public AssetDetailsPresenter get() {
    // Every get call reads both providers again and builds a new presenter, so this factory keeps
    // no single instance of its own.
    return newInstance(mainRepositoryProvider.get(), authManagerProvider.get());
  }

  public static AssetDetailsPresenter_Factory create(
      Provider<MainRepository> mainRepositoryProvider,
      Provider<AuthenticationManager> authManagerProvider) {
    return new AssetDetailsPresenter_Factory(mainRepositoryProvider, authManagerProvider);
  }

  /**
   * Works without providers, for a caller that already has both dependencies.
   */
  public static AssetDetailsPresenter newInstance(
      MainRepository mainRepository, AuthenticationManager authManager) {
    return new AssetDetailsPresenter(mainRepository, authManager);
  }
}
