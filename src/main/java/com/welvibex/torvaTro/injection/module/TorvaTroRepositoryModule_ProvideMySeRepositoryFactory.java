/*
 * Supplies a MySeRepository by taking an AmplifySDK from its provider and passing it to the
 * module's provideMySeRepository method. create stores the module and the provider. Each get call
 * repeats the lookup and the module call, because the factory keeps no result of its own. The
 * static method makes the same module call for callers that already hold an AmplifySDK.
 */
package com.welvibex.torvaTro.injection.module;

import com.telbelia.MySeRepository;
import com.welvibex.torvaTro.kinvey.AmplifySDK;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class TorvaTroRepositoryModule_ProvideMySeRepositoryFactory implements Factory<MySeRepository> {
  private final TorvaTroRepositoryModule module;

  private final Provider<AmplifySDK> amplifySDKProvider;

  private TorvaTroRepositoryModule_ProvideMySeRepositoryFactory(TorvaTroRepositoryModule module,
      Provider<AmplifySDK> amplifySDKProvider) {
    this.module = module;
    this.amplifySDKProvider = amplifySDKProvider;
  }

  @Override
  public MySeRepository get() {
    // A null from the module throws NullPointerException here rather than reaching consumers.
    return Preconditions.checkNotNullFromProvides(module.provideMySeRepository(amplifySDKProvider.get()));
  }

  public static TorvaTroRepositoryModule_ProvideMySeRepositoryFactory create(TorvaTroRepositoryModule module,
      Provider<AmplifySDK> amplifySDKProvider) {
    return new TorvaTroRepositoryModule_ProvideMySeRepositoryFactory(module, amplifySDKProvider);
  }

  public static MySeRepository provideMySeRepository(TorvaTroRepositoryModule instance, AmplifySDK amplifySDK) {
    return Preconditions.checkNotNullFromProvides(instance.provideMySeRepository(amplifySDK));
  }
}
