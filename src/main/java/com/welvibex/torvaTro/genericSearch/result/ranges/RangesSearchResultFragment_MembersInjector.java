/*
 * Fills the injectable fields of a RangesSearchResultFragment from two providers. create() keeps
 * the providers. Each injectMembers() call pulls a value from each provider and writes it straight
 * into the fragment, so the fragment must already exist before injection.
 */
package com.welvibex.torvaTro.genericSearch.result.ranges;

import com.fenmeria.UserManager;
import com.welvibex.torvaTro.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class RangesSearchResultFragment_MembersInjector
    implements MembersInjector<RangesSearchResultFragment> {
  private final Provider<UserManager> userProvider;

  private final Provider<RangeSearchResultPresenter> presenterProvider;

  private RangesSearchResultFragment_MembersInjector(
      Provider<UserManager> userProvider,
      Provider<RangeSearchResultPresenter> presenterProvider) {
    this.userProvider = userProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RangesSearchResultFragment> create(
      Provider<UserManager> userProvider,
      Provider<RangeSearchResultPresenter> presenterProvider) {
    return new RangesSearchResultFragment_MembersInjector(userProvider, presenterProvider);
  }

  @Override
  public void injectMembers(RangesSearchResultFragment instance) {
    // The inherited user field is written before the presenter, so anything the base injector sets
    // is in place first.
    BaseFragment_MembersInjector.injectUser(instance, userProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      RangesSearchResultFragment instance, RangeSearchResultPresenter presenter) {
    // Static and public, so the presenter can be set without building an injector. The field is
    // written directly, with no null check.
    instance.presenter = presenter;
  }
}
