/*
 * Builds an OpportunityManager from AdapterModule using the Application object, which the module
 * method receives as its appContext argument. get() resolves the Application through its provider
 * and forwards it, with the module, to the static provideOpportunityManager.
 */
package com.welvibex.torvaTro.injection.module;

import android.app.Application;

import com.welvibex.torvaTro.utils.OpportunityManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AdapterModule_ProvideOpportunityManagerFactory
    implements Factory<OpportunityManager> {
  private final AdapterModule module;

  private final Provider<Application> appContextProvider;

  private AdapterModule_ProvideOpportunityManagerFactory(
      AdapterModule module, Provider<Application> appContextProvider) {
    this.module = module;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public OpportunityManager get() {
    return provideOpportunityManager(module, appContextProvider.get());
  }

  public static AdapterModule_ProvideOpportunityManagerFactory create(
      AdapterModule module, Provider<Application> appContextProvider) {
    return new AdapterModule_ProvideOpportunityManagerFactory(module, appContextProvider);
  }

  public static OpportunityManager provideOpportunityManager(
      AdapterModule instance, Application appContext) {
    // The module's result passes through checkNotNullFromProvides, which throws
    // NullPointerException for null, so a failed build surfaces at injection time.
    return Preconditions.checkNotNullFromProvides(
        instance.provideOpportunityManager(appContext));
  }
}
