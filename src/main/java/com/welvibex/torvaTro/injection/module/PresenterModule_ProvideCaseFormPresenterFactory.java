/*
 * Returns a CaseFormPresenter made by PresenterModule.provideCaseFormPresenter from a
 * MainRepository that its provider supplies. The module call and the lookup are repeated on each
 * get().
 */
package com.welvibex.torvaTro.injection.module;

import com.telbelia.MainRepository;
import com.welvibex.torvaTro.more.caseManagement.caseForm.CaseFormPresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PresenterModule_ProvideCaseFormPresenterFactory implements Factory<CaseFormPresenter> {
  private final PresenterModule module;

  private final Provider<MainRepository> mainRepositoryProvider;

  /**
   * Holds the module and provider only; create is the sole caller.
   */
  private PresenterModule_ProvideCaseFormPresenterFactory(PresenterModule module,
      Provider<MainRepository> mainRepositoryProvider) {
    this.module = module;
    this.mainRepositoryProvider = mainRepositoryProvider;
  }

  @Override
  public CaseFormPresenter get() {
    // A null return from the module becomes a NullPointerException at this point instead of
    // reaching the caller.
    return Preconditions.checkNotNullFromProvides(module.provideCaseFormPresenter(mainRepositoryProvider.get()));
  }

  public static PresenterModule_ProvideCaseFormPresenterFactory create(PresenterModule module,
      Provider<MainRepository> mainRepositoryProvider) {
    return new PresenterModule_ProvideCaseFormPresenterFactory(module, mainRepositoryProvider);
  }

  /**
   * Calls the module with a repository the caller already holds, keeping the null check.
   */
  public static CaseFormPresenter provideCaseFormPresenter(PresenterModule instance, MainRepository mainRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideCaseFormPresenter(mainRepository));
  }
}
