/*
 * Supplies a TrainingsRepository by resolving an AmplifySDK, an AsyncTasks and a UserManager from
 * three providers and passing them to the module's provideTrainingsRepository. create captures the
 * module with those providers. Each get call resolves all three again and calls the module again,
 * since nothing is kept. The static method takes the three values directly for callers that
 * resolved them some other way.
 */
package com.welvibex.torvaTro.injection.module;

import com.fenmeria.UserManager;
import com.telbelia.TrainingsRepository;
import com.welvibex.torvaTro.kinvey.AmplifySDK;
import com.welvibex.torvaTro.kinvey.AsyncTasks;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class TorvaTroRepositoryModule_ProvideTrainingsRepositoryFactory implements Factory<TrainingsRepository> {
  private final TorvaTroRepositoryModule module;

  private final Provider<AmplifySDK> amplifySDKProvider;

  private final Provider<AsyncTasks> asyncTasksProvider;

  private final Provider<UserManager> userManagerProvider;

  private TorvaTroRepositoryModule_ProvideTrainingsRepositoryFactory(TorvaTroRepositoryModule module,
      Provider<AmplifySDK> amplifySDKProvider,
      Provider<AsyncTasks> asyncTasksProvider,
      Provider<UserManager> userManagerProvider) {
    this.module = module;
    this.amplifySDKProvider = amplifySDKProvider;
    this.asyncTasksProvider = asyncTasksProvider;
    this.userManagerProvider = userManagerProvider;
  }

  @Override
  public TrainingsRepository get() {
    // Arguments are evaluated left to right, so AmplifySDK is resolved first and UserManager last,
    // and if an earlier provider throws, the later ones are never asked. A null from the module
    // becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideTrainingsRepository(amplifySDKProvider.get(), asyncTasksProvider.get(), userManagerProvider.get()));
  }

  public static TorvaTroRepositoryModule_ProvideTrainingsRepositoryFactory create(TorvaTroRepositoryModule module,
      Provider<AmplifySDK> amplifySDKProvider,
      Provider<AsyncTasks> asyncTasksProvider,
      Provider<UserManager> userManagerProvider) {
    return new TorvaTroRepositoryModule_ProvideTrainingsRepositoryFactory(module, amplifySDKProvider, asyncTasksProvider, userManagerProvider);
  }

  public static TrainingsRepository provideTrainingsRepository(TorvaTroRepositoryModule instance, AmplifySDK amplifySDK, AsyncTasks asyncTasks, UserManager userManager) {
    return Preconditions.checkNotNullFromProvides(instance.provideTrainingsRepository(amplifySDK, asyncTasks, userManager));
  }
}
