/*
 * Exposes AreaOfFocusViewModel_Factory through the AreaOfFocusViewModel.Factory interface, with
 * create forwarding to the delegate's get for a fresh view model. createFactoryProvider wraps a
 * single adapter in an InstanceFactory, so that provider hands out the same adapter on each get.
 */
package com.welvibex.torvaTro.more.profile.areaOfFocus;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class AreaOfFocusViewModel_Factory_Impl implements AreaOfFocusViewModel.Factory {
  private final AreaOfFocusViewModel_Factory delegateFactory;

  AreaOfFocusViewModel_Factory_Impl(AreaOfFocusViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public AreaOfFocusViewModel create() {
    return delegateFactory.get();
  }

  public static Provider<AreaOfFocusViewModel.Factory> createFactoryProvider(AreaOfFocusViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new AreaOfFocusViewModel_Factory_Impl(delegateFactory));
  }
}
