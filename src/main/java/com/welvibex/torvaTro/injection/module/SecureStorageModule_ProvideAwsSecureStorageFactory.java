/*
 * Obtains an AwsSecureStorage from SecureStorageModule.provideAwsSecureStorage, given the
 * Application. create binds the module to an application provider. get resolves the Application on
 * every call and hands it over. The static variant accepts the Application directly.
 */
package com.welvibex.torvaTro.injection.module;

import android.app.Application;
import com.welvibex.torvaTro.utils.storage.AwsSecureStorage;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SecureStorageModule_ProvideAwsSecureStorageFactory implements Factory<AwsSecureStorage> {
  private final SecureStorageModule module;

  private final Provider<Application> appContextProvider;

  private SecureStorageModule_ProvideAwsSecureStorageFactory(SecureStorageModule module,
      Provider<Application> appContextProvider) {
    this.module = module;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public AwsSecureStorage get() {
    // The module is invoked once per get call with a freshly resolved Application, and a null
    // storage result is turned into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideAwsSecureStorage(appContextProvider.get()));
  }

  public static SecureStorageModule_ProvideAwsSecureStorageFactory create(SecureStorageModule module,
      Provider<Application> appContextProvider) {
    return new SecureStorageModule_ProvideAwsSecureStorageFactory(module, appContextProvider);
  }

  public static AwsSecureStorage provideAwsSecureStorage(SecureStorageModule instance, Application appContext) {
    return Preconditions.checkNotNullFromProvides(instance.provideAwsSecureStorage(appContext));
  }
}
