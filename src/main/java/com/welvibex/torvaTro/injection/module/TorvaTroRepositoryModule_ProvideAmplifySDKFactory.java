/*
 * Wraps TorvaTroRepositoryModule.provideAmplifySDK as a Factory with no dependencies of its own,
 * so the module instance given to create() is the only state.
 */
package com.welvibex.torvaTro.injection.module;

import com.welvibex.torvaTro.kinvey.AmplifySDK;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies AmplifySDK from TorvaTroRepositoryModule. Nothing is cached here; each get() calls
 * the module.
 */
public final class TorvaTroRepositoryModule_ProvideAmplifySDKFactory implements Factory<AmplifySDK> {
  private final TorvaTroRepositoryModule module;

  private TorvaTroRepositoryModule_ProvideAmplifySDKFactory(TorvaTroRepositoryModule module) {
    this.module = module;
  }

  @Override
  public AmplifySDK get() {
    return provideAmplifySDK(module);
  }

  public static TorvaTroRepositoryModule_ProvideAmplifySDKFactory create(
      TorvaTroRepositoryModule module) {
    return new TorvaTroRepositoryModule_ProvideAmplifySDKFactory(module);
  }

  public static AmplifySDK provideAmplifySDK(TorvaTroRepositoryModule instance) {
    // A null from the module is turned into a NullPointerException by checkNotNullFromProvides, so
    // get() never returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideAmplifySDK());
  }
}
