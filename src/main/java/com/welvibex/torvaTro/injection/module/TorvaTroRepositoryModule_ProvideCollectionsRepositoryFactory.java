/*
 * Supplies a CollectionsRepository by calling
 * TorvaTroRepositoryModule.provideCollectionsRepository with an AmplifySDK. create stores the
 * module and SDK provider. get resolves the SDK every time it is called. The static
 * provideCollectionsRepository does the same with a caller-supplied SDK.
 */
package com.welvibex.torvaTro.injection.module;

import com.telbelia.CollectionsRepository;
import com.welvibex.torvaTro.kinvey.AmplifySDK;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class TorvaTroRepositoryModule_ProvideCollectionsRepositoryFactory implements Factory<CollectionsRepository> {
  private final TorvaTroRepositoryModule module;

  private final Provider<AmplifySDK> amplifySDKProvider;

  private TorvaTroRepositoryModule_ProvideCollectionsRepositoryFactory(TorvaTroRepositoryModule module,
      Provider<AmplifySDK> amplifySDKProvider) {
    this.module = module;
    this.amplifySDKProvider = amplifySDKProvider;
  }

  @Override
  public CollectionsRepository get() {
    // The SDK provider is consulted on this line, not when the factory is built. Any failure it
    // raises therefore surfaces per request, and a null result from the module throws.
    return Preconditions.checkNotNullFromProvides(module.provideCollectionsRepository(amplifySDKProvider.get()));
  }

  public static TorvaTroRepositoryModule_ProvideCollectionsRepositoryFactory create(TorvaTroRepositoryModule module,
      Provider<AmplifySDK> amplifySDKProvider) {
    return new TorvaTroRepositoryModule_ProvideCollectionsRepositoryFactory(module, amplifySDKProvider);
  }

  public static CollectionsRepository provideCollectionsRepository(TorvaTroRepositoryModule instance, AmplifySDK amplifySDK) {
    return Preconditions.checkNotNullFromProvides(instance.provideCollectionsRepository(amplifySDK));
  }
}
