/*
 * Creates a CartListPresenter each time get() is called. It draws a CartsDataStore and a
 * MainRepository from their providers and passes them to PresenterModule.provideCartListPresenter.
 * The factory keeps no state beyond the module and its providers.
 */
package com.welvibex.torvaTro.injection.module;

import com.telbelia.MainRepository;
import com.welvibex.torvaTro.base.data.remote.CartsDataStore;
import com.welvibex.torvaTro.projects.cartlist.CartListPresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PresenterModule_ProvideCartListPresenterFactory implements Factory<CartListPresenter> {
  private final PresenterModule module;

  private final Provider<CartsDataStore> cartDateStoreProvider;

  private final Provider<MainRepository> mainRepositoryProvider;

  /**
   * Private constructor; create supplies the module and both providers, which are stored without
   * being resolved.
   */
  private PresenterModule_ProvideCartListPresenterFactory(PresenterModule module,
      Provider<CartsDataStore> cartDateStoreProvider,
      Provider<MainRepository> mainRepositoryProvider) {
    this.module = module;
    this.cartDateStoreProvider = cartDateStoreProvider;
    this.mainRepositoryProvider = mainRepositoryProvider;
  }

  @Override
  public CartListPresenter get() {
    // The data store is looked up first, then the repository. If either lookup throws, the module
    // is never called. A null presenter raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideCartListPresenter(cartDateStoreProvider.get(), mainRepositoryProvider.get()));
  }

  public static PresenterModule_ProvideCartListPresenterFactory create(PresenterModule module,
      Provider<CartsDataStore> cartDateStoreProvider,
      Provider<MainRepository> mainRepositoryProvider) {
    return new PresenterModule_ProvideCartListPresenterFactory(module, cartDateStoreProvider, mainRepositoryProvider);
  }

  /**
   * Lets callers with ready instances reach the module without going through providers, under the
   * same null check.
   */
  public static CartListPresenter provideCartListPresenter(PresenterModule instance, CartsDataStore cartDateStore, MainRepository mainRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideCartListPresenter(cartDateStore, mainRepository));
  }
}
