/*
 * Builds a SupportManager by passing an Application, a UserManager and an AuthenticationManager to
 * SupportManagerModule.provideSupportManager. create captures the module and the three providers.
 * get resolves them in that order on every call. The static provideSupportManager performs the
 * same call with instances already resolved. A null SupportManager is refused on both paths.
 */
package com.welvibex.torvaTro.injection.module;

import android.app.Application;
import com.fenmeria.UserManager;
import com.welvibex.torvaTro.more.SupportManager;
import com.welvibex.torvaTro.utils.AuthenticationManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SupportManagerModule_ProvideSupportManagerFactory implements Factory<SupportManager> {
  private final SupportManagerModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<AuthenticationManager> authManagerProvider;

  private SupportManagerModule_ProvideSupportManagerFactory(SupportManagerModule module,
      Provider<Application> applicationProvider,
      Provider<UserManager> userManagerProvider,
      Provider<AuthenticationManager> authManagerProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.userManagerProvider = userManagerProvider;
    this.authManagerProvider = authManagerProvider;
  }

  @Override
  public SupportManager get() {
    // Providers are resolved left to right, application, then user manager, then authentication
    // manager. An exception from an earlier provider stops the later ones and the module call.
    // Resolving the AuthenticationManager may itself build one through its own factory.
    return Preconditions.checkNotNullFromProvides(module.provideSupportManager(applicationProvider.get(), userManagerProvider.get(), authManagerProvider.get()));
  }

  public static SupportManagerModule_ProvideSupportManagerFactory create(SupportManagerModule module,
      Provider<Application> applicationProvider,
      Provider<UserManager> userManagerProvider,
      Provider<AuthenticationManager> authManagerProvider) {
    return new SupportManagerModule_ProvideSupportManagerFactory(module, applicationProvider, userManagerProvider, authManagerProvider);
  }

  /**
   * The parameter order must match the module method exactly. Because the three types differ, a
   * reordering would fail to compile rather than mix up arguments.
   */
  public static SupportManager provideSupportManager(SupportManagerModule instance, Application application, UserManager userManager, AuthenticationManager authManager) {
    return Preconditions.checkNotNullFromProvides(instance.provideSupportManager(application, userManager, authManager));
  }
}
