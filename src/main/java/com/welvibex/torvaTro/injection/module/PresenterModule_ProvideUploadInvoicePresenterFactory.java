/*
 * Supplies an UploadInvoicePresenter by passing a MainRepository to
 * PresenterModule.provideUploadInvoicePresenter. create wraps the module and the repository
 * provider. get resolves that provider and calls the module on each call. The static
 * provideUploadInvoicePresenter skips the provider and takes a repository the caller already has.
 */
package com.welvibex.torvaTro.injection.module;

import com.telbelia.MainRepository;
import com.welvibex.torvaTro.prm.reward.upload.UploadInvoicePresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PresenterModule_ProvideUploadInvoicePresenterFactory implements Factory<UploadInvoicePresenter> {
  private final PresenterModule module;

  private final Provider<MainRepository> mainRepositoryProvider;

  private PresenterModule_ProvideUploadInvoicePresenterFactory(PresenterModule module,
      Provider<MainRepository> mainRepositoryProvider) {
    this.module = module;
    this.mainRepositoryProvider = mainRepositoryProvider;
  }

  @Override
  public UploadInvoicePresenter get() {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so get
    // either yields a presenter or fails here.
    return Preconditions.checkNotNullFromProvides(module.provideUploadInvoicePresenter(mainRepositoryProvider.get()));
  }

  public static PresenterModule_ProvideUploadInvoicePresenterFactory create(PresenterModule module,
      Provider<MainRepository> mainRepositoryProvider) {
    return new PresenterModule_ProvideUploadInvoicePresenterFactory(module, mainRepositoryProvider);
  }

  public static UploadInvoicePresenter provideUploadInvoicePresenter(PresenterModule instance, MainRepository mainRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideUploadInvoicePresenter(mainRepository));
  }
}
