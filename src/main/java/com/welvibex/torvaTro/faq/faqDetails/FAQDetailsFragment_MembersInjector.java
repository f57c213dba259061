/*
 * Sets the faqDetailsPresenter field of a FAQDetailsFragment. create stores the provider without
 * invoking it, and each injectMembers call fetches a presenter and assigns it via
 * injectFaqDetailsPresenter.
 */
package com.welvibex.torvaTro.faq.faqDetails;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class FAQDetailsFragment_MembersInjector implements MembersInjector<FAQDetailsFragment> {
  private final Provider<FAQDetailsPresenter> faqDetailsPresenterProvider;

  private FAQDetailsFragment_MembersInjector(
      Provider<FAQDetailsPresenter> faqDetailsPresenterProvider) {
    this.faqDetailsPresenterProvider = faqDetailsPresenterProvider;
  }

  @Override
  public void injectMembers(FAQDetailsFragment instance) {
    injectFaqDetailsPresenter(instance, faqDetailsPresenterProvider.get());
  }

  public static MembersInjector<FAQDetailsFragment> create(
      Provider<FAQDetailsPresenter> faqDetailsPresenterProvider) {
    return new FAQDetailsFragment_MembersInjector(faqDetailsPresenterProvider);
  }

  /**
   * Public and static, so the field can be set without an injector instance. It overwrites
   * whatever the field held, null included.
   */
  public static void injectFaqDetailsPresenter(FAQDetailsFragment instance, FAQDetailsPresenter faqDetailsPresenter) {
    instance.faqDetailsPresenter = faqDetailsPresenter;
  }
}
