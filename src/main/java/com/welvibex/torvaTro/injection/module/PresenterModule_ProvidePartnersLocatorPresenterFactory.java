/*
 * Builds a PartnersLocatorPresenter from a MainRepository and a UserManager, fetched from their
 * providers when get() runs and passed to PresenterModule.providePartnersLocatorPresenter. The
 * repository precedes the user manager here, in the constructor, in get() and in the static
 * method. Nothing is cached between calls.
 */
package com.welvibex.torvaTro.injection.module;

import com.fenmeria.UserManager;
import com.telbelia.MainRepository;
import com.welvibex.torvaTro.product.partnerLocator.PartnersLocatorPresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PresenterModule_ProvidePartnersLocatorPresenterFactory implements Factory<PartnersLocatorPresenter> {
  private final PresenterModule module;

  private final Provider<MainRepository> mainRepositoryProvider;

  private final Provider<UserManager> userManagerProvider;

  /**
   * Stores the module and both providers as given. create is the only caller.
   */
  private PresenterModule_ProvidePartnersLocatorPresenterFactory(PresenterModule module,
      Provider<MainRepository> mainRepositoryProvider,
      Provider<UserManager> userManagerProvider) {
    this.module = module;
    this.mainRepositoryProvider = mainRepositoryProvider;
    this.userManagerProvider = userManagerProvider;
  }

  @Override
  public PartnersLocatorPresenter get() {
    // The repository provider is queried before the user manager provider. If the first throws,
    // the second is never asked, and a null presenter raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.providePartnersLocatorPresenter(mainRepositoryProvider.get(), userManagerProvider.get()));
  }

  public static PresenterModule_ProvidePartnersLocatorPresenterFactory create(PresenterModule module,
      Provider<MainRepository> mainRepositoryProvider,
      Provider<UserManager> userManagerProvider) {
    return new PresenterModule_ProvidePartnersLocatorPresenterFactory(module, mainRepositoryProvider, userManagerProvider);
  }

  /**
   * Static call for callers with both instances in hand, under the same null check.
   */
  public static PartnersLocatorPresenter providePartnersLocatorPresenter(PresenterModule instance, MainRepository mainRepository, UserManager userManager) {
    return Preconditions.checkNotNullFromProvides(instance.providePartnersLocatorPresenter(mainRepository, userManager));
  }
}
