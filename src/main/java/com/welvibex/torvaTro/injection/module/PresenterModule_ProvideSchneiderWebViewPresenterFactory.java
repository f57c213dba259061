/*
 * Hands SchneiderWebViewPresenter objects to Dagger by running
 * PresenterModule.provideSchneiderWebViewPresenter on a MainRepository from a Provider. The module
 * and provider are stored once by create(); the repository is only resolved inside get(). A null
 * result from the module throws instead of being injected, on both the instance and static paths.
 */
package com.welvibex.torvaTro.injection.module;

import com.telbelia.MainRepository;
import com.welvibex.torvaTro.webView.SchneiderWebViewPresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PresenterModule_ProvideSchneiderWebViewPresenterFactory implements Factory<SchneiderWebViewPresenter> {
  private final PresenterModule module;

  private final Provider<MainRepository> mainRepositoryProvider;

  private PresenterModule_ProvideSchneiderWebViewPresenterFactory(PresenterModule module,
      Provider<MainRepository> mainRepositoryProvider) {
    this.module = module;
    this.mainRepositoryProvider = mainRepositoryProvider;
  }

  @Override
  public SchneiderWebViewPresenter get() {
    // Nothing is cached, so each call asks the provider again and gets whatever object the module
    // builds this time.
    return Preconditions.checkNotNullFromProvides(module.provideSchneiderWebViewPresenter(mainRepositoryProvider.get()));
  }

  public static PresenterModule_ProvideSchneiderWebViewPresenterFactory create(PresenterModule module,
      Provider<MainRepository> mainRepositoryProvider) {
    return new PresenterModule_ProvideSchneiderWebViewPresenterFactory(module, mainRepositoryProvider);
  }

  /**
   * Static path for callers that already have a repository.
   */
  public static SchneiderWebViewPresenter provideSchneiderWebViewPresenter(PresenterModule instance, MainRepository mainRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideSchneiderWebViewPresenter(mainRepository));
  }
}
