/*
 * Builds ProfileViewModel objects from a CollectionsRepository provider. The factory keeps only
 * the provider, and get() resolves a repository on each call and hands it to newInstance, which
 * invokes the constructor.
 */
package com.welvibex.torvaTro.more.profile.userProfile;

import com.telbelia.CollectionsRepository;
import dagger.internal.Provider;

public final class ProfileViewModel_Factory {
  private final Provider<CollectionsRepository> collectionsRepositoryProvider;

  private ProfileViewModel_Factory(Provider<CollectionsRepository> collectionsRepositoryProvider) {
    this.collectionsRepositoryProvider = collectionsRepositoryProvider;
  }

  public ProfileViewModel get() {
    return newInstance(collectionsRepositoryProvider.get());
  }

  public static ProfileViewModel_Factory create(Provider<CollectionsRepository> collectionsRepositoryProvider) {
    return new ProfileViewModel_Factory(collectionsRepositoryProvider);
  }

  /**
   * Usable directly whenever a repository is already available, bypassing the provider entirely.
   */
  public static ProfileViewModel newInstance(CollectionsRepository collectionsRepository) {
    return new ProfileViewModel(collectionsRepository);
  }
}
