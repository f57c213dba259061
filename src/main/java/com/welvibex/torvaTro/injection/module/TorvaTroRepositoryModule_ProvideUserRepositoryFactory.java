/*
 * Supplies a UserRepository by passing the AmplifySDK from its provider to the module's
 * provideUserRepository. The factory holds only those two references, so every get call repeats
 * both steps. create wires them, and the static method makes the module call for a caller that
 * already holds an AmplifySDK.
 */
package com.welvibex.torvaTro.injection.module;

import com.telbelia.UserRepository;
import com.welvibex.torvaTro.kinvey.AmplifySDK;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class TorvaTroRepositoryModule_ProvideUserRepositoryFactory implements Factory<UserRepository> {
  private final TorvaTroRepositoryModule module;

  private final Provider<AmplifySDK> amplifySDKProvider;

  private TorvaTroRepositoryModule_ProvideUserRepositoryFactory(TorvaTroRepositoryModule module,
      Provider<AmplifySDK> amplifySDKProvider) {
    this.module = module;
    this.amplifySDKProvider = amplifySDKProvider;
  }

  @Override
  public UserRepository get() {
    // The module's result must be non-null, and a null throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(module.provideUserRepository(amplifySDKProvider.get()));
  }

  public static TorvaTroRepositoryModule_ProvideUserRepositoryFactory create(TorvaTroRepositoryModule module,
      Provider<AmplifySDK> amplifySDKProvider) {
    return new TorvaTroRepositoryModule_ProvideUserRepositoryFactory(module, amplifySDKProvider);
  }

  public static UserRepository provideUserRepository(TorvaTroRepositoryModule instance, AmplifySDK amplifySDK) {
    return Preconditions.checkNotNullFromProvides(instance.provideUserRepository(amplifySDK));
  }
}
