/*
 * Produces ProductHierarchyPresenter objects for Dagger from
 * PresenterModule.provideProductHierarchyPresenter, which needs a MainRepository and a
 * UserManager. Both come from Providers that are queried on each get(), and the module's return
 * value must be non-null or the check throws. The static method offers the same call for callers
 * that already have both objects.
 */
package com.welvibex.torvaTro.injection.module;

import com.fenmeria.UserManager;
import com.telbelia.MainRepository;
import com.welvibex.torvaTro.range.hierarchy.ProductHierarchyPresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PresenterModule_ProvideProductHierarchyPresenterFactory implements Factory<ProductHierarchyPresenter> {
  private final PresenterModule module;

  private final Provider<MainRepository> mainRepositoryProvider;

  private final Provider<UserManager> userManagerProvider;

  private PresenterModule_ProvideProductHierarchyPresenterFactory(PresenterModule module,
      Provider<MainRepository> mainRepositoryProvider,
      Provider<UserManager> userManagerProvider) {
    this.module = module;
    this.mainRepositoryProvider = mainRepositoryProvider;
    this.userManagerProvider = userManagerProvider;
  }

  @Override
  public ProductHierarchyPresenter get() {
    // Java evaluates arguments left to right, so the MainRepository provider is asked before the
    // UserManager provider; this matches the module method's parameter order.
    return Preconditions.checkNotNullFromProvides(module.provideProductHierarchyPresenter(mainRepositoryProvider.get(), userManagerProvider.get()));
  }

  /**
   * Only stores the providers; nothing is resolved until get() is called.
   */
  public static PresenterModule_ProvideProductHierarchyPresenterFactory create(PresenterModule module,
      Provider<MainRepository> mainRepositoryProvider,
      Provider<UserManager> userManagerProvider) {
    return new PresenterModule_ProvideProductHierarchyPresenterFactory(module, mainRepositoryProvider, userManagerProvider);
  }

  public static ProductHierarchyPresenter provideProductHierarchyPresenter(PresenterModule instance, MainRepository mainRepository, UserManager userManager) {
    return Preconditions.checkNotNullFromProvides(instance.provideProductHierarchyPresenter(mainRepository, userManager));
  }
}
