/*
 * Builds a SearchCompanyViewModel from a CollectionsRepository and a UserRepository. get resolves
 * both from their providers and passes them to newInstance, which calls the constructor, so every
 * get call returns a new view model. create only stores the two providers.
 */
package com.welvibex.torvaTro.more.profile.searchCompany;

import com.telbelia.CollectionsRepository;
import com.telbelia.UserRepository;
import dagger.internal.Provider;

public final class SearchCompanyViewModel_Factory {
  private final Provider<CollectionsRepository> collectionsRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private SearchCompanyViewModel_Factory(Provider<CollectionsRepository> collectionsRepositoryProvider, Provider<UserRepository> userRepositoryProvider) {
    this.collectionsRepositoryProvider = collectionsRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public SearchCompanyViewModel get() {
    // Arguments are evaluated left to right, so the CollectionsRepository is resolved before the
    // UserRepository, and a failure in the first means the second is never asked.
    return newInstance(collectionsRepositoryProvider.get(), userRepositoryProvider.get());
  }

  public static SearchCompanyViewModel_Factory create(Provider<CollectionsRepository> collectionsRepositoryProvider, Provider<UserRepository> userRepositoryProvider) {
    return new SearchCompanyViewModel_Factory(collectionsRepositoryProvider, userRepositoryProvider);
  }

  public static SearchCompanyViewModel newInstance(CollectionsRepository collectionsRepository, UserRepository userRepository) {
    return new SearchCompanyViewModel(collectionsRepository, userRepository);
  }
}
