/*
 * Fills a SearchFragment's adapter, presenter and sharedPreferences fields through Dagger's
 * MembersInjector. create keeps one provider per field. injectMembers pulls one value from each
 * provider and hands it to the matching static inject method, which only assigns the field. Each
 * static method can also be called alone to set just one field.
 */
package com.welvibex.torvaTro.base.search;

import com.welvibex.torvaTro.persistance.DefaultSharedPreferences;
import dagger.MembersInjector;
import dagger.internal.Provider;

public final class SearchFragment_MembersInjector implements MembersInjector<SearchFragment> {
  private final Provider<SearchAdapter> adapterProvider;

  private final Provider<SearchPresenter> presenterProvider;

  private final Provider<DefaultSharedPreferences> sharedPreferencesProvider;

  private SearchFragment_MembersInjector(
      Provider<SearchAdapter> adapterProvider,
      Provider<SearchPresenter> presenterProvider,
      Provider<DefaultSharedPreferences> sharedPreferencesProvider) {
    this.adapterProvider = adapterProvider;
    this.presenterProvider = presenterProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public void injectMembers(SearchFragment instance) {
    injectAdapter(instance, adapterProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
  }

  public static MembersInjector<SearchFragment> create(
      Provider<SearchAdapter> adapterProvider,
      Provider<SearchPresenter> presenterProvider,
      Provider<DefaultSharedPreferences> sharedPreferencesProvider) {
    return new SearchFragment_MembersInjector(adapterProvider, presenterProvider, sharedPreferencesProvider);
  }

  /**
   * These are plain field assignments with no checks, so whatever value is passed is stored as it
   * is.
   */
  public static void injectAdapter(SearchFragment instance, SearchAdapter adapter) {
    instance.adapter = adapter;
  }

  public static void injectPresenter(SearchFragment instance, SearchPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectSharedPreferences(SearchFragment instance, DefaultSharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }
}
