/*
 * Gives a CatalogCategoriesFragment its presenter. create keeps the provider, and each
 * injectMembers call fetches a presenter from it and writes it into the fragment's package-visible
 * presenter field through injectPresenter.
 */
package com.welvibex.torvaTro.catalog.category;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class CatalogCategoriesFragment_MembersInjector implements MembersInjector<CatalogCategoriesFragment> {
  private final Provider<CatalogCategoriesPresenter> presenterProvider;

  private CatalogCategoriesFragment_MembersInjector(
      Provider<CatalogCategoriesPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(CatalogCategoriesFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static MembersInjector<CatalogCategoriesFragment> create(
      Provider<CatalogCategoriesPresenter> presenterProvider) {
    return new CatalogCategoriesFragment_MembersInjector(presenterProvider);
  }

  /**
   * Stores the value as given, null included, replacing any presenter already set.
   */
  public static void injectPresenter(CatalogCategoriesFragment instance, CatalogCategoriesPresenter presenter) {
    instance.presenter = presenter;
  }
}
