/*
 * Supplies a MyProductsFragment with its MyProductListAdapter. injectMembers takes an adapter from
 * the stored provider on every call and writes it to the fragment's adapter field.
 */
package com.welvibex.torvaTro.mycorner.myProducts;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class MyProductsFragment_MembersInjector implements MembersInjector<MyProductsFragment> {
  private final Provider<MyProductListAdapter> adapterProvider;

  private MyProductsFragment_MembersInjector(
      Provider<MyProductListAdapter> adapterProvider) {
    this.adapterProvider = adapterProvider;
  }

  @Override
  public void injectMembers(MyProductsFragment instance) {
    injectAdapter(instance, adapterProvider.get());
  }

  public static MembersInjector<MyProductsFragment> create(
      Provider<MyProductListAdapter> adapterProvider) {
    return new MyProductsFragment_MembersInjector(adapterProvider);
  }

  /**
   * Calling injectMembers again replaces any adapter the fragment already holds with the
   * provider's next value.
   */
  public static void injectAdapter(MyProductsFragment instance, MyProductListAdapter adapter) {
    instance.adapter = adapter;
  }
}
