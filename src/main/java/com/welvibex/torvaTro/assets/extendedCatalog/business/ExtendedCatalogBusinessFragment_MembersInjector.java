/*
 * Puts a presenter into an ExtendedCatalogBusinessFragment. create wraps a provider, and
 * injectMembers asks that provider for a presenter on each call and writes the result into the
 * fragment's presenter field.
 */
package com.welvibex.torvaTro.assets.extendedCatalog.business;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class ExtendedCatalogBusinessFragment_MembersInjector implements MembersInjector<ExtendedCatalogBusinessFragment> {
  private final Provider<ExtendedCatalogBusinessPresenter> presenterProvider;

  private ExtendedCatalogBusinessFragment_MembersInjector(
      Provider<ExtendedCatalogBusinessPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(ExtendedCatalogBusinessFragment instance) {
    // get() is called on each injection, so whether fragments share a presenter depends on the
    // provider's scope, not on this class.
    injectPresenter(instance, presenterProvider.get());
  }

  public static MembersInjector<ExtendedCatalogBusinessFragment> create(
      Provider<ExtendedCatalogBusinessPresenter> presenterProvider) {
    return new ExtendedCatalogBusinessFragment_MembersInjector(presenterProvider);
  }

  /**
   * A static setter that assigns the field directly from a presenter already in hand, with no
   * provider involved.
   */
  public static void injectPresenter(ExtendedCatalogBusinessFragment instance, ExtendedCatalogBusinessPresenter presenter) {
    instance.presenter = presenter;
  }
}
