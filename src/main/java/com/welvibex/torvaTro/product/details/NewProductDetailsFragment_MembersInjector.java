/*
 * Fills the injectable fields of a NewProductDetailsFragment from three providers. injectMembers
 * reads each provider once per call. It assigns the user through BaseFragment_MembersInjector,
 * then the presenter and reward manager through the static setters here. Those setters write the
 * fragment's fields directly, so they need package access to them.
 */
package com.welvibex.torvaTro.product.details;

import com.fenmeria.UserManager;
import com.welvibex.torvaTro.BaseFragment_MembersInjector;
import com.welvibex.torvaTro.utils.RewardManager;

import dagger.MembersInjector;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NewProductDetailsFragment_MembersInjector implements MembersInjector<NewProductDetailsFragment> {
  private final Provider<UserManager> userProvider;

  private final Provider<NewProductDetailsPresenter> presenterProvider;

  private final Provider<RewardManager> rewardManagerProvider;

  private NewProductDetailsFragment_MembersInjector(Provider<UserManager> userProvider,
      Provider<NewProductDetailsPresenter> presenterProvider,
      Provider<RewardManager> rewardManagerProvider) {
    this.userProvider = userProvider;
    this.presenterProvider = presenterProvider;
    this.rewardManagerProvider = rewardManagerProvider;
  }

  public static MembersInjector<NewProductDetailsFragment> create(
      Provider<UserManager> userProvider,
      Provider<NewProductDetailsPresenter> presenterProvider,
      Provider<RewardManager> rewardManagerProvider) {
    return new NewProductDetailsFragment_MembersInjector(userProvider, presenterProvider, rewardManagerProvider);
  }

  @Override
  public void injectMembers(NewProductDetailsFragment instance) {
    // The user is handled by BaseFragment_MembersInjector instead of a local setter, and it is
    // assigned before the presenter and reward manager. Calling injectMembers again reads every
    // provider anew and overwrites all three fields.
    BaseFragment_MembersInjector.injectUser(instance, userProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectRewardManager(instance, rewardManagerProvider.get());
  }

  // Plain field assignment with no null check; a null presenter is stored as given.
  public static void injectPresenter(NewProductDetailsFragment instance,
      NewProductDetailsPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectRewardManager(NewProductDetailsFragment instance,
      RewardManager rewardManager) {
    instance.rewardManager = rewardManager;
  }
}
