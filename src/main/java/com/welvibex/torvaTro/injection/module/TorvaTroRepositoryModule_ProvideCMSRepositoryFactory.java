/*
 * Produces a CMSRepository from a Retrofit instance through
 * TorvaTroRepositoryModule.provideCMSRepository. create pairs the module with a Retrofit provider,
 * and get resolves it on each call. The static variant receives Retrofit directly.
 */
package com.welvibex.torvaTro.injection.module;

import com.telbelia.CMSRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import retrofit2.Retrofit;

public final class TorvaTroRepositoryModule_ProvideCMSRepositoryFactory implements Factory<CMSRepository> {
  private final TorvaTroRepositoryModule module;

  private final Provider<Retrofit> retrofitProvider;

  private TorvaTroRepositoryModule_ProvideCMSRepositoryFactory(TorvaTroRepositoryModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CMSRepository get() {
    // Retrofit is resolved at call time, so its configuration is whatever the provider yields now.
    // A null repository throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideCMSRepository(retrofitProvider.get()));
  }

  public static TorvaTroRepositoryModule_ProvideCMSRepositoryFactory create(TorvaTroRepositoryModule module,
      Provider<Retrofit> retrofitProvider) {
    return new TorvaTroRepositoryModule_ProvideCMSRepositoryFactory(module, retrofitProvider);
  }

  public static CMSRepository provideCMSRepository(TorvaTroRepositoryModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideCMSRepository(retrofit));
  }
}
