/*
 * Produces a CommerceConnectorSearchPresenter from a MainRepository through
 * PresenterModule.provideCommerceConnectorSearchPresenter. The factory keeps the module and a
 * repository provider. get() resolves the repository on each call and hands both to the static
 * provisioning method, which guards against a null result.
 */
package com.welvibex.torvaTro.injection.module;

import com.telbelia.MainRepository;
import com.welvibex.torvaTro.product.commerceConnector.search.CommerceConnectorSearchPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresenterModule_ProvideCommerceConnectorSearchPresenterFactory implements Factory<CommerceConnectorSearchPresenter> {
  private final PresenterModule module;

  /**
   * Held as a Provider rather than an instance, so the repository is looked up only when a
   * presenter is requested.
   */
  private final Provider<MainRepository> mainRepositoryProvider;

  public PresenterModule_ProvideCommerceConnectorSearchPresenterFactory(PresenterModule module,
      Provider<MainRepository> mainRepositoryProvider) {
    this.module = module;
    this.mainRepositoryProvider = mainRepositoryProvider;
  }

  @Override
  public CommerceConnectorSearchPresenter get() {
    return provideCommerceConnectorSearchPresenter(module, mainRepositoryProvider.get());
  }

  public static PresenterModule_ProvideCommerceConnectorSearchPresenterFactory create(
      PresenterModule module, Provider<MainRepository> mainRepositoryProvider) {
    return new PresenterModule_ProvideCommerceConnectorSearchPresenterFactory(module, mainRepositoryProvider);
  }

  public static CommerceConnectorSearchPresenter provideCommerceConnectorSearchPresenter(
      PresenterModule module, MainRepository mainRepository) {
    // A null from the module method raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(module.provideCommerceConnectorSearchPresenter(mainRepository));
  }
}
