/*
 * Supplies a ProductComparisonManager by calling SharedPreferencesModule.provideComparisonManager
 * with the Application. create stores the module and application provider. get resolves the
 * provider each time, and the static provideComparisonManager takes the Application as an argument
 * instead.
 */
package com.welvibex.torvaTro.injection.module;

import android.app.Application;
import com.fenmeria.ProductComparisonManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SharedPreferencesModule_ProvideComparisonManagerFactory implements Factory<ProductComparisonManager> {
  private final SharedPreferencesModule module;

  private final Provider<Application> appContextProvider;

  private SharedPreferencesModule_ProvideComparisonManagerFactory(SharedPreferencesModule module,
      Provider<Application> appContextProvider) {
    this.module = module;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public ProductComparisonManager get() {
    // The factory caches nothing, so each call re-enters the module method. A null manager is
    // rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideComparisonManager(appContextProvider.get()));
  }

  public static SharedPreferencesModule_ProvideComparisonManagerFactory create(SharedPreferencesModule module,
      Provider<Application> appContextProvider) {
    return new SharedPreferencesModule_ProvideComparisonManagerFactory(module, appContextProvider);
  }

  public static ProductComparisonManager provideComparisonManager(SharedPreferencesModule instance, Application appContext) {
    return Preconditions.checkNotNullFromProvides(instance.provideComparisonManager(appContext));
  }
}
