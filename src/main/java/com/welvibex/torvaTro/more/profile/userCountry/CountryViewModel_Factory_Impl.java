/*
 * Exposes CountryViewModel_Factory through the CountryViewModel.Factory interface, and create()
 * passes on the delegate's get() result unchanged.
 */
package com.welvibex.torvaTro.more.profile.userCountry;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class CountryViewModel_Factory_Impl implements CountryViewModel.Factory {
  private final CountryViewModel_Factory delegateFactory;

  CountryViewModel_Factory_Impl(CountryViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public CountryViewModel create() {
    return delegateFactory.get();
  }

  public static Provider<CountryViewModel.Factory> createFactoryProvider(CountryViewModel_Factory delegateFactory) {
    // The Provider built here returns this same Impl object on every get(), because
    // InstanceFactory holds a single instance.
    return InstanceFactory.create(new CountryViewModel_Factory_Impl(delegateFactory));
  }
}
