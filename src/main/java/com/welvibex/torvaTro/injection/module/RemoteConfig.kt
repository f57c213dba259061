package com.welvibex.torvaTro.injection.module

import android.content.Context

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * Holds the context and the Firebase remote config
 */

class RemoteConfig(private val context: Context, private val remoteConfig: FirebaseRemoteConfig) {
}
