package com.welvibex.torvaTro.injection.module

import com.welvibex.torvaTro.utils.rx.schedulers.BaseSchedulerProvider
import com.welvibex.torvaTro.utils.rx.schedulers.SchedulerProvider

import dagger.Module
import dagger.Provides

/**
 * Module which provides all required dependencies about scheduler provider
 */
@Module
class SchedulerProviderModule {
    @Provides
    @JvmSuppressWildcards
    fun provideSchedulerProvider(): BaseSchedulerProvider {
        return SchedulerProvider
    }
}
