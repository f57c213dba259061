/*
 * Makes HelpProductDetailsViewModel_Factory usable as a HelpProductDetailsViewModel.Factory.
 * create forwards to the delegate's get, so it returns a new view model each time.
 * createFactoryProvider wraps a single Impl in an InstanceFactory, whose get hands back that same
 * Impl every time.
 */
package com.welvibex.torvaTro.product.details.panelBuilder.help;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class HelpProductDetailsViewModel_Factory_Impl implements HelpProductDetailsViewModel.Factory {
  private final HelpProductDetailsViewModel_Factory delegateFactory;

  HelpProductDetailsViewModel_Factory_Impl(HelpProductDetailsViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public HelpProductDetailsViewModel create() {
    return delegateFactory.get();
  }

  public static Provider<HelpProductDetailsViewModel.Factory> createFactoryProvider(HelpProductDetailsViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new HelpProductDetailsViewModel_Factory_Impl(delegateFactory));
  }
}
