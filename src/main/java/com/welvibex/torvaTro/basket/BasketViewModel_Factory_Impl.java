/*
 * Adapts BasketViewModel_Factory to the BasketViewModel.Factory interface. create() hands off to
 * the delegate's get(), so each call builds a new view model from freshly provided repositories.
 */
package com.welvibex.torvaTro.basket;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class BasketViewModel_Factory_Impl implements BasketViewModel.Factory {
  private final BasketViewModel_Factory delegateFactory;

  BasketViewModel_Factory_Impl(BasketViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public BasketViewModel create() {
    return delegateFactory.get();
  }

  /**
   * Wraps one adapter in an InstanceFactory, so this provider returns that same Factory object on
   * every get().
   */
  public static Provider<BasketViewModel.Factory> createFactoryProvider(BasketViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new BasketViewModel_Factory_Impl(delegateFactory));
  }
}
