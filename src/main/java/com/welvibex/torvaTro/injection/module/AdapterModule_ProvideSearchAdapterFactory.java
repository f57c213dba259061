/*
 * Exposes AdapterModule.provideSearchAdapter as a Factory for SearchAdapter. get() takes no
 * dependencies and simply forwards to the module.
 */
package com.welvibex.torvaTro.injection.module;

import com.welvibex.torvaTro.base.search.SearchAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AdapterModule_ProvideSearchAdapterFactory
    implements Factory<SearchAdapter> {
  private final AdapterModule module;

  private AdapterModule_ProvideSearchAdapterFactory(AdapterModule module) {
    this.module = module;
  }

  @Override
  public SearchAdapter get() {
    return provideSearchAdapter(module);
  }

  public static AdapterModule_ProvideSearchAdapterFactory create(AdapterModule module) {
    return new AdapterModule_ProvideSearchAdapterFactory(module);
  }

  public static SearchAdapter provideSearchAdapter(AdapterModule instance) {
    // Throws NullPointerException if the module yields null, so injection fails at this point
    // rather than later.
    return Preconditions.checkNotNullFromProvides(instance.provideSearchAdapter());
  }
}
