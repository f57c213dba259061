/*
 * Dagger members injector that fills a CartListFragment's cartListPresenter field. On each call,
 * injectMembers asks the Provider given to create for a presenter and passes it to the static
 * injectCartListPresenter. That method assigns it directly, so repeated injection replaces the
 * earlier presenter.
 */
package com.welvibex.torvaTro.projects.cartlist;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class CartListFragment_MembersInjector implements MembersInjector<CartListFragment> {
  private final Provider<CartListPresenter> cartListPresenterProvider;

  private CartListFragment_MembersInjector(
      Provider<CartListPresenter> cartListPresenterProvider) {
    this.cartListPresenterProvider = cartListPresenterProvider;
  }

  @Override
  public void injectMembers(CartListFragment instance) {
    injectCartListPresenter(instance, cartListPresenterProvider.get());
  }

  public static MembersInjector<CartListFragment> create(
      Provider<CartListPresenter> cartListPresenterProvider) {
    return new CartListFragment_MembersInjector(cartListPresenterProvider);
  }

  public static void injectCartListPresenter(CartListFragment instance, CartListPresenter cartListPresenter) {
    instance.cartListPresenter = cartListPresenter;
  }
}
