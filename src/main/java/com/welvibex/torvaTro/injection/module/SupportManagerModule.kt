/*
 * Provides one SupportManager built from the application context, the UserManager and the
 * AuthenticationManager from the graph; with @Singleton, Dagger builds it on first request and
 * hands that instance to every later injection.
 */
package com.welvibex.torvaTro.injection.module

import android.app.Application

import com.fenmeria.UserManager
import com.welvibex.torvaTro.more.SupportManager
import com.welvibex.torvaTro.utils.AuthenticationManager

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class SupportManagerModule {

    @Provides
    @Singleton
    fun provideSupportManager(
        application: Application,
        userManager: UserManager,
        authManager: AuthenticationManager
    ): SupportManager {
        return SupportManager(application.applicationContext, userManager, authManager)
    }
}
