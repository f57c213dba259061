/*
 * Supplies an ExtendedCatalogRangesFragment with its presenter. The private constructor leaves
 * create as the only way to build an injector, and injectMembers pulls a presenter from the stored
 * provider and assigns it to the fragment's field.
 */
package com.welvibex.torvaTro.assets.extendedCatalog.ranges;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class ExtendedCatalogRangesFragment_MembersInjector implements MembersInjector<ExtendedCatalogRangesFragment> {
  private final Provider<ExtendedCatalogRangesPresenter> presenterProvider;

  private ExtendedCatalogRangesFragment_MembersInjector(
      Provider<ExtendedCatalogRangesPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(ExtendedCatalogRangesFragment instance) {
    // Each call fetches from the provider anew, so injecting the same fragment twice replaces its
    // presenter with whatever the provider returns then.
    injectPresenter(instance, presenterProvider.get());
  }

  public static MembersInjector<ExtendedCatalogRangesFragment> create(
      Provider<ExtendedCatalogRangesPresenter> presenterProvider) {
    return new ExtendedCatalogRangesFragment_MembersInjector(presenterProvider);
  }

  public static void injectPresenter(ExtendedCatalogRangesFragment instance, ExtendedCatalogRangesPresenter presenter) {
    instance.presenter = presenter;
  }
}
