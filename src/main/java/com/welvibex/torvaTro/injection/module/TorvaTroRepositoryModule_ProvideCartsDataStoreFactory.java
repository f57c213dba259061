/*
 * Returns a CartsDataStore from TorvaTroRepositoryModule.provideCartsDataStore, which needs no
 * arguments. create just holds the module, and both get and the static method delegate to it.
 */
package com.welvibex.torvaTro.injection.module;

import com.welvibex.torvaTro.base.data.remote.CartsDataStore;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class TorvaTroRepositoryModule_ProvideCartsDataStoreFactory implements Factory<CartsDataStore> {
  private final TorvaTroRepositoryModule module;

  private TorvaTroRepositoryModule_ProvideCartsDataStoreFactory(TorvaTroRepositoryModule module) {
    this.module = module;
  }

  @Override
  public CartsDataStore get() {
    // Each call runs the module method afresh. A null data store is rejected here with a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideCartsDataStore());
  }

  public static TorvaTroRepositoryModule_ProvideCartsDataStoreFactory create(TorvaTroRepositoryModule module) {
    return new TorvaTroRepositoryModule_ProvideCartsDataStoreFactory(module);
  }

  public static CartsDataStore provideCartsDataStore(TorvaTroRepositoryModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideCartsDataStore());
  }
}
