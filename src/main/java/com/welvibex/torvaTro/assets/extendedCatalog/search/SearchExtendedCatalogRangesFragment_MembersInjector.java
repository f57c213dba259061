/*
 * Sets the presenter of a SearchExtendedCatalogRangesFragment. The injector keeps one provider
 * from create; injectMembers takes a presenter from it on every call and hands it to the static
 * injectPresenter, which only writes the fragment's field.
 */
package com.welvibex.torvaTro.assets.extendedCatalog.search;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class SearchExtendedCatalogRangesFragment_MembersInjector implements MembersInjector<SearchExtendedCatalogRangesFragment> {
  private final Provider<SearchExtendedCatalogRangesPresenter> presenterProvider;

  private SearchExtendedCatalogRangesFragment_MembersInjector(
      Provider<SearchExtendedCatalogRangesPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(SearchExtendedCatalogRangesFragment instance) {
    // Nothing is checked here: if the provider returns null, the field is set to null.
    injectPresenter(instance, presenterProvider.get());
  }

  public static MembersInjector<SearchExtendedCatalogRangesFragment> create(
      Provider<SearchExtendedCatalogRangesPresenter> presenterProvider) {
    return new SearchExtendedCatalogRangesFragment_MembersInjector(presenterProvider);
  }

  public static void injectPresenter(SearchExtendedCatalogRangesFragment instance, SearchExtendedCatalogRangesPresenter presenter) {
    instance.presenter = presenter;
  }
}
