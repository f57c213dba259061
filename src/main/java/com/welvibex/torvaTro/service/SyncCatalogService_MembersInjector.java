/*
 * Dagger members injector for SyncCatalogService that sets its user manager and main repository
 * fields. injectMembers draws one value from each provider per call and assigns them through the
 * static inject methods. Those methods write the non-private fields directly and can also be
 * called on their own.
 */
package com.welvibex.torvaTro.service;

import com.telbelia.MainRepository;
import com.fenmeria.UserManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SyncCatalogService_MembersInjector implements MembersInjector<SyncCatalogService> {
  private final Provider<UserManager> userManagerProvider;

  private final Provider<MainRepository> mainRepositoryProvider;

  public SyncCatalogService_MembersInjector(Provider<UserManager> userManagerProvider,
      Provider<MainRepository> mainRepositoryProvider) {
    this.userManagerProvider = userManagerProvider;
    this.mainRepositoryProvider = mainRepositoryProvider;
  }

  public static MembersInjector<SyncCatalogService> create(
      Provider<UserManager> userManagerProvider, Provider<MainRepository> mainRepositoryProvider) {
    return new SyncCatalogService_MembersInjector(userManagerProvider, mainRepositoryProvider);
  }

  @Override
  public void injectMembers(SyncCatalogService instance) {
    // Unlike the activity injectors, no base class injector is called here; only the service's own
    // two fields are set.
    injectUserManager(instance, userManagerProvider.get());
    injectMainRepository(instance, mainRepositoryProvider.get());
  }

  public static void injectUserManager(SyncCatalogService instance, UserManager userManager) {
    instance.userManager = userManager;
  }

  public static void injectMainRepository(SyncCatalogService instance,
      MainRepository mainRepository) {
    instance.mainRepository = mainRepository;
  }
}
