/*
 * Supplies an SSOClientProvider to Dagger by passing an Application and a UserManager to the
 * module's provideSSOProvider method. Both are fetched fresh from their providers on every get().
 * The static create method builds the factory from the module and both providers, and the static
 * provideSSOProvider can be called directly with ready instances. Either path ends in
 * checkNotNullFromProvides, which throws if the module returns null.
 */
package com.welvibex.torvaTro.injection.module;

import android.app.Application;

import com.fenmeria.UserManager;
import com.welvibex.torvaTro.utils.SSOClientProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SSOProviderModule_ProvideSSOProviderFactory implements Factory<SSOClientProvider> {
  private final SSOProviderModule module;

  private final Provider<Application> appContextProvider;

  private final Provider<UserManager> userManagerProvider;

  public SSOProviderModule_ProvideSSOProviderFactory(SSOProviderModule module,
      Provider<Application> appContextProvider, Provider<UserManager> userManagerProvider) {
    this.module = module;
    this.appContextProvider = appContextProvider;
    this.userManagerProvider = userManagerProvider;
  }

  @Override
  public SSOClientProvider get() {
    return provideSSOProvider(module, appContextProvider.get(), userManagerProvider.get());
  }

  public static SSOProviderModule_ProvideSSOProviderFactory create(SSOProviderModule module,
      Provider<Application> appContextProvider, Provider<UserManager> userManagerProvider) {
    return new SSOProviderModule_ProvideSSOProviderFactory(module, appContextProvider, userManagerProvider);
  }

  public static SSOClientProvider provideSSOProvider(SSOProviderModule instance,
      Application appContext, UserManager userManager) {
    return Preconditions.checkNotNullFromProvides(instance.provideSSOProvider(appContext, userManager));
  }
}
