/*
 * Adapts ProductComparisonViewModel_Factory to the ProductComparisonViewModel.Factory interface:
 * create() forwards to the delegate's get(). Both static methods wrap one adapter in an
 * InstanceFactory, so that provider hands back the same adapter object each time.
 */
package com.welvibex.torvaTro.product.comparison;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

// Implements ProductComparisonViewModel.Factory 
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProductComparisonViewModel_Factory_Impl implements ProductComparisonViewModel.Factory  {
  private final ProductComparisonViewModel_Factory delegateFactory;

  ProductComparisonViewModel_Factory_Impl(ProductComparisonViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ProductComparisonViewModel create() {
    return delegateFactory.get();
  }

  public static  Provider<ProductComparisonViewModel.Factory> create(ProductComparisonViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new ProductComparisonViewModel_Factory_Impl(delegateFactory));
  }

  // Same as create, but typed as dagger.internal.Provider instead of javax.inject.Provider, for
  // callers that need the Dagger provider type.
  public static dagger.internal.Provider<ProductComparisonViewModel.Factory> createFactoryProvider(ProductComparisonViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new ProductComparisonViewModel_Factory_Impl(delegateFactory));
  }
}
