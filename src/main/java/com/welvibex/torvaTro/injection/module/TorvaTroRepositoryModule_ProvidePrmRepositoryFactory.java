/*
 * Supplies a PrmRepository from the module's providePrmRepository, fed with the AmplifySDK its
 * provider returns. Nothing is cached here, so each get call asks the provider again and calls the
 * module again. create only wires the module and provider together, and the static method skips
 * the provider for callers that already have an AmplifySDK.
 */
package com.welvibex.torvaTro.injection.module;

import com.telbelia.PrmRepository;
import com.welvibex.torvaTro.kinvey.AmplifySDK;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class TorvaTroRepositoryModule_ProvidePrmRepositoryFactory implements Factory<PrmRepository> {
  private final TorvaTroRepositoryModule module;

  private final Provider<AmplifySDK> amplifySDKProvider;

  private TorvaTroRepositoryModule_ProvidePrmRepositoryFactory(TorvaTroRepositoryModule module,
      Provider<AmplifySDK> amplifySDKProvider) {
    this.module = module;
    this.amplifySDKProvider = amplifySDKProvider;
  }

  @Override
  public PrmRepository get() {
    // checkNotNullFromProvides throws NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(module.providePrmRepository(amplifySDKProvider.get()));
  }

  public static TorvaTroRepositoryModule_ProvidePrmRepositoryFactory create(TorvaTroRepositoryModule module,
      Provider<AmplifySDK> amplifySDKProvider) {
    return new TorvaTroRepositoryModule_ProvidePrmRepositoryFactory(module, amplifySDKProvider);
  }

  public static PrmRepository providePrmRepository(TorvaTroRepositoryModule instance, AmplifySDK amplifySDK) {
    return Preconditions.checkNotNullFromProvides(instance.providePrmRepository(amplifySDK));
  }
}
