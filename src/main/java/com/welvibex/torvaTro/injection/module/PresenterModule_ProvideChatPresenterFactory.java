/*
 * Produces a ChatPresenter by resolving a UserManager and passing it to
 * PresenterModule.provideChatPresenter. get() delegates to the static provideChatPresenter, so
 * both paths share the same null check.
 */
package com.welvibex.torvaTro.injection.module;

import com.fenmeria.UserManager;
import com.welvibex.torvaTro.more.chat.chat.ChatPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresenterModule_ProvideChatPresenterFactory implements Factory<ChatPresenter> {
    private final PresenterModule module;

    private final Provider<UserManager> userManagerProvider;

    public PresenterModule_ProvideChatPresenterFactory(PresenterModule module,
                                                       Provider<UserManager> userManagerProvider) {
        this.module = module;
        this.userManagerProvider = userManagerProvider;
    }

    @Override
    public ChatPresenter get() {
        // Each get() asks the UserManager provider again and calls the module method again;
        // whether the same presenter comes back depends on the module, not on this class.
        return provideChatPresenter(module, userManagerProvider.get());
    }

    public static PresenterModule_ProvideChatPresenterFactory create(PresenterModule module,
                                                                     Provider<UserManager> userManagerProvider) {
        return new PresenterModule_ProvideChatPresenterFactory(module, userManagerProvider);
    }

    public static ChatPresenter provideChatPresenter(PresenterModule module, UserManager userManager) {
        // Throws NullPointerException if the module returns null.
        return Preconditions.checkNotNullFromProvides(module.provideChatPresenter(userManager));
    }
}
