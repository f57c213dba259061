/*
 * Assembles a BusinessPresenter from three dependencies: DefaultSharedPreferences, UserManager and
 * MainRepository. Each is fetched from its provider when get() is called and passed in that order
 * to PresenterModule.provideBusinessPresenter. create is the only way to build the factory, and
 * the static provideBusinessPresenter offers the same module call to callers that already hold the
 * instances. The factory holds no presenter of its own.
 */
package com.welvibex.torvaTro.injection.module;

import com.fenmeria.UserManager;
import com.telbelia.MainRepository;
import com.welvibex.torvaTro.catalog.business.BusinessPresenter;
import com.welvibex.torvaTro.persistance.DefaultSharedPreferences;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PresenterModule_ProvideBusinessPresenterFactory implements Factory<BusinessPresenter> {
  private final PresenterModule module;

  private final Provider<DefaultSharedPreferences> sharedPrefsProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<MainRepository> mainRepositoryProvider;

  /**
   * Stores the module and the three providers unchanged. No lookup happens until get().
   */
  private PresenterModule_ProvideBusinessPresenterFactory(PresenterModule module,
      Provider<DefaultSharedPreferences> sharedPrefsProvider,
      Provider<UserManager> userManagerProvider,
      Provider<MainRepository> mainRepositoryProvider) {
    this.module = module;
    this.sharedPrefsProvider = sharedPrefsProvider;
    this.userManagerProvider = userManagerProvider;
    this.mainRepositoryProvider = mainRepositoryProvider;
  }

  @Override
  public BusinessPresenter get() {
    // Arguments evaluate left to right: preferences first, then the user manager, then the
    // repository. An exception from an earlier lookup skips the later ones and the module call. A
    // null presenter raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideBusinessPresenter(sharedPrefsProvider.get(), userManagerProvider.get(), mainRepositoryProvider.get()));
  }

  public static PresenterModule_ProvideBusinessPresenterFactory create(PresenterModule module,
      Provider<DefaultSharedPreferences> sharedPrefsProvider,
      Provider<UserManager> userManagerProvider,
      Provider<MainRepository> mainRepositoryProvider) {
    return new PresenterModule_ProvideBusinessPresenterFactory(module, sharedPrefsProvider, userManagerProvider, mainRepositoryProvider);
  }

  /**
   * Static path that takes ready instances instead of providers and keeps the null check.
   */
  public static BusinessPresenter provideBusinessPresenter(PresenterModule instance, DefaultSharedPreferences sharedPrefs, UserManager userManager, MainRepository mainRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideBusinessPresenter(sharedPrefs, userManager, mainRepository));
  }
}
