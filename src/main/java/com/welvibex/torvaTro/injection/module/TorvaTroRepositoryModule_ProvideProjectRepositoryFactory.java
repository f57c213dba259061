/*
 * Supplies a ProjectRepository by asking its AmplifySDK provider for a value and handing it to the
 * module's provideProjectRepository. The factory holds only the module and that provider, so every
 * get call performs the provider lookup and the module call again. create wires the pair, and the
 * static method makes the module call for callers already holding an AmplifySDK.
 */
package com.welvibex.torvaTro.injection.module;

import com.telbelia.ProjectRepository;
import com.welvibex.torvaTro.kinvey.AmplifySDK;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class TorvaTroRepositoryModule_ProvideProjectRepositoryFactory implements Factory<ProjectRepository> {
  private final TorvaTroRepositoryModule module;

  private final Provider<AmplifySDK> amplifySDKProvider;

  private TorvaTroRepositoryModule_ProvideProjectRepositoryFactory(TorvaTroRepositoryModule module,
      Provider<AmplifySDK> amplifySDKProvider) {
    this.module = module;
    this.amplifySDKProvider = amplifySDKProvider;
  }

  @Override
  public ProjectRepository get() {
    // If the module returns null, a NullPointerException is thrown here.
    return Preconditions.checkNotNullFromProvides(module.provideProjectRepository(amplifySDKProvider.get()));
  }

  public static TorvaTroRepositoryModule_ProvideProjectRepositoryFactory create(TorvaTroRepositoryModule module,
      Provider<AmplifySDK> amplifySDKProvider) {
    return new TorvaTroRepositoryModule_ProvideProjectRepositoryFactory(module, amplifySDKProvider);
  }

  public static ProjectRepository provideProjectRepository(TorvaTroRepositoryModule instance, AmplifySDK amplifySDK) {
    return Preconditions.checkNotNullFromProvides(instance.provideProjectRepository(amplifySDK));
  }
}
