/*
 * Produces an AppRepository by handing an AmplifySDK to
 * TorvaTroRepositoryModule.provideAppRepository. create stores the module and the SDK provider.
 * get resolves the SDK on each call and delegates. The static provideAppRepository accepts an SDK
 * the caller already holds.
 */
package com.welvibex.torvaTro.injection.module;

import com.telbelia.AppRepository;
import com.welvibex.torvaTro.kinvey.AmplifySDK;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class TorvaTroRepositoryModule_ProvideAppRepositoryFactory implements Factory<AppRepository> {
  private final TorvaTroRepositoryModule module;

  private final Provider<AmplifySDK> amplifySDKProvider;

  private TorvaTroRepositoryModule_ProvideAppRepositoryFactory(TorvaTroRepositoryModule module,
      Provider<AmplifySDK> amplifySDKProvider) {
    this.module = module;
    this.amplifySDKProvider = amplifySDKProvider;
  }

  @Override
  public AppRepository get() {
    // Each get call resolves the SDK again and runs the module method again. A null repository
    // becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideAppRepository(amplifySDKProvider.get()));
  }

  public static TorvaTroRepositoryModule_ProvideAppRepositoryFactory create(TorvaTroRepositoryModule module,
      Provider<AmplifySDK> amplifySDKProvider) {
    return new TorvaTroRepositoryModule_ProvideAppRepositoryFactory(module, amplifySDKProvider);
  }

  public static AppRepository provideAppRepository(TorvaTroRepositoryModule instance, AmplifySDK amplifySDK) {
    return Preconditions.checkNotNullFromProvides(instance.provideAppRepository(amplifySDK));
  }
}
