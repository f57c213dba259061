/*
 * Sets the presenter field of an OrderDetailsFragment from a provider held since creation. create
 * is the only way to build the injector. injectMembers asks the provider for a presenter on each
 * call and passes it to the static injectPresenter, which can also be called directly.
 */
package com.welvibex.torvaTro.projects.orderdetails;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class OrderDetailsFragment_MembersInjector implements MembersInjector<OrderDetailsFragment> {
  private final Provider<OrderDetailsPresenter> presenterProvider;

  private OrderDetailsFragment_MembersInjector(
      Provider<OrderDetailsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(OrderDetailsFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static MembersInjector<OrderDetailsFragment> create(
      Provider<OrderDetailsPresenter> presenterProvider) {
    return new OrderDetailsFragment_MembersInjector(presenterProvider);
  }

  public static void injectPresenter(OrderDetailsFragment instance, OrderDetailsPresenter presenter) {
    // A plain field write, so the field cannot be private, and any earlier value is overwritten.
    instance.presenter = presenter;
  }
}
