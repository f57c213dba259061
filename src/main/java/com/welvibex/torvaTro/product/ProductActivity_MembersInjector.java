/*
 * Injects six dependencies into a ProductActivity from providers captured by create(). Three of
 * them are fields declared on the base activity: shared preferences, UserManager and
 * AuthenticationManager. Those are set through BaseActivity_MembersInjector's static setters. The
 * other three are MainRepository, ProductComparisonManager and SupportManager, which are set
 * through this class's own static inject methods. Every provider is read once per injectMembers
 * call, and the constructor is private, so create() is the only entry point.
 */
package com.welvibex.torvaTro.product;

import com.telbelia.MainRepository;
import com.fenmeria.ProductComparisonManager;
import com.fenmeria.UserManager;
import com.welvibex.torvaTro.base.BaseActivity_MembersInjector;
import com.welvibex.torvaTro.more.SupportManager;
import com.welvibex.torvaTro.persistance.DefaultSharedPreferences;
import com.welvibex.torvaTro.utils.AuthenticationManager;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class ProductActivity_MembersInjector implements MembersInjector<ProductActivity> {
  private final Provider<DefaultSharedPreferences> sharedPreferencesProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<AuthenticationManager> authManagerProvider;

  private final Provider<MainRepository> mainRepositoryProvider;

  private final Provider<ProductComparisonManager> comparisonManagerProvider;

  private final Provider<SupportManager> supportManagerProvider;

  private ProductActivity_MembersInjector(Provider<DefaultSharedPreferences> sharedPreferencesProvider,
      Provider<UserManager> userManagerProvider,
      Provider<AuthenticationManager> authManagerProvider,
      Provider<MainRepository> mainRepositoryProvider,
      Provider<ProductComparisonManager> comparisonManagerProvider,
      Provider<SupportManager> supportManagerProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.userManagerProvider = userManagerProvider;
    this.authManagerProvider = authManagerProvider;
    this.mainRepositoryProvider = mainRepositoryProvider;
    this.comparisonManagerProvider = comparisonManagerProvider;
    this.supportManagerProvider = supportManagerProvider;
  }

  @Override
  public void injectMembers(ProductActivity instance) {
    // Base-activity fields are filled before the subclass fields, so every inherited dependency is
    // already present when the activity's own fields are assigned.
    BaseActivity_MembersInjector.injectSharedPreferences(instance, sharedPreferencesProvider.get());
    BaseActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    BaseActivity_MembersInjector.injectAuthManager(instance, authManagerProvider.get());
    // These three setters write ProductActivity fields directly, so the fields must be visible
    // from this package.
    injectMainRepository(instance, mainRepositoryProvider.get());
    injectComparisonManager(instance, comparisonManagerProvider.get());
    injectSupportManager(instance, supportManagerProvider.get());
  }

  public static MembersInjector<ProductActivity> create(
      Provider<DefaultSharedPreferences> sharedPreferencesProvider,
      Provider<UserManager> userManagerProvider,
      Provider<AuthenticationManager> authManagerProvider,
      Provider<MainRepository> mainRepositoryProvider,
      Provider<ProductComparisonManager> comparisonManagerProvider,
      Provider<SupportManager> supportManagerProvider) {
    // The argument order must match the private constructor. Swapping two providers of the same
    // type would compile but inject the wrong object.
    return new ProductActivity_MembersInjector(sharedPreferencesProvider, userManagerProvider, authManagerProvider, mainRepositoryProvider, comparisonManagerProvider, supportManagerProvider);
  }

  /**
   * Each static setter can be used on its own, for example to set one dependency in a test,
   * without building the whole injector.
   */
  public static void injectMainRepository(ProductActivity instance,
      MainRepository mainRepository) {
    instance.mainRepository = mainRepository;
  }

  public static void injectComparisonManager(ProductActivity instance,
      ProductComparisonManager comparisonManager) {
    instance.comparisonManager = comparisonManager;
  }

  public static void injectSupportManager(ProductActivity instance,
      SupportManager supportManager) {
    instance.supportManager = supportManager;
  }
}
