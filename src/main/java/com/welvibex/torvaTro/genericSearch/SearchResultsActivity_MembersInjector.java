/*
 * Gives a SearchResultsActivity its product comparison manager. create holds the provider, and
 * injectMembers fetches one manager per call and stores it in the activity's comparisonManager
 * field.
 */
package com.welvibex.torvaTro.genericSearch;

import com.fenmeria.ProductComparisonManager;
import dagger.MembersInjector;
import dagger.internal.Provider;

public final class SearchResultsActivity_MembersInjector implements MembersInjector<SearchResultsActivity> {
  private final Provider<ProductComparisonManager> comparisonManagerProvider;

  private SearchResultsActivity_MembersInjector(
      Provider<ProductComparisonManager> comparisonManagerProvider) {
    this.comparisonManagerProvider = comparisonManagerProvider;
  }

  @Override
  public void injectMembers(SearchResultsActivity instance) {
    injectComparisonManager(instance, comparisonManagerProvider.get());
  }

  public static MembersInjector<SearchResultsActivity> create(
      Provider<ProductComparisonManager> comparisonManagerProvider) {
    return new SearchResultsActivity_MembersInjector(comparisonManagerProvider);
  }

  /**
   * Performs the same assignment as the catalog activity's comparison-manager setter, but for this
   * activity type. A null value is stored as given.
   */
  public static void injectComparisonManager(SearchResultsActivity instance, ProductComparisonManager comparisonManager) {
    instance.comparisonManager = comparisonManager;
  }
}
