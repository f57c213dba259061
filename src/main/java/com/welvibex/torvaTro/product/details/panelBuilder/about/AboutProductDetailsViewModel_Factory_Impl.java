/*
 * Adapts AboutProductDetailsViewModel_Factory to AboutProductDetailsViewModel.Factory: the
 * no-argument create() returns the delegate's get(). Both static methods wrap a single new adapter
 * in an InstanceFactory; they differ only in whether the returned type is javax.inject.Provider or
 * dagger.internal.Provider.
 */
package com.welvibex.torvaTro.product.details.panelBuilder.about;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

// Implements AboutProductDetailsViewModel.Factory 
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AboutProductDetailsViewModel_Factory_Impl implements AboutProductDetailsViewModel.Factory  {
  private final AboutProductDetailsViewModel_Factory delegateFactory;

  AboutProductDetailsViewModel_Factory_Impl(AboutProductDetailsViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public AboutProductDetailsViewModel create() {
    // Each call yields a new view model built from fresh provider reads.
    return delegateFactory.get();
  }

  public static  Provider<AboutProductDetailsViewModel.Factory> create(AboutProductDetailsViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new AboutProductDetailsViewModel_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<AboutProductDetailsViewModel.Factory> createFactoryProvider(AboutProductDetailsViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new AboutProductDetailsViewModel_Factory_Impl(delegateFactory));
  }
}
