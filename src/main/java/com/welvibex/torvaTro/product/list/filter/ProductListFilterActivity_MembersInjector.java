/*
 * Dagger members injector that fills the presenter field of a ProductListFilterActivity. The
 * Provider given to create is asked once per injectMembers call, and injectPresenter assigns the
 * result to the field. injectPresenter can also be called alone with a presenter the caller
 * already holds.
 */
package com.welvibex.torvaTro.product.list.filter;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class ProductListFilterActivity_MembersInjector implements MembersInjector<ProductListFilterActivity> {
  private final Provider<ProductListFilterPresenter> presenterProvider;

  private ProductListFilterActivity_MembersInjector(
      Provider<ProductListFilterPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(ProductListFilterActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static MembersInjector<ProductListFilterActivity> create(
      Provider<ProductListFilterPresenter> presenterProvider) {
    return new ProductListFilterActivity_MembersInjector(presenterProvider);
  }

  public static void injectPresenter(ProductListFilterActivity instance, ProductListFilterPresenter presenter) {
    instance.presenter = presenter;
  }
}
