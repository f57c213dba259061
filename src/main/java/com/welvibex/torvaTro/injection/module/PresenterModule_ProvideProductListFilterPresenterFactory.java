/*
 * Supplies ProductListFilterPresenter objects to Dagger by calling
 * PresenterModule.provideProductListFilterPresenter with a MainRepository taken from a Provider.
 * No result is kept, so each get() reaches the module again, and both the get() and the static
 * route reject a null return from the module with an exception.
 */
package com.welvibex.torvaTro.injection.module;

import com.telbelia.MainRepository;
import com.welvibex.torvaTro.product.list.filter.ProductListFilterPresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PresenterModule_ProvideProductListFilterPresenterFactory implements Factory<ProductListFilterPresenter> {
  private final PresenterModule module;

  private final Provider<MainRepository> mainRepositoryProvider;

  private PresenterModule_ProvideProductListFilterPresenterFactory(PresenterModule module,
      Provider<MainRepository> mainRepositoryProvider) {
    this.module = module;
    this.mainRepositoryProvider = mainRepositoryProvider;
  }

  @Override
  public ProductListFilterPresenter get() {
    // The repository provider is queried on every call before the module runs.
    return Preconditions.checkNotNullFromProvides(module.provideProductListFilterPresenter(mainRepositoryProvider.get()));
  }

  public static PresenterModule_ProvideProductListFilterPresenterFactory create(PresenterModule module,
      Provider<MainRepository> mainRepositoryProvider) {
    return new PresenterModule_ProvideProductListFilterPresenterFactory(module, mainRepositoryProvider);
  }

  /**
   * Same module call and null check as get(), for callers holding a repository already.
   */
  public static ProductListFilterPresenter provideProductListFilterPresenter(PresenterModule instance, MainRepository mainRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideProductListFilterPresenter(mainRepository));
  }
}
