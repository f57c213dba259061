/*
 * Adapts PBProductDetailsViewModel_Factory to PBProductDetailsViewModel.Factory by forwarding
 * create(userManager) to the delegate's get(userManager). The caller-supplied user manager reaches
 * the view model, while the other dependencies come from the delegate's providers. The static
 * methods wrap one adapter in an InstanceFactory that returns that same instance.
 */
package com.welvibex.torvaTro.product.details.panelBuilder;

import com.fenmeria.UserManager;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

// Implements PBProductDetailsViewModel.Factory 
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PBProductDetailsViewModel_Factory_Impl implements PBProductDetailsViewModel.Factory  {
  private final PBProductDetailsViewModel_Factory delegateFactory;

  PBProductDetailsViewModel_Factory_Impl(PBProductDetailsViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public PBProductDetailsViewModel create(UserManager userManager) {
    return delegateFactory.get(userManager);
  }

  public static  Provider<PBProductDetailsViewModel.Factory> create(PBProductDetailsViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new PBProductDetailsViewModel_Factory_Impl(delegateFactory));
  }

  // Returns the dagger.internal.Provider type instead of javax.inject.Provider.
  public static dagger.internal.Provider<PBProductDetailsViewModel.Factory> createFactoryProvider(PBProductDetailsViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new PBProductDetailsViewModel_Factory_Impl(delegateFactory));
  }
}
