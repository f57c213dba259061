/*
 * Builds a CompanyInformationViewModel around a CollectionsRepository. get resolves the repository
 * from the stored provider and passes it to newInstance, which invokes the constructor, so each
 * get call produces a separate view model. create only captures the provider, and newInstance also
 * serves callers holding a repository.
 */
package com.welvibex.torvaTro.more.profile.companyInformation;

import com.telbelia.CollectionsRepository;
import dagger.internal.Provider;

public final class CompanyInformationViewModel_Factory {
  private final Provider<CollectionsRepository> collectionsRepositoryProvider;

  private CompanyInformationViewModel_Factory(Provider<CollectionsRepository> collectionsRepositoryProvider) {
    this.collectionsRepositoryProvider = collectionsRepositoryProvider;
  }

  public CompanyInformationViewModel get() {
    return newInstance(collectionsRepositoryProvider.get());
  }

  public static CompanyInformationViewModel_Factory create(Provider<CollectionsRepository> collectionsRepositoryProvider) {
    return new CompanyInformationViewModel_Factory(collectionsRepositoryProvider);
  }

  public static CompanyInformationViewModel newInstance(CollectionsRepository collectionsRepository) {
    return new CompanyInformationViewModel(collectionsRepository);
  }
}
