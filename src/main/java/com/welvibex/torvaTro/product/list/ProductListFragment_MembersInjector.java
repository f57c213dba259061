/*
 * Dagger members injector for ProductListFragment that fills two fields, presenter and
 * sharedPreferences, from the two Providers passed to create. injectMembers asks the presenter
 * provider first and then the preferences provider. It writes each result through a static inject
 * method that assigns the field directly. Calling injectMembers again fetches and assigns both
 * fields anew.
 */
package com.welvibex.torvaTro.product.list;

import com.welvibex.torvaTro.persistance.DefaultSharedPreferences;
import dagger.MembersInjector;
import dagger.internal.Provider;

public final class ProductListFragment_MembersInjector implements MembersInjector<ProductListFragment> {
  private final Provider<ProductListPresenter> presenterProvider;

  private final Provider<DefaultSharedPreferences> sharedPreferencesProvider;

  private ProductListFragment_MembersInjector(
      Provider<ProductListPresenter> presenterProvider,
      Provider<DefaultSharedPreferences> sharedPreferencesProvider) {
    this.presenterProvider = presenterProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public void injectMembers(ProductListFragment instance) {
    injectPresenter(instance, presenterProvider.get());
    // This runs only after the presenter is set. If the presenter provider throws,
    // sharedPreferences is left as it was.
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
  }

  public static MembersInjector<ProductListFragment> create(
      Provider<ProductListPresenter> presenterProvider,
      Provider<DefaultSharedPreferences> sharedPreferencesProvider) {
    return new ProductListFragment_MembersInjector(presenterProvider, sharedPreferencesProvider);
  }

  public static void injectPresenter(ProductListFragment instance, ProductListPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectSharedPreferences(ProductListFragment instance, DefaultSharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }
}
