/*
 * Supplies PreactiveChatPresenter objects to Dagger by calling
 * PresenterModule.providePreactiveChatPresenter with a SupportManager taken from a Provider. The
 * provider is asked again on every get(), and whatever the module returns passes a not-null check,
 * so a null from the module becomes an exception at injection time instead of a null presenter.
 */
package com.welvibex.torvaTro.injection.module;

import com.welvibex.torvaTro.more.SupportManager;
import com.welvibex.torvaTro.range.preactivechat.PreactiveChatPresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PresenterModule_ProvidePreactiveChatPresenterFactory implements Factory<PreactiveChatPresenter> {
  private final PresenterModule module;

  private final Provider<SupportManager> supportManagerProvider;

  private PresenterModule_ProvidePreactiveChatPresenterFactory(PresenterModule module,
      Provider<SupportManager> supportManagerProvider) {
    this.module = module;
    this.supportManagerProvider = supportManagerProvider;
  }

  @Override
  public PreactiveChatPresenter get() {
    // This class keeps no result, so every call pulls a fresh SupportManager from the provider and
    // runs the module method again.
    return Preconditions.checkNotNullFromProvides(module.providePreactiveChatPresenter(supportManagerProvider.get()));
  }

  public static PresenterModule_ProvidePreactiveChatPresenterFactory create(PresenterModule module,
      Provider<SupportManager> supportManagerProvider) {
    return new PresenterModule_ProvidePreactiveChatPresenterFactory(module, supportManagerProvider);
  }

  /**
   * Static path for callers that already hold a SupportManager; it applies the same null check
   * without going through any Provider.
   */
  public static PreactiveChatPresenter providePreactiveChatPresenter(PresenterModule instance, SupportManager supportManager) {
    return Preconditions.checkNotNullFromProvides(instance.providePreactiveChatPresenter(supportManager));
  }
}
