/*
 * Builds a BusinessRepository by passing an AmplifySDK to
 * TorvaTroRepositoryModule.provideBusinessRepository. create captures the module and the SDK
 * provider. get resolves the SDK on every call before delegating. The static
 * provideBusinessRepository serves callers that hold an SDK already.
 */
package com.welvibex.torvaTro.injection.module;

import com.telbelia.BusinessRepository;
import com.welvibex.torvaTro.kinvey.AmplifySDK;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class TorvaTroRepositoryModule_ProvideBusinessRepositoryFactory implements Factory<BusinessRepository> {
  private final TorvaTroRepositoryModule module;

  private final Provider<AmplifySDK> amplifySDKProvider;

  private TorvaTroRepositoryModule_ProvideBusinessRepositoryFactory(TorvaTroRepositoryModule module,
      Provider<AmplifySDK> amplifySDKProvider) {
    this.module = module;
    this.amplifySDKProvider = amplifySDKProvider;
  }

  @Override
  public BusinessRepository get() {
    // Sharing across calls is decided by the module and the SDK provider, since the factory keeps
    // no instance. A null return is converted into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideBusinessRepository(amplifySDKProvider.get()));
  }

  public static TorvaTroRepositoryModule_ProvideBusinessRepositoryFactory create(TorvaTroRepositoryModule module,
      Provider<AmplifySDK> amplifySDKProvider) {
    return new TorvaTroRepositoryModule_ProvideBusinessRepositoryFactory(module, amplifySDKProvider);
  }

  public static BusinessRepository provideBusinessRepository(TorvaTroRepositoryModule instance, AmplifySDK amplifySDK) {
    return Preconditions.checkNotNullFromProvides(instance.provideBusinessRepository(amplifySDK));
  }
}
