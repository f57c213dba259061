/*
 * Adapts CatalogViewModel_Factory to the CatalogViewModel.Factory interface, so each create call
 * yields a fresh view model.
 */
package com.welvibex.torvaTro.catalog;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class CatalogViewModel_Factory_Impl implements CatalogViewModel.Factory {
  private final CatalogViewModel_Factory delegateFactory;

  CatalogViewModel_Factory_Impl(CatalogViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public CatalogViewModel create() {
    return delegateFactory.get();
  }

  public static Provider<CatalogViewModel.Factory> createFactoryProvider(CatalogViewModel_Factory delegateFactory) {
    // The adapter is wrapped as a fixed instance, so every injection of the Factory receives this
    // same object.
    return InstanceFactory.create(new CatalogViewModel_Factory_Impl(delegateFactory));
  }
}
