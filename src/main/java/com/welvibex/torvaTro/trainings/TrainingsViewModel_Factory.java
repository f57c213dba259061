/*
 * Builds TrainingsViewModel objects by pairing a caller-supplied UserManager with a
 * TrainingsRepository drawn from a stored provider. newInstance is the bare constructor call.
 */
package com.welvibex.torvaTro.trainings;

import com.telbelia.TrainingsRepository;
import com.fenmeria.UserManager;

import dagger.internal.Provider;

public final class TrainingsViewModel_Factory {
  private final Provider<TrainingsRepository> repositoryProvider;

  private TrainingsViewModel_Factory(Provider<TrainingsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * The user manager is passed in on each call rather than injected, so every view model can be
   * given its own.
   */
  public TrainingsViewModel get(UserManager userManager) {
    return newInstance(userManager, repositoryProvider.get());
  }

  public static TrainingsViewModel_Factory create(
      Provider<TrainingsRepository> repositoryProvider) {
    return new TrainingsViewModel_Factory(repositoryProvider);
  }

  public static TrainingsViewModel newInstance(UserManager userManager,
      TrainingsRepository repository) {
    return new TrainingsViewModel(userManager, repository);
  }
}
