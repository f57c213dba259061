/*
 * Dagger members injector that sets a PartnerLocatorActivity's presenter field to a
 * PartnersLocatorPresenter. On each call, injectMembers asks the Provider held since create for
 * one presenter and hands it to the static injectPresenter. That method assigns it directly, so
 * repeated calls overwrite the field.
 */
package com.welvibex.torvaTro.product.partnerLocator;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class PartnerLocatorActivity_MembersInjector implements MembersInjector<PartnerLocatorActivity> {
  private final Provider<PartnersLocatorPresenter> presenterProvider;

  private PartnerLocatorActivity_MembersInjector(
      Provider<PartnersLocatorPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(PartnerLocatorActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static MembersInjector<PartnerLocatorActivity> create(
      Provider<PartnersLocatorPresenter> presenterProvider) {
    return new PartnerLocatorActivity_MembersInjector(presenterProvider);
  }

  public static void injectPresenter(PartnerLocatorActivity instance, PartnersLocatorPresenter presenter) {
    instance.presenter = presenter;
  }
}
