/*
 * Builds a TemporaryAccountSelectPresenter for Dagger by handing a MainRepository and a
 * UserManager to PresenterModule.provideTemporaryAccountSelectPresenter. The private constructor
 * makes create the only way to get a factory. On each call, get pulls both dependencies from their
 * providers and passes them to the module. The static provideTemporaryAccountSelectPresenter makes
 * the same call with instances the caller already holds. Both paths reject a null result.
 */
package com.welvibex.torvaTro.injection.module;

import com.fenmeria.UserManager;
import com.telbelia.MainRepository;
import com.welvibex.torvaTro.product.price.temporaryAccount.TemporaryAccountSelectPresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PresenterModule_ProvideTemporaryAccountSelectPresenterFactory implements Factory<TemporaryAccountSelectPresenter> {
  private final PresenterModule module;

  private final Provider<MainRepository> mainRepositoryProvider;

  private final Provider<UserManager> userManagerProvider;

  private PresenterModule_ProvideTemporaryAccountSelectPresenterFactory(PresenterModule module,
      Provider<MainRepository> mainRepositoryProvider,
      Provider<UserManager> userManagerProvider) {
    this.module = module;
    this.mainRepositoryProvider = mainRepositoryProvider;
    this.userManagerProvider = userManagerProvider;
  }

  @Override
  public TemporaryAccountSelectPresenter get() {
    // Arguments follow the module method's parameter order, repository first and then user
    // manager. Nothing is cached here, so each call to get runs the module method again.
    return Preconditions.checkNotNullFromProvides(module.provideTemporaryAccountSelectPresenter(mainRepositoryProvider.get(), userManagerProvider.get()));
  }

  public static PresenterModule_ProvideTemporaryAccountSelectPresenterFactory create(PresenterModule module,
      Provider<MainRepository> mainRepositoryProvider,
      Provider<UserManager> userManagerProvider) {
    return new PresenterModule_ProvideTemporaryAccountSelectPresenterFactory(module, mainRepositoryProvider, userManagerProvider);
  }

  public static TemporaryAccountSelectPresenter provideTemporaryAccountSelectPresenter(PresenterModule instance, MainRepository mainRepository, UserManager userManager) {
    return Preconditions.checkNotNullFromProvides(instance.provideTemporaryAccountSelectPresenter(mainRepository, userManager));
  }
}
