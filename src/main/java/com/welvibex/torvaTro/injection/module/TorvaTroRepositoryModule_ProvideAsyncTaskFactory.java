/*
 * Supplies an AsyncTasks object by calling TorvaTroRepositoryModule.provideAsyncTask with an
 * AmplifySDK. create stores the module and the SDK provider. get resolves the provider each time,
 * and the static provideAsyncTask takes the SDK directly.
 */
package com.welvibex.torvaTro.injection.module;

import com.welvibex.torvaTro.kinvey.AmplifySDK;
import com.welvibex.torvaTro.kinvey.AsyncTasks;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class TorvaTroRepositoryModule_ProvideAsyncTaskFactory implements Factory<AsyncTasks> {
  private final TorvaTroRepositoryModule module;

  private final Provider<AmplifySDK> amplifySDKProvider;

  private TorvaTroRepositoryModule_ProvideAsyncTaskFactory(TorvaTroRepositoryModule module,
      Provider<AmplifySDK> amplifySDKProvider) {
    this.module = module;
    this.amplifySDKProvider = amplifySDKProvider;
  }

  @Override
  public AsyncTasks get() {
    // No result is remembered between calls, and a null AsyncTasks from the module raises a
    // NullPointerException instead of reaching the caller.
    return Preconditions.checkNotNullFromProvides(module.provideAsyncTask(amplifySDKProvider.get()));
  }

  public static TorvaTroRepositoryModule_ProvideAsyncTaskFactory create(TorvaTroRepositoryModule module,
      Provider<AmplifySDK> amplifySDKProvider) {
    return new TorvaTroRepositoryModule_ProvideAsyncTaskFactory(module, amplifySDKProvider);
  }

  public static AsyncTasks provideAsyncTask(TorvaTroRepositoryModule instance, AmplifySDK amplifySDK) {
    return Preconditions.checkNotNullFromProvides(instance.provideAsyncTask(amplifySDK));
  }
}
