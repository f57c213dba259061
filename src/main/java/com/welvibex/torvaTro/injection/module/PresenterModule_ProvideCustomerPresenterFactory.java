/*
 * Supplies SelectCustomerPresenter instances by resolving a CartsDataStore from its provider and
 * passing it to PresenterModule.provideCustomerPresenter. Because the constructor is private, only
 * create() builds the factory. Each get() call asks the provider and the module again instead of
 * reusing an earlier presenter.
 */
package com.welvibex.torvaTro.injection.module;

import com.welvibex.torvaTro.base.data.remote.CartsDataStore;
import com.welvibex.torvaTro.projects.cartdetails.selectCustomer.SelectCustomerPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PresenterModule_ProvideCustomerPresenterFactory implements Factory<SelectCustomerPresenter> {
  private final PresenterModule module;

  private final Provider<CartsDataStore> cartsDataStoreProvider;

  private PresenterModule_ProvideCustomerPresenterFactory(
      PresenterModule module, Provider<CartsDataStore> cartsDataStoreProvider) {
    this.module = module;
    this.cartsDataStoreProvider = cartsDataStoreProvider;
  }

  @Override
  public SelectCustomerPresenter get() {
    // If the module method returns null, checkNotNullFromProvides throws a NullPointerException
    // here instead of passing null on.
    return
        Preconditions.checkNotNullFromProvides(
            module.provideCustomerPresenter(cartsDataStoreProvider.get()));
  }

  public static PresenterModule_ProvideCustomerPresenterFactory create(
      PresenterModule module, Provider<CartsDataStore> cartsDataStoreProvider) {
    return new PresenterModule_ProvideCustomerPresenterFactory(module, cartsDataStoreProvider);
  }

  /** Proxies {@link PresenterModule#provideCustomerPresenter(CartsDataStore)}. */
  public static SelectCustomerPresenter provideCustomerPresenter(
      PresenterModule instance, CartsDataStore cartsDataStore) {
    // Gives a caller that already holds a CartsDataStore the same null-checked result without
    // needing a provider.
    return Preconditions.checkNotNullFromProvides(
        instance.provideCustomerPresenter(cartsDataStore));
  }
}
