/*
 * Sets the UserManager and UploadInvoicePresenter fields of an UploadInvoiceFragment using two
 * stored providers. injectMembers fills the base-fragment user first through
 * BaseFragment_MembersInjector, then assigns the presenter with the static injectPresenter.
 */
package com.welvibex.torvaTro.prm.reward.upload;

import com.fenmeria.UserManager;
import com.welvibex.torvaTro.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class UploadInvoiceFragment_MembersInjector implements MembersInjector<UploadInvoiceFragment> {
  private final Provider<UserManager> userProvider;

  private final Provider<UploadInvoicePresenter> presenterProvider;

  private UploadInvoiceFragment_MembersInjector(Provider<UserManager> userProvider,
      Provider<UploadInvoicePresenter> presenterProvider) {
    this.userProvider = userProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(UploadInvoiceFragment instance) {
    // The providers are asked for values only when a fragment is injected, once per dependency per
    // call.
    BaseFragment_MembersInjector.injectUser(instance, userProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static MembersInjector<UploadInvoiceFragment> create(Provider<UserManager> userProvider,
      Provider<UploadInvoicePresenter> presenterProvider) {
    return new UploadInvoiceFragment_MembersInjector(userProvider, presenterProvider);
  }

  public static void injectPresenter(UploadInvoiceFragment instance,
      UploadInvoicePresenter presenter) {
    // This direct assignment needs a non-private field and accepts null without complaint.
    instance.presenter = presenter;
  }
}
