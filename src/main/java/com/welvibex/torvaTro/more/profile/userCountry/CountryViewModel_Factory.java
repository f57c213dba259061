/*
 * Builds CountryViewModel objects from a CollectionsRepository provider. create() only stores the
 * provider; get() fetches a repository from it at call time and passes it to newInstance, which
 * calls the constructor directly.
 */
package com.welvibex.torvaTro.more.profile.userCountry;

import com.telbelia.CollectionsRepository;
import dagger.internal.Provider;

public final class CountryViewModel_Factory {
  private final Provider<CollectionsRepository> collectionsRepositoryProvider;

  private CountryViewModel_Factory(Provider<CollectionsRepository> collectionsRepositoryProvider) {
    this.collectionsRepositoryProvider = collectionsRepositoryProvider;
  }

  public CountryViewModel get() {
    return newInstance(collectionsRepositoryProvider.get());
  }

  public static CountryViewModel_Factory create(Provider<CollectionsRepository> collectionsRepositoryProvider) {
    return new CountryViewModel_Factory(collectionsRepositoryProvider);
  }

  /**
   * Lets a caller that already holds a repository build the view model without going through any
   * provider.
   */
  public static CountryViewModel newInstance(CollectionsRepository collectionsRepository) {
    return new CountryViewModel(collectionsRepository);
  }
}
