/*
 * Adapts PBDocumentViewModel_Factory to the PBDocumentViewModel.Factory interface. create forwards
 * to the delegate's get, so every call builds a new view model. createFactoryProvider wraps one
 * Impl in an InstanceFactory, which returns that same Impl on every get.
 */
package com.welvibex.torvaTro.product.details.panelBuilder.document;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class PBDocumentViewModel_Factory_Impl implements PBDocumentViewModel.Factory {
  private final PBDocumentViewModel_Factory delegateFactory;

  PBDocumentViewModel_Factory_Impl(PBDocumentViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public PBDocumentViewModel create() {
    return delegateFactory.get();
  }

  public static Provider<PBDocumentViewModel.Factory> createFactoryProvider(PBDocumentViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new PBDocumentViewModel_Factory_Impl(delegateFactory));
  }
}
