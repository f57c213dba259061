/*
 * Creates a DocumentsRepository from an AmplifySDK through
 * TorvaTroRepositoryModule.provideDocumentsRepository. create binds the module to the SDK provider
 * used by get on each call. The static provideDocumentsRepository skips the provider for callers
 * holding an SDK.
 */
package com.welvibex.torvaTro.injection.module;

import com.telbelia.DocumentsRepository;
import com.welvibex.torvaTro.kinvey.AmplifySDK;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class TorvaTroRepositoryModule_ProvideDocumentsRepositoryFactory implements Factory<DocumentsRepository> {
  private final TorvaTroRepositoryModule module;

  private final Provider<AmplifySDK> amplifySDKProvider;

  private TorvaTroRepositoryModule_ProvideDocumentsRepositoryFactory(TorvaTroRepositoryModule module,
      Provider<AmplifySDK> amplifySDKProvider) {
    this.module = module;
    this.amplifySDKProvider = amplifySDKProvider;
  }

  @Override
  public DocumentsRepository get() {
    // Nothing is cached here. Each call fetches the SDK, runs the module method, and throws a
    // NullPointerException if that method returns null.
    return Preconditions.checkNotNullFromProvides(module.provideDocumentsRepository(amplifySDKProvider.get()));
  }

  public static TorvaTroRepositoryModule_ProvideDocumentsRepositoryFactory create(TorvaTroRepositoryModule module,
      Provider<AmplifySDK> amplifySDKProvider) {
    return new TorvaTroRepositoryModule_ProvideDocumentsRepositoryFactory(module, amplifySDKProvider);
  }

  public static DocumentsRepository provideDocumentsRepository(TorvaTroRepositoryModule instance, AmplifySDK amplifySDK) {
    return Preconditions.checkNotNullFromProvides(instance.provideDocumentsRepository(amplifySDK));
  }
}
