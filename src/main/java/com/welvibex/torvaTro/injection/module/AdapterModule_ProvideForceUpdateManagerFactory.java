/*
 * Produces a ForceUpdateManager from AdapterModule, handing it the UserManager taken from its
 * provider. get() first fetches the UserManager, then calls the module through the static
 * provideForceUpdateManager, which turns a null return into a NullPointerException.
 */
package com.welvibex.torvaTro.injection.module;

import com.fenmeria.UserManager;
import com.welvibex.torvaTro.utils.ForceUpdateManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AdapterModule_ProvideForceUpdateManagerFactory
    implements Factory<ForceUpdateManager> {
  private final AdapterModule module;

  /**
   * Read only inside get(), so the UserManager is resolved on each call rather than when the
   * factory is created.
   */
  private final Provider<UserManager> userManagerProvider;

  private AdapterModule_ProvideForceUpdateManagerFactory(
      AdapterModule module, Provider<UserManager> userManagerProvider) {
    this.module = module;
    this.userManagerProvider = userManagerProvider;
  }

  @Override
  public ForceUpdateManager get() {
    return provideForceUpdateManager(module, userManagerProvider.get());
  }

  public static AdapterModule_ProvideForceUpdateManagerFactory create(
      AdapterModule module, Provider<UserManager> userManagerProvider) {
    return new AdapterModule_ProvideForceUpdateManagerFactory(module, userManagerProvider);
  }

  public static ForceUpdateManager provideForceUpdateManager(
      AdapterModule instance, UserManager userManager) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideForceUpdateManager(userManager));
  }
}
