/*
 * Builds a CustomerAdapter by asking the AdapterModule each time get() is called, and rejects a
 * null result from the module.
 */
package com.welvibex.torvaTro.injection.module;

import com.welvibex.torvaTro.projects.cartdetails.selectCustomer.CustomerAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AdapterModule_ProvideCustomerAdapterFactory
    implements Factory<CustomerAdapter> {
  private final AdapterModule module;

  private AdapterModule_ProvideCustomerAdapterFactory(AdapterModule module) {
    this.module = module;
  }

  @Override
  public CustomerAdapter get() {
    return provideCustomerAdapter(module);
  }

  public static AdapterModule_ProvideCustomerAdapterFactory create(AdapterModule module) {
    return new AdapterModule_ProvideCustomerAdapterFactory(module);
  }

  public static CustomerAdapter provideCustomerAdapter(AdapterModule instance) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, so
    // callers of get() never receive null.
    return Preconditions.checkNotNullFromProvides(instance.provideCustomerAdapter());
  }
}
