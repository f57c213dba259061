/*
 * Sets the injectable fields of a TemporaryAccountSelectFragment for Dagger. create stores a
 * user-manager provider and a presenter provider. injectMembers reads both and assigns them in a
 * fixed order: first the user through the shared base-fragment injector, then this fragment's own
 * presenter. The static injectPresenter can also be called alone to set just the presenter.
 */
package com.welvibex.torvaTro.product.price.temporaryAccount;

import com.fenmeria.UserManager;
import com.welvibex.torvaTro.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class TemporaryAccountSelectFragment_MembersInjector implements MembersInjector<TemporaryAccountSelectFragment> {
  private final Provider<UserManager> userProvider;

  private final Provider<TemporaryAccountSelectPresenter> presenterProvider;

  private TemporaryAccountSelectFragment_MembersInjector(Provider<UserManager> userProvider,
      Provider<TemporaryAccountSelectPresenter> presenterProvider) {
    this.userProvider = userProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(TemporaryAccountSelectFragment instance) {
    // The base-class field is set before the subclass field, and each provider is queried again on
    // every call.
    BaseFragment_MembersInjector.injectUser(instance, userProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static MembersInjector<TemporaryAccountSelectFragment> create(
      Provider<UserManager> userProvider,
      Provider<TemporaryAccountSelectPresenter> presenterProvider) {
    return new TemporaryAccountSelectFragment_MembersInjector(userProvider, presenterProvider);
  }

  /**
   * This writes the presenter field directly, which needs that field to be non-private and
   * reachable from this package.
   */
  public static void injectPresenter(TemporaryAccountSelectFragment instance,
      TemporaryAccountSelectPresenter presenter) {
    instance.presenter = presenter;
  }
}
