/*
 * Supplies a Retrofit instance from the module's providesRetrofitSDLCMS, which takes no inputs, so
 * only the module is stored. get calls that method again on each call without keeping the result,
 * and the static method does the same for a given module.
 */
package com.welvibex.torvaTro.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import retrofit2.Retrofit;

public final class TorvaTroRepositoryModule_ProvidesRetrofitSDLCMSFactory implements Factory<Retrofit> {
  private final TorvaTroRepositoryModule module;

  private TorvaTroRepositoryModule_ProvidesRetrofitSDLCMSFactory(TorvaTroRepositoryModule module) {
    this.module = module;
  }

  @Override
  public Retrofit get() {
    // A null Retrofit from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.providesRetrofitSDLCMS());
  }

  public static TorvaTroRepositoryModule_ProvidesRetrofitSDLCMSFactory create(TorvaTroRepositoryModule module) {
    return new TorvaTroRepositoryModule_ProvidesRetrofitSDLCMSFactory(module);
  }

  public static Retrofit providesRetrofitSDLCMS(TorvaTroRepositoryModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesRetrofitSDLCMS());
  }
}
