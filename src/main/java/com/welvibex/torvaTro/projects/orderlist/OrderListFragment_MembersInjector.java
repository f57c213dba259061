/*
 * Sets the adapter and presenter fields of an OrderListFragment from two providers held since
 * creation. create is the only way to build the injector. injectMembers asks each provider for one
 * value per call and writes the adapter first, then the presenter. The two static inject methods
 * each set one field and can be called on their own.
 */
package com.welvibex.torvaTro.projects.orderlist;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class OrderListFragment_MembersInjector implements MembersInjector<OrderListFragment> {
  private final Provider<OrderListAdapter> adapterProvider;

  private final Provider<OrderListPresenter> presenterProvider;

  private OrderListFragment_MembersInjector(
      Provider<OrderListAdapter> adapterProvider,
      Provider<OrderListPresenter> presenterProvider) {
    this.adapterProvider = adapterProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(OrderListFragment instance) {
    // The adapter is set before the presenter, so both are set once this method returns, and
    // neither provider is asked twice.
    injectAdapter(instance, adapterProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static MembersInjector<OrderListFragment> create(
      Provider<OrderListAdapter> adapterProvider,
      Provider<OrderListPresenter> presenterProvider) {
    return new OrderListFragment_MembersInjector(adapterProvider, presenterProvider);
  }

  public static void injectAdapter(OrderListFragment instance, OrderListAdapter adapter) {
    // A plain field write, so the field cannot be private.
    instance.adapter = adapter;
  }

  public static void injectPresenter(OrderListFragment instance, OrderListPresenter presenter) {
    instance.presenter = presenter;
  }
}
