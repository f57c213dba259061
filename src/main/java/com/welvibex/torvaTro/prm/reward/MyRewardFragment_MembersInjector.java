/*
 * Dagger members injector that gives a MyRewardFragment its presenter. The Provider held since
 * create is asked once for each injectMembers call. injectPresenter then writes the result
 * straight into the fragment's presenter field, replacing any earlier value.
 */
package com.welvibex.torvaTro.prm.reward;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class MyRewardFragment_MembersInjector implements MembersInjector<MyRewardFragment> {
  private final Provider<MyRewardPresenter> presenterProvider;

  private MyRewardFragment_MembersInjector(
      Provider<MyRewardPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(MyRewardFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static MembersInjector<MyRewardFragment> create(
      Provider<MyRewardPresenter> presenterProvider) {
    return new MyRewardFragment_MembersInjector(presenterProvider);
  }

  public static void injectPresenter(MyRewardFragment instance, MyRewardPresenter presenter) {
    instance.presenter = presenter;
  }
}
