/*
 * Produces a TrainingManager from AdapterModule using a UserManager and an AuthenticationManager,
 * both obtained through providers whenever get() runs. Only the module and the two providers are
 * stored. The built manager is not kept, so every get() call goes back to the module.
 */
package com.welvibex.torvaTro.injection.module;

import com.fenmeria.UserManager;
import com.welvibex.torvaTro.utils.AuthenticationManager;
import com.welvibex.torvaTro.utils.TrainingManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AdapterModule_ProvideTrainingManagerFactory
    implements Factory<TrainingManager> {
  private final AdapterModule module;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<AuthenticationManager> authManagerProvider;

  private AdapterModule_ProvideTrainingManagerFactory(
      AdapterModule module,
      Provider<UserManager> userManagerProvider,
      Provider<AuthenticationManager> authManagerProvider) {
    this.module = module;
    this.userManagerProvider = userManagerProvider;
    this.authManagerProvider = authManagerProvider;
  }

  @Override
  public TrainingManager get() {
    // The user manager provider is called before the auth manager provider, since Java evaluates
    // arguments left to right.
    return provideTrainingManager(module, userManagerProvider.get(), authManagerProvider.get());
  }

  public static AdapterModule_ProvideTrainingManagerFactory create(
      AdapterModule module,
      Provider<UserManager> userManagerProvider,
      Provider<AuthenticationManager> authManagerProvider) {
    return new AdapterModule_ProvideTrainingManagerFactory(module, userManagerProvider, authManagerProvider);
  }

  public static TrainingManager provideTrainingManager(
      AdapterModule instance, UserManager userManager, AuthenticationManager authManager) {
    // A null from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(
        instance.provideTrainingManager(userManager, authManager));
  }
}
