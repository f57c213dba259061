/*
 * Adapts ProductSubstitutesViewModel_Factory to the ProductSubstitutesViewModel.Factory interface,
 * so callers can create the view model by passing only a dispatcher. Both static methods wrap a
 * new adapter in an InstanceFactory, which returns that same adapter from every get.
 */
package com.welvibex.torvaTro.product.substitution;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ProductSubstitutesViewModel_Factory_Impl implements ProductSubstitutesViewModel.Factory {
  private final ProductSubstitutesViewModel_Factory delegateFactory;

  ProductSubstitutesViewModel_Factory_Impl(ProductSubstitutesViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ProductSubstitutesViewModel create(CoroutineDispatcher mainDispatcher) {
    // All dependency lookup happens in the delegate; this method only forwards the dispatcher.
    return delegateFactory.get(mainDispatcher);
  }

  public static Provider<ProductSubstitutesViewModel.Factory> create(
      ProductSubstitutesViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new ProductSubstitutesViewModel_Factory_Impl(delegateFactory));
  }

  /**
   * Same as create but typed as Dagger's internal Provider instead of javax.inject.Provider; each
   * call builds a separate adapter around the given delegate.
   */
  public static dagger.internal.Provider<ProductSubstitutesViewModel.Factory> createFactoryProvider(
      ProductSubstitutesViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new ProductSubstitutesViewModel_Factory_Impl(delegateFactory));
  }
}
