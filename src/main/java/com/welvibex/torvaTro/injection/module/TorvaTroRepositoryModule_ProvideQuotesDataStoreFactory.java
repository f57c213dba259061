/*
 * Supplies a QuotesDataStore straight from the module's provideQuotesDataStore, which takes no
 * dependencies, so the factory needs only the module. get calls the module on each call and keeps
 * nothing, and the static method does the same given a module instance.
 */
package com.welvibex.torvaTro.injection.module;

import com.welvibex.torvaTro.base.data.remote.QuotesDataStore;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class TorvaTroRepositoryModule_ProvideQuotesDataStoreFactory implements Factory<QuotesDataStore> {
  private final TorvaTroRepositoryModule module;

  private TorvaTroRepositoryModule_ProvideQuotesDataStoreFactory(TorvaTroRepositoryModule module) {
    this.module = module;
  }

  @Override
  public QuotesDataStore get() {
    // A null from the module throws NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(module.provideQuotesDataStore());
  }

  public static TorvaTroRepositoryModule_ProvideQuotesDataStoreFactory create(TorvaTroRepositoryModule module) {
    return new TorvaTroRepositoryModule_ProvideQuotesDataStoreFactory(module);
  }

  public static QuotesDataStore provideQuotesDataStore(TorvaTroRepositoryModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideQuotesDataStore());
  }
}
