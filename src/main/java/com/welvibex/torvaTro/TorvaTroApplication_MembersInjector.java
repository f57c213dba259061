/*
 * Dagger members injector that fills TorvaTroApplication's user field. Instances exist only
 * through create; each injectMembers call takes one UserManager from the provider and hands it to
 * injectUser.
 */
package com.welvibex.torvaTro;

import com.fenmeria.UserManager;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class TorvaTroApplication_MembersInjector implements MembersInjector<TorvaTroApplication> {
  private final Provider<UserManager> userProvider;

  private TorvaTroApplication_MembersInjector(Provider<UserManager> userProvider) {
    this.userProvider = userProvider;
  }

  @Override
  public void injectMembers(TorvaTroApplication instance) {
    // The provider is queried on every call, so repeated injections may assign different objects.
    injectUser(instance, userProvider.get());
  }

  public static MembersInjector<TorvaTroApplication> create(Provider<UserManager> userProvider) {
    return new TorvaTroApplication_MembersInjector(userProvider);
  }

  public static void injectUser(TorvaTroApplication instance, UserManager user) {
    instance.user = user;
  }
}
