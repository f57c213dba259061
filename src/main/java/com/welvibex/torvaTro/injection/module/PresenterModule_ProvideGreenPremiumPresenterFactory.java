/*
 * Supplies GreenPremiumPresenter instances by resolving a MainRepository and passing it to
 * PresenterModule.provideGreenPremiumPresenter. The constructor is private, so a factory comes
 * only from create(), which binds the module and the provider once. Each get() call repeats the
 * provider lookup and the module call, because the factory keeps no presenter.
 */
package com.welvibex.torvaTro.injection.module;

import com.telbelia.MainRepository;
import com.welvibex.torvaTro.product.greenPremium.GreenPremiumPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PresenterModule_ProvideGreenPremiumPresenterFactory implements Factory<GreenPremiumPresenter> {
  private final PresenterModule module;

  private final Provider<MainRepository> mainRepositoryProvider;

  private PresenterModule_ProvideGreenPremiumPresenterFactory(
      PresenterModule module, Provider<MainRepository> mainRepositoryProvider) {
    this.module = module;
    this.mainRepositoryProvider = mainRepositoryProvider;
  }

  @Override
  public GreenPremiumPresenter get() {
    // If the module method returns null, checkNotNullFromProvides throws a NullPointerException,
    // so null never reaches the injection site.
    return
        Preconditions.checkNotNullFromProvides(
            module.provideGreenPremiumPresenter(mainRepositoryProvider.get()));
  }

  public static PresenterModule_ProvideGreenPremiumPresenterFactory create(
      PresenterModule module, Provider<MainRepository> mainRepositoryProvider) {
    return new PresenterModule_ProvideGreenPremiumPresenterFactory(
        module, mainRepositoryProvider);
  }

  /** Proxies {@link PresenterModule#provideGreenPremiumPresenter(MainRepository)}. */
  public static GreenPremiumPresenter provideGreenPremiumPresenter(
      PresenterModule instance, MainRepository mainRepository) {
    // Gives a caller that already has a MainRepository the same null-checked presenter as get().
    return Preconditions.checkNotNullFromProvides(
        instance.provideGreenPremiumPresenter(mainRepository));
  }
}
