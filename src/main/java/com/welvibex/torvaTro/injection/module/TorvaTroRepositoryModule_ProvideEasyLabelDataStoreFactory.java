/*
 * Returns an EasyLabelDataStore from TorvaTroRepositoryModule.provideEasyLabelDataStore, a method
 * without parameters. create wraps only the module, and get and the static method both call it.
 */
package com.welvibex.torvaTro.injection.module;

import com.welvibex.torvaTro.base.data.remote.EasyLabelDataStore;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class TorvaTroRepositoryModule_ProvideEasyLabelDataStoreFactory implements Factory<EasyLabelDataStore> {
  private final TorvaTroRepositoryModule module;

  private TorvaTroRepositoryModule_ProvideEasyLabelDataStoreFactory(TorvaTroRepositoryModule module) {
    this.module = module;
  }

  @Override
  public EasyLabelDataStore get() {
    // Because there are no dependencies, the module method is the only work, and its null result
    // is turned into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideEasyLabelDataStore());
  }

  public static TorvaTroRepositoryModule_ProvideEasyLabelDataStoreFactory create(TorvaTroRepositoryModule module) {
    return new TorvaTroRepositoryModule_ProvideEasyLabelDataStoreFactory(module);
  }

  public static EasyLabelDataStore provideEasyLabelDataStore(TorvaTroRepositoryModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideEasyLabelDataStore());
  }
}
