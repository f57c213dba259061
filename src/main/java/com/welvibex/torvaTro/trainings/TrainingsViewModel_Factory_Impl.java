/*
 * Adapts TrainingsViewModel_Factory to the TrainingsViewModel.Factory interface, and
 * create(UserManager) forwards to the delegate's get. The two static methods each wrap one new
 * adapter in an InstanceFactory, which hands out that same adapter every time. One returns it as a
 * javax.inject Provider and the other as a Dagger Provider.
 */
package com.welvibex.torvaTro.trainings;

import com.fenmeria.UserManager;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class TrainingsViewModel_Factory_Impl implements TrainingsViewModel.Factory {
  private final TrainingsViewModel_Factory delegateFactory;

  TrainingsViewModel_Factory_Impl(TrainingsViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public TrainingsViewModel create(UserManager userManager) {
    return delegateFactory.get(userManager);
  }

  public static Provider<TrainingsViewModel.Factory> create(
      TrainingsViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new TrainingsViewModel_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<TrainingsViewModel.Factory> createFactoryProvider(
      TrainingsViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new TrainingsViewModel_Factory_Impl(delegateFactory));
  }
}
