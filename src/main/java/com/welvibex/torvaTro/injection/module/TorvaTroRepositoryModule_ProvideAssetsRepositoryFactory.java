/*
 * Creates an AssetsRepository from an AmplifySDK via
 * TorvaTroRepositoryModule.provideAssetsRepository. create binds the module to an SDK provider,
 * used each time get runs. The static provideAssetsRepository is the same construction without a
 * provider.
 */
package com.welvibex.torvaTro.injection.module;

import com.telbelia.AssetsRepository;
import com.welvibex.torvaTro.kinvey.AmplifySDK;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class TorvaTroRepositoryModule_ProvideAssetsRepositoryFactory implements Factory<AssetsRepository> {
  private final TorvaTroRepositoryModule module;

  private final Provider<AmplifySDK> amplifySDKProvider;

  private TorvaTroRepositoryModule_ProvideAssetsRepositoryFactory(TorvaTroRepositoryModule module,
      Provider<AmplifySDK> amplifySDKProvider) {
    this.module = module;
    this.amplifySDKProvider = amplifySDKProvider;
  }

  @Override
  public AssetsRepository get() {
    // The SDK is fetched from its provider on this call, not at construction. A provider failure
    // therefore shows up only when a repository is requested.
    return Preconditions.checkNotNullFromProvides(module.provideAssetsRepository(amplifySDKProvider.get()));
  }

  public static TorvaTroRepositoryModule_ProvideAssetsRepositoryFactory create(TorvaTroRepositoryModule module,
      Provider<AmplifySDK> amplifySDKProvider) {
    return new TorvaTroRepositoryModule_ProvideAssetsRepositoryFactory(module, amplifySDKProvider);
  }

  public static AssetsRepository provideAssetsRepository(TorvaTroRepositoryModule instance, AmplifySDK amplifySDK) {
    return Preconditions.checkNotNullFromProvides(instance.provideAssetsRepository(amplifySDK));
  }
}
