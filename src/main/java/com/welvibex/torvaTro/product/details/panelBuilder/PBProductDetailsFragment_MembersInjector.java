/*
 * Fills the injectable fields of a PBProductDetailsFragment. injectMembers takes one value from
 * each of three providers and stores the user via BaseFragment_MembersInjector. It then stores the
 * reward manager and shared preferences via the static setters below, each of which writes a
 * fragment field directly with no checks. create is the only way to build the injector, since its
 * constructor is private.
 */
package com.welvibex.torvaTro.product.details.panelBuilder;

import com.fenmeria.UserManager;
import com.welvibex.torvaTro.BaseFragment_MembersInjector;
import com.welvibex.torvaTro.persistance.DefaultSharedPreferences;
import com.welvibex.torvaTro.utils.RewardManager;

import dagger.MembersInjector;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PBProductDetailsFragment_MembersInjector implements MembersInjector<PBProductDetailsFragment> {
  private final Provider<UserManager> userProvider;

  private final Provider<RewardManager> rewardManagerProvider;

  private final Provider<DefaultSharedPreferences> sharedPreferencesProvider;

  private PBProductDetailsFragment_MembersInjector(Provider<UserManager> userProvider,
      Provider<RewardManager> rewardManagerProvider,
      Provider<DefaultSharedPreferences> sharedPreferencesProvider) {
    this.userProvider = userProvider;
    this.rewardManagerProvider = rewardManagerProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static MembersInjector<PBProductDetailsFragment> create(
      Provider<UserManager> userProvider, Provider<RewardManager> rewardManagerProvider,
      Provider<DefaultSharedPreferences> sharedPreferencesProvider) {
    return new PBProductDetailsFragment_MembersInjector(userProvider, rewardManagerProvider, sharedPreferencesProvider);
  }

  @Override
  public void injectMembers(PBProductDetailsFragment instance) {
    // Order is user, reward manager, shared preferences. Each provider is asked again on every
    // call, so injecting the same fragment twice overwrites all three fields.
    BaseFragment_MembersInjector.injectUser(instance, userProvider.get());
    injectRewardManager(instance, rewardManagerProvider.get());
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
  }

  public static void injectRewardManager(PBProductDetailsFragment instance,
      RewardManager rewardManager) {
    instance.rewardManager = rewardManager;
  }

  // Stores the value as given, null included.
  public static void injectSharedPreferences(PBProductDetailsFragment instance,
      DefaultSharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }
}
