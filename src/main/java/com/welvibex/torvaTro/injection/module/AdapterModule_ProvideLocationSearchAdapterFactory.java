/*
 * Supplies a LocationSearchAdapter by delegating to AdapterModule on every get(), with no stored
 * instance.
 */
package com.welvibex.torvaTro.injection.module;

import com.welvibex.torvaTro.account.create.location_search.LocationSearchAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AdapterModule_ProvideLocationSearchAdapterFactory
    implements Factory<LocationSearchAdapter> {
  private final AdapterModule module;

  private AdapterModule_ProvideLocationSearchAdapterFactory(AdapterModule module) {
    this.module = module;
  }

  @Override
  public LocationSearchAdapter get() {
    return provideLocationSearchAdapter(module);
  }

  public static AdapterModule_ProvideLocationSearchAdapterFactory create(AdapterModule module) {
    return new AdapterModule_ProvideLocationSearchAdapterFactory(module);
  }

  /**
   * Static, so the module can be called without building a factory. A null from the module raises
   * NullPointerException here instead of reaching the caller.
   */
  public static LocationSearchAdapter provideLocationSearchAdapter(AdapterModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideLocationSearchAdapter());
  }
}
