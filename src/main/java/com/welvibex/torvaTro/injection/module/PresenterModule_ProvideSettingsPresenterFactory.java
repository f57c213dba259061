/*
 * Produces SettingsPresenter objects for Dagger from PresenterModule.provideSettingsPresenter,
 * which needs a UserManager, a ConsentManagerProvider, a SupportManager and a MainRepository. Each
 * is held as a Provider from create() and queried once per get(), so the presenter always receives
 * whatever the providers hand out at that moment. The module's result passes a not-null check on
 * the instance and static paths alike.
 */
package com.welvibex.torvaTro.injection.module;

import com.fenmeria.UserManager;
import com.telbelia.MainRepository;
import com.welvibex.torvaTro.consentManagement.ConsentManagerProvider;
import com.welvibex.torvaTro.more.SupportManager;
import com.welvibex.torvaTro.more.settings.SettingsPresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PresenterModule_ProvideSettingsPresenterFactory implements Factory<SettingsPresenter> {
  private final PresenterModule module;

  private final Provider<UserManager> userManagerProvider;

  /**
   * Provider of the ConsentManagerProvider object itself; the doubled name follows the type and is
   * unrelated to the Provider around it.
   */
  private final Provider<ConsentManagerProvider> consentManagerProviderProvider;

  private final Provider<SupportManager> supportManagerProvider;

  private final Provider<MainRepository> mainRepositoryProvider;

  /**
   * The four providers have distinct types, so a swapped argument is a compile error rather than a
   * silent miswiring.
   */
  private PresenterModule_ProvideSettingsPresenterFactory(PresenterModule module,
      Provider<UserManager> userManagerProvider,
      Provider<ConsentManagerProvider> consentManagerProviderProvider,
      Provider<SupportManager> supportManagerProvider,
      Provider<MainRepository> mainRepositoryProvider) {
    this.module = module;
    this.userManagerProvider = userManagerProvider;
    this.consentManagerProviderProvider = consentManagerProviderProvider;
    this.supportManagerProvider = supportManagerProvider;
    this.mainRepositoryProvider = mainRepositoryProvider;
  }

  @Override
  public SettingsPresenter get() {
    // Providers run left to right (user manager, consent manager provider, support manager,
    // repository), matching the module method's parameters; nothing is cached, so every call
    // builds through the module again.
    return Preconditions.checkNotNullFromProvides(module.provideSettingsPresenter(userManagerProvider.get(), consentManagerProviderProvider.get(), supportManagerProvider.get(), mainRepositoryProvider.get()));
  }

  public static PresenterModule_ProvideSettingsPresenterFactory create(PresenterModule module,
      Provider<UserManager> userManagerProvider,
      Provider<ConsentManagerProvider> consentManagerProviderProvider,
      Provider<SupportManager> supportManagerProvider,
      Provider<MainRepository> mainRepositoryProvider) {
    return new PresenterModule_ProvideSettingsPresenterFactory(module, userManagerProvider, consentManagerProviderProvider, supportManagerProvider, mainRepositoryProvider);
  }

  /**
   * Static path for callers that already hold all four objects; it bypasses the providers but not
   * the null check.
   */
  public static SettingsPresenter provideSettingsPresenter(PresenterModule instance, UserManager userManager, ConsentManagerProvider consentManagerProvider, SupportManager supportManager, MainRepository mainRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideSettingsPresenter(userManager, consentManagerProvider, supportManager, mainRepository));
  }
}
