/*
 * Presents CartRetailersViewModel_Factory as a CartRetailersViewModel.Factory. create forwards to
 * the delegate's get, so each call builds a new view model with a repository from the delegate's
 * provider. createFactoryProvider returns an InstanceFactory that hands out this one Impl on every
 * get.
 */
package com.welvibex.torvaTro.projects.cartdetails.cartRetailers;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class CartRetailersViewModel_Factory_Impl implements CartRetailersViewModel.Factory {
  private final CartRetailersViewModel_Factory delegateFactory;

  CartRetailersViewModel_Factory_Impl(CartRetailersViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public CartRetailersViewModel create() {
    return delegateFactory.get();
  }

  public static Provider<CartRetailersViewModel.Factory> createFactoryProvider(CartRetailersViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new CartRetailersViewModel_Factory_Impl(delegateFactory));
  }
}
