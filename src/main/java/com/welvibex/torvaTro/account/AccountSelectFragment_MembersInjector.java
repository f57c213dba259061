/*
 * Sets the dependencies of an AccountSelectFragment from two providers, taking one value from each
 * provider on every injectMembers call. An injector can only be built through create.
 */
package com.welvibex.torvaTro.account;

import com.fenmeria.UserManager;
import com.welvibex.torvaTro.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class AccountSelectFragment_MembersInjector
    implements MembersInjector<AccountSelectFragment> {
  private final Provider<UserManager> userProvider;

  private final Provider<AccountSelectPresenter> presenterProvider;

  private AccountSelectFragment_MembersInjector(
      Provider<UserManager> userProvider, Provider<AccountSelectPresenter> presenterProvider) {
    this.userProvider = userProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(AccountSelectFragment instance) {
    // The inherited user field is set through the base fragment's injector before the fragment's
    // own presenter field, so base-class dependencies are in place first.
    BaseFragment_MembersInjector.injectUser(instance, userProvider.get());
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<AccountSelectFragment> create(
      Provider<UserManager> userProvider, Provider<AccountSelectPresenter> presenterProvider) {
    return new AccountSelectFragment_MembersInjector(userProvider, presenterProvider);
  }

  /**
   * Sets just the presenter, with no provider involved, for a caller that already holds one.
   */
  public static void injectPresenter(
      AccountSelectFragment instance, AccountSelectPresenter presenter) {
    instance.presenter = presenter;
  }
}
