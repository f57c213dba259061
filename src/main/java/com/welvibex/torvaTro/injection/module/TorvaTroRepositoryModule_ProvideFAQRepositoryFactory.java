/*
 * Builds an FAQRepository by handing an AmplifySDK to
 * TorvaTroRepositoryModule.provideFAQRepository. create stores the module and SDK provider. get
 * resolves the SDK on each call and delegates. The static provideFAQRepository accepts an already
 * resolved SDK.
 */
package com.welvibex.torvaTro.injection.module;

import com.telbelia.FAQRepository;
import com.welvibex.torvaTro.kinvey.AmplifySDK;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class TorvaTroRepositoryModule_ProvideFAQRepositoryFactory implements Factory<FAQRepository> {
  private final TorvaTroRepositoryModule module;

  private final Provider<AmplifySDK> amplifySDKProvider;

  private TorvaTroRepositoryModule_ProvideFAQRepositoryFactory(TorvaTroRepositoryModule module,
      Provider<AmplifySDK> amplifySDKProvider) {
    this.module = module;
    this.amplifySDKProvider = amplifySDKProvider;
  }

  @Override
  public FAQRepository get() {
    // Every get call triggers one SDK resolution and one module call, and a null repository raises
    // a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideFAQRepository(amplifySDKProvider.get()));
  }

  public static TorvaTroRepositoryModule_ProvideFAQRepositoryFactory create(TorvaTroRepositoryModule module,
      Provider<AmplifySDK> amplifySDKProvider) {
    return new TorvaTroRepositoryModule_ProvideFAQRepositoryFactory(module, amplifySDKProvider);
  }

  public static FAQRepository provideFAQRepository(TorvaTroRepositoryModule instance, AmplifySDK amplifySDK) {
    return Preconditions.checkNotNullFromProvides(instance.provideFAQRepository(amplifySDK));
  }
}
