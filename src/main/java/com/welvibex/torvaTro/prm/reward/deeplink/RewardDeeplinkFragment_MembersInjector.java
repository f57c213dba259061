/*
 * Fills a RewardDeeplinkFragment's fields from two Dagger providers. injectMembers asks the
 * UserManager provider and the RewardDeeplinkPresenter provider for a value each time it runs. It
 * sets the user through the base-fragment injector and the presenter through the static
 * injectPresenter.
 */
package com.welvibex.torvaTro.prm.reward.deeplink;

import com.fenmeria.UserManager;
import com.welvibex.torvaTro.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class RewardDeeplinkFragment_MembersInjector implements MembersInjector<RewardDeeplinkFragment> {
  private final Provider<UserManager> userProvider;

  private final Provider<RewardDeeplinkPresenter> presenterProvider;

  private RewardDeeplinkFragment_MembersInjector(Provider<UserManager> userProvider,
      Provider<RewardDeeplinkPresenter> presenterProvider) {
    this.userProvider = userProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(RewardDeeplinkFragment instance) {
    // The base-class field is set before this class's own field. Both providers are queried on
    // every call, so injecting two fragments reads each provider twice.
    BaseFragment_MembersInjector.injectUser(instance, userProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static MembersInjector<RewardDeeplinkFragment> create(Provider<UserManager> userProvider,
      Provider<RewardDeeplinkPresenter> presenterProvider) {
    return new RewardDeeplinkFragment_MembersInjector(userProvider, presenterProvider);
  }

  public static void injectPresenter(RewardDeeplinkFragment instance,
      RewardDeeplinkPresenter presenter) {
    // This is a direct field write, so presenter must be visible from this package. No null check
    // or overwrite guard is applied.
    instance.presenter = presenter;
  }
}
