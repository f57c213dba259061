/*
 * Creates a ProgramsManager from AdapterModule with two dependencies, a UserManager and an
 * AuthenticationManager, each drawn from its own provider when get() is called. The static
 * provideProgramsManager takes plain values, so the same call can be made with objects already in
 * hand. It rejects a null module result with NullPointerException.
 */
package com.welvibex.torvaTro.injection.module;

import com.fenmeria.UserManager;
import com.welvibex.torvaTro.utils.AuthenticationManager;
import com.welvibex.torvaTro.utils.ProgramsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AdapterModule_ProvideProgramsManagerFactory
    implements Factory<ProgramsManager> {
  private final AdapterModule module;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<AuthenticationManager> authManagerProvider;

  private AdapterModule_ProvideProgramsManagerFactory(
      AdapterModule module,
      Provider<UserManager> userManagerProvider,
      Provider<AuthenticationManager> authManagerProvider) {
    this.module = module;
    this.userManagerProvider = userManagerProvider;
    this.authManagerProvider = authManagerProvider;
  }

  @Override
  public ProgramsManager get() {
    // Java evaluates arguments left to right, so the user manager's provider is called before the
    // auth manager's. If a provider throws, the module is never reached.
    return provideProgramsManager(module, userManagerProvider.get(), authManagerProvider.get());
  }

  public static AdapterModule_ProvideProgramsManagerFactory create(
      AdapterModule module,
      Provider<UserManager> userManagerProvider,
      Provider<AuthenticationManager> authManagerProvider) {
    return new AdapterModule_ProvideProgramsManagerFactory(
        module, userManagerProvider, authManagerProvider);
  }

  public static ProgramsManager provideProgramsManager(
      AdapterModule instance, UserManager userManager, AuthenticationManager authManager) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideProgramsManager(userManager, authManager));
  }
}
