/*
 * Sets the presenter field of a SchneiderWebViewActivity from a provider held since creation.
 * create is the only way to build the injector. injectMembers asks the provider for a presenter on
 * each call and passes it to the static injectPresenter, which can also be called directly.
 */
package com.welvibex.torvaTro.webView;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class SchneiderWebViewActivity_MembersInjector implements MembersInjector<SchneiderWebViewActivity> {
  private final Provider<SchneiderWebViewPresenter> presenterProvider;

  private SchneiderWebViewActivity_MembersInjector(
      Provider<SchneiderWebViewPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(SchneiderWebViewActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static MembersInjector<SchneiderWebViewActivity> create(
      Provider<SchneiderWebViewPresenter> presenterProvider) {
    return new SchneiderWebViewActivity_MembersInjector(presenterProvider);
  }

  public static void injectPresenter(SchneiderWebViewActivity instance, SchneiderWebViewPresenter presenter) {
    // A plain field write, so the field cannot be private, and any earlier value is overwritten.
    instance.presenter = presenter;
  }
}
