/*
 * Supplies EligibleProductsPresenter instances by resolving a MainRepository and passing it to
 * PresenterModule.provideEligibleProductsPresenter. The constructor is private, so create() is the
 * only way to get a factory, and it binds the module and provider once. Each get() call repeats
 * the provider lookup and the module call, because the factory holds no presenter.
 */
package com.welvibex.torvaTro.injection.module;

import com.telbelia.MainRepository;
import com.welvibex.torvaTro.prm.reward.eligibleProducts.EligibleProductsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PresenterModule_ProvideEligibleProductsPresenterFactory implements Factory<EligibleProductsPresenter> {
  private final PresenterModule module;

  private final Provider<MainRepository> mainRepositoryProvider;

  private PresenterModule_ProvideEligibleProductsPresenterFactory(
      PresenterModule module, Provider<MainRepository> mainRepositoryProvider) {
    this.module = module;
    this.mainRepositoryProvider = mainRepositoryProvider;
  }

  @Override
  public EligibleProductsPresenter get() {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // null never reaches the injection site.
    return
        Preconditions.checkNotNullFromProvides(
            module.provideEligibleProductsPresenter(mainRepositoryProvider.get()));
  }

  public static PresenterModule_ProvideEligibleProductsPresenterFactory create(
      PresenterModule module, Provider<MainRepository> mainRepositoryProvider) {
    return new PresenterModule_ProvideEligibleProductsPresenterFactory(
        module, mainRepositoryProvider);
  }

  /** Proxies {@link PresenterModule#provideEligibleProductsPresenter(MainRepository)}. */
  public static EligibleProductsPresenter provideEligibleProductsPresenter(
      PresenterModule instance, MainRepository mainRepository) {
    // Lets a caller that already has a MainRepository get the same null-checked presenter without
    // a provider.
    return Preconditions.checkNotNullFromProvides(
        instance.provideEligibleProductsPresenter(mainRepository));
  }
}
