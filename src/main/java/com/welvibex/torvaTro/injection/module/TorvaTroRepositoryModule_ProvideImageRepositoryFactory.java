/*
 * Produces an ImageRepository from a Retrofit instance via
 * TorvaTroRepositoryModule.provideImageRepository. create pairs the module with the Retrofit
 * provider. get resolves that provider each call. The static provideImageRepository receives
 * Retrofit directly.
 */
package com.welvibex.torvaTro.injection.module;

import com.telbelia.ImageRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import retrofit2.Retrofit;

public final class TorvaTroRepositoryModule_ProvideImageRepositoryFactory implements Factory<ImageRepository> {
  private final TorvaTroRepositoryModule module;

  private final Provider<Retrofit> retrofitProvider;

  private TorvaTroRepositoryModule_ProvideImageRepositoryFactory(TorvaTroRepositoryModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ImageRepository get() {
    // Retrofit is fetched at call time, not at construction, and a null ImageRepository from the
    // module ends in a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideImageRepository(retrofitProvider.get()));
  }

  public static TorvaTroRepositoryModule_ProvideImageRepositoryFactory create(TorvaTroRepositoryModule module,
      Provider<Retrofit> retrofitProvider) {
    return new TorvaTroRepositoryModule_ProvideImageRepositoryFactory(module, retrofitProvider);
  }

  public static ImageRepository provideImageRepository(TorvaTroRepositoryModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideImageRepository(retrofit));
  }
}
