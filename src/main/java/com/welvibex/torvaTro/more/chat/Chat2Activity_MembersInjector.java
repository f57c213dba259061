/*
 * Fills the injected fields of a Chat2Activity through Dagger's MembersInjector contract. The
 * constructor or create stores three providers, and injectMembers takes one value from each and
 * writes it into the activity. The SSOClientProvider and the first UserManager go into
 * base-activity fields via BaseActivity_MembersInjector, and the second UserManager goes into the
 * activity's own user field.
 */
package com.welvibex.torvaTro.more.chat;

import com.fenmeria.UserManager;
import com.welvibex.torvaTro.base.BaseActivity_MembersInjector;
import com.welvibex.torvaTro.utils.SSOClientProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Chat2Activity_MembersInjector implements MembersInjector<Chat2Activity> {
  private final Provider<SSOClientProvider> ssoClientProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<UserManager> userProvider;

  public Chat2Activity_MembersInjector(Provider<SSOClientProvider> ssoClientProvider,
      Provider<UserManager> userManagerProvider, Provider<UserManager> userProvider) {
    this.ssoClientProvider = ssoClientProvider;
    this.userManagerProvider = userManagerProvider;
    this.userProvider = userProvider;
  }

  public static MembersInjector<Chat2Activity> create(
      Provider<SSOClientProvider> ssoClientProvider,
      Provider<UserManager> userManagerProvider, Provider<UserManager> userProvider) {
    return new Chat2Activity_MembersInjector(ssoClientProvider, userManagerProvider, userProvider);
  }

  @Override
  public void injectMembers(Chat2Activity instance) {
    BaseActivity_MembersInjector.injectSsoClientProvider(instance, ssoClientProvider.get());
    BaseActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    // Runs after the two base-class writes, so the subclass field is set last. The two UserManager
    // values come from separate providers, and nothing here requires them to be the same object.
    injectUser(instance, userProvider.get());
  }

  public static void injectUser(Chat2Activity instance, UserManager user) {
    instance.user = user;
  }
}
