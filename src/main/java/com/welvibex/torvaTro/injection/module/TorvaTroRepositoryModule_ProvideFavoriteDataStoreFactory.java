/*
 * Supplies a FavoriteDataStore from TorvaTroRepositoryModule.provideFavoriteDataStore, which takes
 * no arguments. create holds the module, and get and the static method forward to it.
 */
package com.welvibex.torvaTro.injection.module;

import com.welvibex.torvaTro.base.data.remote.FavoriteDataStore;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class TorvaTroRepositoryModule_ProvideFavoriteDataStoreFactory implements Factory<FavoriteDataStore> {
  private final TorvaTroRepositoryModule module;

  private TorvaTroRepositoryModule_ProvideFavoriteDataStoreFactory(TorvaTroRepositoryModule module) {
    this.module = module;
  }

  @Override
  public FavoriteDataStore get() {
    // Each call runs the module method again. A null data store is refused with a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideFavoriteDataStore());
  }

  public static TorvaTroRepositoryModule_ProvideFavoriteDataStoreFactory create(TorvaTroRepositoryModule module) {
    return new TorvaTroRepositoryModule_ProvideFavoriteDataStoreFactory(module);
  }

  public static FavoriteDataStore provideFavoriteDataStore(TorvaTroRepositoryModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideFavoriteDataStore());
  }
}
