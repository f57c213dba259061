/*
 * Creates TrainingDetailsViewModel objects from a stored TrainingsRepository provider. get reads
 * the provider again on each call and passes the result to newInstance, which only calls the
 * constructor.
 */
package com.welvibex.torvaTro.trainings.details;

import com.telbelia.TrainingsRepository;

import dagger.internal.Provider;

public final class TrainingDetailsViewModel_Factory {
  private final Provider<TrainingsRepository> repositoryProvider;

  private TrainingDetailsViewModel_Factory(Provider<TrainingsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * No caller arguments are needed, unlike the training list factory, because the repository is
   * the view model's only input.
   */
  public TrainingDetailsViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static TrainingDetailsViewModel_Factory create(
      Provider<TrainingsRepository> repositoryProvider) {
    return new TrainingDetailsViewModel_Factory(repositoryProvider);
  }

  public static TrainingDetailsViewModel newInstance(TrainingsRepository repository) {
    return new TrainingDetailsViewModel(repository);
  }
}
