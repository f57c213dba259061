/*
 * Hands out the SearchHistoryDataManager produced by
 * PresenterModule.provideSearchHistoryDataManagerModule; that method takes no arguments, so the
 * factory holds only the module and no providers. The returned object is null-checked on both the
 * get() and the static path.
 */
package com.welvibex.torvaTro.injection.module;

import com.welvibex.torvaTro.base.search.model.SearchHistoryDataManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PresenterModule_ProvideSearchHistoryDataManagerModuleFactory implements Factory<SearchHistoryDataManager> {
  private final PresenterModule module;

  private PresenterModule_ProvideSearchHistoryDataManagerModuleFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public SearchHistoryDataManager get() {
    // With no inputs, every call simply reruns the module method; whether that yields one shared
    // manager or a new one each time is up to the module.
    return Preconditions.checkNotNullFromProvides(module.provideSearchHistoryDataManagerModule());
  }

  public static PresenterModule_ProvideSearchHistoryDataManagerModuleFactory create(PresenterModule module) {
    return new PresenterModule_ProvideSearchHistoryDataManagerModuleFactory(module);
  }

  public static SearchHistoryDataManager provideSearchHistoryDataManagerModule(PresenterModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideSearchHistoryDataManagerModule());
  }
}
