/*
 * Yields an AuthenticationManager by passing the Application and a UserManager to
 * SSOProviderModule.provideAuthProvider. create captures the module and both providers. get
 * resolves the application first and the user manager second, then delegates. The static
 * provideAuthProvider does the same with instances supplied directly.
 */
package com.welvibex.torvaTro.injection.module;

import android.app.Application;
import com.fenmeria.UserManager;
import com.welvibex.torvaTro.utils.AuthenticationManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SSOProviderModule_ProvideAuthProviderFactory implements Factory<AuthenticationManager> {
  private final SSOProviderModule module;

  private final Provider<Application> appContextProvider;

  private final Provider<UserManager> userManagerProvider;

  private SSOProviderModule_ProvideAuthProviderFactory(SSOProviderModule module,
      Provider<Application> appContextProvider,
      Provider<UserManager> userManagerProvider) {
    this.module = module;
    this.appContextProvider = appContextProvider;
    this.userManagerProvider = userManagerProvider;
  }

  @Override
  public AuthenticationManager get() {
    // Java evaluates arguments left to right, so the application provider runs before the
    // user-manager provider. If either throws, the module is not called. A null return raises a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideAuthProvider(appContextProvider.get(), userManagerProvider.get()));
  }

  public static SSOProviderModule_ProvideAuthProviderFactory create(SSOProviderModule module,
      Provider<Application> appContextProvider,
      Provider<UserManager> userManagerProvider) {
    return new SSOProviderModule_ProvideAuthProviderFactory(module, appContextProvider, userManagerProvider);
  }

  /**
   * Useful where both dependencies are already in hand, since no provider is consulted.
   */
  public static AuthenticationManager provideAuthProvider(SSOProviderModule instance, Application appContext, UserManager userManager) {
    return Preconditions.checkNotNullFromProvides(instance.provideAuthProvider(appContext, userManager));
  }
}
