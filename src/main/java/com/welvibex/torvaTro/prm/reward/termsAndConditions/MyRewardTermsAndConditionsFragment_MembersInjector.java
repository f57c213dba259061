/*
 * Injects a MyRewardTermsAndConditionsFragment with a UserManager and a
 * MyRewardTermsAndConditionsPresenter. Both come from providers captured by create().
 * injectMembers first sets the inherited user field through BaseFragment_MembersInjector and then
 * sets the fragment's own presenter field through injectPresenter.
 */
package com.welvibex.torvaTro.prm.reward.termsAndConditions;

import com.fenmeria.UserManager;
import com.welvibex.torvaTro.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class MyRewardTermsAndConditionsFragment_MembersInjector implements MembersInjector<MyRewardTermsAndConditionsFragment> {
  private final Provider<UserManager> userProvider;

  private final Provider<MyRewardTermsAndConditionsPresenter> presenterProvider;

  private MyRewardTermsAndConditionsFragment_MembersInjector(Provider<UserManager> userProvider,
      Provider<MyRewardTermsAndConditionsPresenter> presenterProvider) {
    this.userProvider = userProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(MyRewardTermsAndConditionsFragment instance) {
    // Each provider's get() runs once per injected fragment. A provider that builds new objects
    // gives each fragment its own presenter.
    BaseFragment_MembersInjector.injectUser(instance, userProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static MembersInjector<MyRewardTermsAndConditionsFragment> create(
      Provider<UserManager> userProvider,
      Provider<MyRewardTermsAndConditionsPresenter> presenterProvider) {
    return new MyRewardTermsAndConditionsFragment_MembersInjector(userProvider, presenterProvider);
  }

  public static void injectPresenter(MyRewardTermsAndConditionsFragment instance,
      MyRewardTermsAndConditionsPresenter presenter) {
    // The field is written directly with no null check, replacing whatever the fragment held
    // before.
    instance.presenter = presenter;
  }
}
