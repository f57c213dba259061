package com.welvibex.torvaTro.injection.module

import android.app.Application

import com.fenmeria.UserManager
import com.welvibex.torvaTro.utils.AuthenticationManager

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

/**
 * AuthenticationManager is built once per component; RewardManager, TrainingManager,
 * ProgramsManager and SupportManager all receive this same instance.
 */
@Module
class SSOProviderModule {
    /**
     * Provide AuthenticationManager dependency instance
     * This authProvider will be used to authenticate user and query auth related information.
     */
    @Provides
    @Singleton
    fun provideAuthProvider(appContext: Application, userManager: UserManager):
            AuthenticationManager {
        return AuthenticationManager(appContext, userManager)
    }
}
