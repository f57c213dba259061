/*
 * Puts a ScannerPresenter into a ScannerActivity's presenter field through Dagger's
 * MembersInjector. create only stores the provider, and injectMembers asks it for a presenter on
 * each call and assigns it.
 */
package com.welvibex.torvaTro.base.scanner;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class ScannerActivity_MembersInjector implements MembersInjector<ScannerActivity> {
  private final Provider<ScannerPresenter> presenterProvider;

  private ScannerActivity_MembersInjector(
      Provider<ScannerPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(ScannerActivity instance) {
    // get() is called again for each injection; whether it returns a shared presenter depends on
    // the provider's binding.
    injectPresenter(instance, presenterProvider.get());
  }

  public static MembersInjector<ScannerActivity> create(
      Provider<ScannerPresenter> presenterProvider) {
    return new ScannerActivity_MembersInjector(presenterProvider);
  }

  public static void injectPresenter(ScannerActivity instance, ScannerPresenter presenter) {
    instance.presenter = presenter;
  }
}
