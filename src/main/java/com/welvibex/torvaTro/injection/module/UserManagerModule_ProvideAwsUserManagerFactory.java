/*
 * Supplies an AWSUserManager by resolving four inputs, an AwsSecureStorage, an AmplifySDK, a
 * MainRepository and a ProductComparisonManager, and passing them to UserManagerModule's
 * provideAwsUserManager. create captures the module and the four providers. get resolves every one
 * of them and calls the module on each call, storing nothing. The static method takes the four
 * values directly for callers that already hold them, with the same null check.
 */
package com.welvibex.torvaTro.injection.module;

import com.fenmeria.AWSUserManager;
import com.fenmeria.ProductComparisonManager;
import com.telbelia.MainRepository;
import com.welvibex.torvaTro.kinvey.AmplifySDK;
import com.welvibex.torvaTro.utils.storage.AwsSecureStorage;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class UserManagerModule_ProvideAwsUserManagerFactory implements Factory<AWSUserManager> {
  /**
   * The module whose provideAwsUserManager builds the result; the factory only supplies its
   * arguments.
   */
  private final UserManagerModule module;

  private final Provider<AwsSecureStorage> awsSecureStorageProvider;

  private final Provider<AmplifySDK> amplifySDKProvider;

  private final Provider<MainRepository> mainRepositoryProvider;

  private final Provider<ProductComparisonManager> comparisonManagerProvider;

  private UserManagerModule_ProvideAwsUserManagerFactory(UserManagerModule module,
      Provider<AwsSecureStorage> awsSecureStorageProvider,
      Provider<AmplifySDK> amplifySDKProvider,
      Provider<MainRepository> mainRepositoryProvider,
      Provider<ProductComparisonManager> comparisonManagerProvider) {
    this.module = module;
    this.awsSecureStorageProvider = awsSecureStorageProvider;
    this.amplifySDKProvider = amplifySDKProvider;
    this.mainRepositoryProvider = mainRepositoryProvider;
    this.comparisonManagerProvider = comparisonManagerProvider;
  }

  @Override
  public AWSUserManager get() {
    // The providers are asked left to right, secure storage first and comparison manager last, so
    // a failing provider prevents the later ones from being asked. A null AWSUserManager from the
    // module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideAwsUserManager(awsSecureStorageProvider.get(), amplifySDKProvider.get(), mainRepositoryProvider.get(), comparisonManagerProvider.get()));
  }

  public static UserManagerModule_ProvideAwsUserManagerFactory create(UserManagerModule module,
      Provider<AwsSecureStorage> awsSecureStorageProvider,
      Provider<AmplifySDK> amplifySDKProvider,
      Provider<MainRepository> mainRepositoryProvider,
      Provider<ProductComparisonManager> comparisonManagerProvider) {
    return new UserManagerModule_ProvideAwsUserManagerFactory(module, awsSecureStorageProvider, amplifySDKProvider, mainRepositoryProvider, comparisonManagerProvider);
  }

  public static AWSUserManager provideAwsUserManager(UserManagerModule instance, AwsSecureStorage awsSecureStorage, AmplifySDK amplifySDK, MainRepository mainRepository, ProductComparisonManager comparisonManager) {
    return Preconditions.checkNotNullFromProvides(instance.provideAwsUserManager(awsSecureStorage, amplifySDK, mainRepository, comparisonManager));
  }
}
