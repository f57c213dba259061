/*
 * Supplies DocumentsFilterPresenter instances by taking a MainRepository from its provider and
 * passing it to PresenterModule.provideDocumentsFilterPresenter. The private constructor leaves
 * create() as the only entry point, and the module and provider it receives stay fixed. Nothing is
 * cached here, so each get() call repeats both the provider lookup and the module call.
 */
package com.welvibex.torvaTro.injection.module;

import com.telbelia.MainRepository;
import com.welvibex.torvaTro.catalog.document.filter.DocumentsFilterPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PresenterModule_ProvideDocumentsFilterPresenterFactory implements Factory<DocumentsFilterPresenter> {
  private final PresenterModule module;

  private final Provider<MainRepository> mainRepositoryProvider;

  private PresenterModule_ProvideDocumentsFilterPresenterFactory(
      PresenterModule module, Provider<MainRepository> mainRepositoryProvider) {
    this.module = module;
    this.mainRepositoryProvider = mainRepositoryProvider;
  }

  @Override
  public DocumentsFilterPresenter get() {
    // A null return from the module method makes checkNotNullFromProvides throw a
    // NullPointerException rather than hand null to the injection site.
    return
        Preconditions.checkNotNullFromProvides(
            module.provideDocumentsFilterPresenter(mainRepositoryProvider.get()));
  }

  public static PresenterModule_ProvideDocumentsFilterPresenterFactory create(
      PresenterModule module, Provider<MainRepository> mainRepositoryProvider) {
    return new PresenterModule_ProvideDocumentsFilterPresenterFactory(
        module, mainRepositoryProvider);
  }

  /** Proxies {@link PresenterModule#provideDocumentsFilterPresenter(MainRepository)}. */
  public static DocumentsFilterPresenter provideDocumentsFilterPresenter(
      PresenterModule instance, MainRepository mainRepository) {
    // Gives callers that already hold a MainRepository the same null-checked module call as get(),
    // without a provider.
    return Preconditions.checkNotNullFromProvides(
        instance.provideDocumentsFilterPresenter(mainRepository));
  }
}
