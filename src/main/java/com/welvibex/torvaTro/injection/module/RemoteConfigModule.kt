/*
 * Combines the context and FirebaseRemoteConfig given to the module constructor into one
 * RemoteConfig singleton, so the module must be created with both values.
 */
package com.welvibex.torvaTro.injection.module

import android.content.Context

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class RemoteConfigModule(private val context: Context, private val remoteConfig: FirebaseRemoteConfig) {
    @Provides
    @Singleton
    internal fun provideConfig(): RemoteConfig {
        return RemoteConfig(context, remoteConfig)
    }
}
