/*
 * Supplies ScannerPresenter objects to Dagger by calling PresenterModule.provideScannerPresenter
 * with a MainRepository obtained from a Provider. The factory resolves the repository only when
 * get() is called and null-checks whatever the module returns, both there and in the static
 * method.
 */
package com.welvibex.torvaTro.injection.module;

import com.telbelia.MainRepository;
import com.welvibex.torvaTro.base.scanner.ScannerPresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PresenterModule_ProvideScannerPresenterFactory implements Factory<ScannerPresenter> {
  private final PresenterModule module;

  private final Provider<MainRepository> mainRepositoryProvider;

  private PresenterModule_ProvideScannerPresenterFactory(PresenterModule module,
      Provider<MainRepository> mainRepositoryProvider) {
    this.module = module;
    this.mainRepositoryProvider = mainRepositoryProvider;
  }

  @Override
  public ScannerPresenter get() {
    // Every call fetches the repository again and reruns the module, since this class keeps no
    // result.
    return Preconditions.checkNotNullFromProvides(module.provideScannerPresenter(mainRepositoryProvider.get()));
  }

  public static PresenterModule_ProvideScannerPresenterFactory create(PresenterModule module,
      Provider<MainRepository> mainRepositoryProvider) {
    return new PresenterModule_ProvideScannerPresenterFactory(module, mainRepositoryProvider);
  }

  /**
   * Same module call and check as get(), for callers holding a repository already.
   */
  public static ScannerPresenter provideScannerPresenter(PresenterModule instance, MainRepository mainRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideScannerPresenter(mainRepository));
  }
}
