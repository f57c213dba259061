/*
 * Dagger members injector for SelectCustomerActivity that fills its adapter and presenter fields.
 * create stores one Provider for each. injectMembers fetches the CustomerAdapter first, then the
 * SelectCustomerPresenter, and writes each straight into its field through the static inject
 * methods. Each field can also be set on its own by calling its inject method.
 */
package com.welvibex.torvaTro.projects.cartdetails.selectCustomer;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class SelectCustomerActivity_MembersInjector implements MembersInjector<SelectCustomerActivity> {
  private final Provider<CustomerAdapter> adapterProvider;

  private final Provider<SelectCustomerPresenter> presenterProvider;

  private SelectCustomerActivity_MembersInjector(
      Provider<CustomerAdapter> adapterProvider,
      Provider<SelectCustomerPresenter> presenterProvider) {
    this.adapterProvider = adapterProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(SelectCustomerActivity instance) {
    // The adapter is assigned before the presenter is requested. If the presenter provider throws,
    // adapter is already set and presenter keeps its earlier value.
    injectAdapter(instance, adapterProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static MembersInjector<SelectCustomerActivity> create(
      Provider<CustomerAdapter> adapterProvider,
      Provider<SelectCustomerPresenter> presenterProvider) {
    return new SelectCustomerActivity_MembersInjector(adapterProvider, presenterProvider);
  }

  public static void injectAdapter(SelectCustomerActivity instance, CustomerAdapter adapter) {
    instance.adapter = adapter;
  }

  public static void injectPresenter(SelectCustomerActivity instance, SelectCustomerPresenter presenter) {
    instance.presenter = presenter;
  }
}
