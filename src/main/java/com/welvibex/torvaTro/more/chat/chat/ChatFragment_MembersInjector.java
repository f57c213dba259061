/*
 * Sets a ChatFragment's injected fields. injectMembers writes a UserManager into the base
 * fragment's field through BaseFragment_MembersInjector, then writes a ChatPresenter into the
 * fragment's presenter field.
 */
package com.welvibex.torvaTro.more.chat.chat;

import com.fenmeria.UserManager;
import com.welvibex.torvaTro.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatFragment_MembersInjector implements MembersInjector<ChatFragment> {
  private final Provider<UserManager> userProvider;

  private final Provider<ChatPresenter> presenterProvider;

  public ChatFragment_MembersInjector(Provider<UserManager> userProvider,
      Provider<ChatPresenter> presenterProvider) {
    this.userProvider = userProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ChatFragment> create(Provider<UserManager> userProvider,
      Provider<ChatPresenter> presenterProvider) {
    return new ChatFragment_MembersInjector(userProvider, presenterProvider);
  }

  @Override
  public void injectMembers(ChatFragment instance) {
    BaseFragment_MembersInjector.injectUser(instance, userProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Assigns the field directly, so presenter must be visible from this package. A null instance
   * throws NullPointerException here.
   */
  public static void injectPresenter(ChatFragment instance, ChatPresenter presenter) {
    instance.presenter = presenter;
  }
}
