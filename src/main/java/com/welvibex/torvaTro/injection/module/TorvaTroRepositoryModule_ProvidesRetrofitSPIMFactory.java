/*
 * Supplies a Retrofit instance from the module's providesRetrofitSPIM, a method with no inputs, so
 * the factory stores only the module. Each get call invokes it afresh, and the static method does
 * the same for a supplied module instance.
 */
package com.welvibex.torvaTro.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import retrofit2.Retrofit;

public final class TorvaTroRepositoryModule_ProvidesRetrofitSPIMFactory implements Factory<Retrofit> {
  private final TorvaTroRepositoryModule module;

  private TorvaTroRepositoryModule_ProvidesRetrofitSPIMFactory(TorvaTroRepositoryModule module) {
    this.module = module;
  }

  @Override
  public Retrofit get() {
    // A null from the module raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.providesRetrofitSPIM());
  }

  public static TorvaTroRepositoryModule_ProvidesRetrofitSPIMFactory create(TorvaTroRepositoryModule module) {
    return new TorvaTroRepositoryModule_ProvidesRetrofitSPIMFactory(module);
  }

  public static Retrofit providesRetrofitSPIM(TorvaTroRepositoryModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesRetrofitSPIM());
  }
}
