/*
 * Supplies a UserManager by handing the AWSUserManager from its provider to the module's
 * provideUserManager. Nothing is kept, so each get call resolves the AWSUserManager again and
 * repeats the module call. create wires the module and provider, and the static method takes an
 * AWSUserManager the caller already holds.
 */
package com.welvibex.torvaTro.injection.module;

import com.fenmeria.AWSUserManager;
import com.fenmeria.UserManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class UserManagerModule_ProvideUserManagerFactory implements Factory<UserManager> {
  private final UserManagerModule module;

  private final Provider<AWSUserManager> awsUserManagerProvider;

  private UserManagerModule_ProvideUserManagerFactory(UserManagerModule module,
      Provider<AWSUserManager> awsUserManagerProvider) {
    this.module = module;
    this.awsUserManagerProvider = awsUserManagerProvider;
  }

  @Override
  public UserManager get() {
    // A null UserManager from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(module.provideUserManager(awsUserManagerProvider.get()));
  }

  public static UserManagerModule_ProvideUserManagerFactory create(UserManagerModule module,
      Provider<AWSUserManager> awsUserManagerProvider) {
    return new UserManagerModule_ProvideUserManagerFactory(module, awsUserManagerProvider);
  }

  public static UserManager provideUserManager(UserManagerModule instance, AWSUserManager awsUserManager) {
    return Preconditions.checkNotNullFromProvides(instance.provideUserManager(awsUserManager));
  }
}
