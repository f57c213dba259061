/*
 * Supplies a RangeRepository by passing the AmplifySDK returned by the stored provider to the
 * module's provideRangeRepository. create pairs the module with that provider. get repeats the
 * provider lookup and the module call every time, since no result is stored. The static method
 * makes the same call for a caller that already has the AmplifySDK.
 */
package com.welvibex.torvaTro.injection.module;

import com.telbelia.RangeRepository;
import com.welvibex.torvaTro.kinvey.AmplifySDK;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class TorvaTroRepositoryModule_ProvideRangeRepositoryFactory implements Factory<RangeRepository> {
  private final TorvaTroRepositoryModule module;

  private final Provider<AmplifySDK> amplifySDKProvider;

  private TorvaTroRepositoryModule_ProvideRangeRepositoryFactory(TorvaTroRepositoryModule module,
      Provider<AmplifySDK> amplifySDKProvider) {
    this.module = module;
    this.amplifySDKProvider = amplifySDKProvider;
  }

  @Override
  public RangeRepository get() {
    // checkNotNullFromProvides rejects a null repository with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideRangeRepository(amplifySDKProvider.get()));
  }

  public static TorvaTroRepositoryModule_ProvideRangeRepositoryFactory create(TorvaTroRepositoryModule module,
      Provider<AmplifySDK> amplifySDKProvider) {
    return new TorvaTroRepositoryModule_ProvideRangeRepositoryFactory(module, amplifySDKProvider);
  }

  public static RangeRepository provideRangeRepository(TorvaTroRepositoryModule instance, AmplifySDK amplifySDK) {
    return Preconditions.checkNotNullFromProvides(instance.provideRangeRepository(amplifySDK));
  }
}
