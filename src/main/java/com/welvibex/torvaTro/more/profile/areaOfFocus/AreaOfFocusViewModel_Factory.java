/*
 * Builds an AreaOfFocusViewModel from a CollectionsRepository. get asks the stored provider for
 * the repository and hands it to newInstance, which calls the constructor, so every get call
 * returns a new view model. create just stores the provider.
 */
package com.welvibex.torvaTro.more.profile.areaOfFocus;

import com.telbelia.CollectionsRepository;
import dagger.internal.Provider;

public final class AreaOfFocusViewModel_Factory {
  private final Provider<CollectionsRepository> collectionsRepositoryProvider;

  private AreaOfFocusViewModel_Factory(Provider<CollectionsRepository> collectionsRepositoryProvider) {
    this.collectionsRepositoryProvider = collectionsRepositoryProvider;
  }

  public AreaOfFocusViewModel get() {
    return newInstance(collectionsRepositoryProvider.get());
  }

  public static AreaOfFocusViewModel_Factory create(Provider<CollectionsRepository> collectionsRepositoryProvider) {
    return new AreaOfFocusViewModel_Factory(collectionsRepositoryProvider);
  }

  public static AreaOfFocusViewModel newInstance(CollectionsRepository collectionsRepository) {
    return new AreaOfFocusViewModel(collectionsRepository);
  }
}
