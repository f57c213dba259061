/*
 * Dagger members injector that sets a provided UserManager on a BaseDialogFragment's user field.
 * The constructor is private, so instances come only from create; injectMembers asks the provider
 * for a value on each call and passes it to injectUser.
 */
package com.welvibex.torvaTro;

import com.fenmeria.UserManager;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class BaseDialogFragment_MembersInjector implements MembersInjector<BaseDialogFragment> {
  private final Provider<UserManager> userProvider;

  private BaseDialogFragment_MembersInjector(Provider<UserManager> userProvider) {
    this.userProvider = userProvider;
  }

  @Override
  public void injectMembers(BaseDialogFragment instance) {
    // get runs per injection, so whether instances share a UserManager depends on the provider.
    injectUser(instance, userProvider.get());
  }

  public static MembersInjector<BaseDialogFragment> create(Provider<UserManager> userProvider) {
    return new BaseDialogFragment_MembersInjector(userProvider);
  }

  public static void injectUser(BaseDialogFragment instance, UserManager user) {
    instance.user = user;
  }
}
