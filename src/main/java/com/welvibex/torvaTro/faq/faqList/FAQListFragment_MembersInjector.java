/*
 * Sets the faqListPresenter field of a FAQListFragment. create keeps the provider unused until
 * injectMembers, which fetches one presenter per call and passes it to injectFaqListPresenter for
 * the assignment.
 */
package com.welvibex.torvaTro.faq.faqList;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class FAQListFragment_MembersInjector implements MembersInjector<FAQListFragment> {
  private final Provider<FAQListPresenter> faqListPresenterProvider;

  private FAQListFragment_MembersInjector(
      Provider<FAQListPresenter> faqListPresenterProvider) {
    this.faqListPresenterProvider = faqListPresenterProvider;
  }

  /**
   * If the provider throws, the fragment's presenter field stays as it was.
   */
  @Override
  public void injectMembers(FAQListFragment instance) {
    injectFaqListPresenter(instance, faqListPresenterProvider.get());
  }

  public static MembersInjector<FAQListFragment> create(
      Provider<FAQListPresenter> faqListPresenterProvider) {
    return new FAQListFragment_MembersInjector(faqListPresenterProvider);
  }

  public static void injectFaqListPresenter(FAQListFragment instance, FAQListPresenter faqListPresenter) {
    instance.faqListPresenter = faqListPresenter;
  }
}
