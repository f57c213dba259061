/*
 * Returns Android SharedPreferences built by SharedPreferencesModule.provideSharedPreferences from
 * the Application. create holds the module and the application provider for later get calls. The
 * static method gives the same result for a caller with the Application already resolved.
 */
package com.welvibex.torvaTro.injection.module;

import android.app.Application;
import android.content.SharedPreferences;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SharedPreferencesModule_ProvideSharedPreferencesFactory implements Factory<SharedPreferences> {
  private final SharedPreferencesModule module;

  private final Provider<Application> appContextProvider;

  private SharedPreferencesModule_ProvideSharedPreferencesFactory(SharedPreferencesModule module,
      Provider<Application> appContextProvider) {
    this.module = module;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public SharedPreferences get() {
    // Which preferences file is opened is decided in the module method. Here the Application is
    // simply resolved and passed through, and a null result throws.
    return Preconditions.checkNotNullFromProvides(module.provideSharedPreferences(appContextProvider.get()));
  }

  public static SharedPreferencesModule_ProvideSharedPreferencesFactory create(SharedPreferencesModule module,
      Provider<Application> appContextProvider) {
    return new SharedPreferencesModule_ProvideSharedPreferencesFactory(module, appContextProvider);
  }

  public static SharedPreferences provideSharedPreferences(SharedPreferencesModule instance, Application appContext) {
    return Preconditions.checkNotNullFromProvides(instance.provideSharedPreferences(appContext));
  }
}
