/*
 * Sets a SyncCatalogWorkManager's userManager and mainRepository fields from two Dagger providers.
 * create captures the providers once, and injectMembers then pulls one value from each and assigns
 * it, user manager before repository. Each static inject method writes a single field and can be
 * called directly when the value is already in hand.
 */
package com.welvibex.torvaTro.service;

import com.telbelia.MainRepository;
import com.fenmeria.UserManager;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class SyncCatalogWorkManager_MembersInjector implements MembersInjector<SyncCatalogWorkManager> {
  private final Provider<UserManager> userManagerProvider;

  private final Provider<MainRepository> mainRepositoryProvider;

  private SyncCatalogWorkManager_MembersInjector(Provider<UserManager> userManagerProvider,
      Provider<MainRepository> mainRepositoryProvider) {
    this.userManagerProvider = userManagerProvider;
    this.mainRepositoryProvider = mainRepositoryProvider;
  }

  public void injectMembers(SyncCatalogWorkManager instance) {
    // Nothing here caches the values, so each get call returns whatever the provider's binding
    // gives, whether new or shared.
    injectUserManager(instance, this.userManagerProvider.get());
    injectMainRepository(instance, this.mainRepositoryProvider.get());
  }

  public static MembersInjector<SyncCatalogWorkManager> create(
      Provider<UserManager> userManagerProvider, Provider<MainRepository> mainRepositoryProvider) {
    return new SyncCatalogWorkManager_MembersInjector(userManagerProvider, mainRepositoryProvider);
  }

  public static void injectUserManager(SyncCatalogWorkManager instance, UserManager userManager) {
    instance.userManager = userManager;
  }

  public static void injectMainRepository(SyncCatalogWorkManager instance,
      MainRepository mainRepository) {
    instance.mainRepository = mainRepository;
  }
}
