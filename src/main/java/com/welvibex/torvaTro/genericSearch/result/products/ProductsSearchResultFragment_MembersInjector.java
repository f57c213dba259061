/*
 * Sets a ProductsSearchResultFragment's presenter and shared-preferences fields from two Dagger
 * providers. create only stores them. Each injectMembers call fetches one value from each
 * provider, presenter first, and writes them through the two public static setters, which can also
 * be used on their own to assign a single field.
 */
package com.welvibex.torvaTro.genericSearch.result.products;

import com.welvibex.torvaTro.persistance.DefaultSharedPreferences;
import dagger.MembersInjector;
import dagger.internal.Provider;

public final class ProductsSearchResultFragment_MembersInjector implements MembersInjector<ProductsSearchResultFragment> {
  private final Provider<ProductSearchResultPresenter> presenterProvider;

  private final Provider<DefaultSharedPreferences> sharedPreferencesProvider;

  private ProductsSearchResultFragment_MembersInjector(
      Provider<ProductSearchResultPresenter> presenterProvider,
      Provider<DefaultSharedPreferences> sharedPreferencesProvider) {
    this.presenterProvider = presenterProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  /**
   * Both providers are queried on every call. If the presenter provider throws, the preferences
   * field is never reached and keeps its previous value.
   */
  @Override
  public void injectMembers(ProductsSearchResultFragment instance) {
    injectPresenter(instance, presenterProvider.get());
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
  }

  public static MembersInjector<ProductsSearchResultFragment> create(
      Provider<ProductSearchResultPresenter> presenterProvider,
      Provider<DefaultSharedPreferences> sharedPreferencesProvider) {
    return new ProductsSearchResultFragment_MembersInjector(presenterProvider, sharedPreferencesProvider);
  }

  public static void injectPresenter(ProductsSearchResultFragment instance, ProductSearchResultPresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * Overwrites the fragment's package-visible field directly, without checking for null.
   */
  public static void injectSharedPreferences(ProductsSearchResultFragment instance, DefaultSharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }
}
