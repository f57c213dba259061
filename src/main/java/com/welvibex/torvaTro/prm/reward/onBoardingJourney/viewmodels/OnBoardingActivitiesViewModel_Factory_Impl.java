/*
 * Adapts OnBoardingActivitiesViewModel_Factory to the OnBoardingActivitiesViewModel.Factory
 * interface. Its no-argument create() simply delegates to the wrapped factory's get().
 */
package com.welvibex.torvaTro.prm.reward.onBoardingJourney.viewmodels;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class OnBoardingActivitiesViewModel_Factory_Impl implements OnBoardingActivitiesViewModel.Factory {
  private final OnBoardingActivitiesViewModel_Factory delegateFactory;

  OnBoardingActivitiesViewModel_Factory_Impl(
      OnBoardingActivitiesViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public OnBoardingActivitiesViewModel create() {
    return delegateFactory.get();
  }

  /**
   * Both static creators wrap one new adapter in InstanceFactory, which returns that same adapter
   * on each get(). They differ only in the Provider type returned.
   */
  public static Provider<OnBoardingActivitiesViewModel.Factory> create(
      OnBoardingActivitiesViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new OnBoardingActivitiesViewModel_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<OnBoardingActivitiesViewModel.Factory> createFactoryProvider(
      OnBoardingActivitiesViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new OnBoardingActivitiesViewModel_Factory_Impl(delegateFactory));
  }
}
