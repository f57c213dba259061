/*
 * Dagger members injector that gives a GreenPremiumFragment its presenter. create keeps a
 * Provider, and injectMembers asks it for one presenter per call. The static injectPresenter
 * writes the result straight into the fragment's presenter field, so a second injectMembers call
 * replaces the earlier presenter.
 */
package com.welvibex.torvaTro.product.greenPremium;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class GreenPremiumFragment_MembersInjector implements MembersInjector<GreenPremiumFragment> {
  private final Provider<GreenPremiumPresenter> presenterProvider;

  private GreenPremiumFragment_MembersInjector(
      Provider<GreenPremiumPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(GreenPremiumFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static MembersInjector<GreenPremiumFragment> create(
      Provider<GreenPremiumPresenter> presenterProvider) {
    return new GreenPremiumFragment_MembersInjector(presenterProvider);
  }

  public static void injectPresenter(GreenPremiumFragment instance, GreenPremiumPresenter presenter) {
    instance.presenter = presenter;
  }
}
