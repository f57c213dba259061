/*
 * Exposes TrainingDetailsViewModel_Factory through the TrainingDetailsViewModel.Factory interface.
 * create() forwards to the delegate's get, so each call yields a newly constructed view model.
 */
package com.welvibex.torvaTro.trainings.details;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class TrainingDetailsViewModel_Factory_Impl implements TrainingDetailsViewModel.Factory {
  private final TrainingDetailsViewModel_Factory delegateFactory;

  TrainingDetailsViewModel_Factory_Impl(TrainingDetailsViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public TrainingDetailsViewModel create() {
    return delegateFactory.get();
  }

  /**
   * Both static methods build one adapter and wrap it in an InstanceFactory, so the returned
   * provider gives back that same adapter every time. They differ only in the Provider type they
   * return.
   */
  public static Provider<TrainingDetailsViewModel.Factory> create(
      TrainingDetailsViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new TrainingDetailsViewModel_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<TrainingDetailsViewModel.Factory> createFactoryProvider(
      TrainingDetailsViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new TrainingDetailsViewModel_Factory_Impl(delegateFactory));
  }
}
