/*
 * Creates the modules in dependency order, each taking earlier ones, and their objects are built
 * lazily on first use.
 */
package com.se.module.sesearch.core.di

import android.app.Application
import com.se.module.sesearch.SearchConfiguration

class DiContainer(private val context: Application, private val config: SearchConfiguration) {
    val core = CoreModule(context, config)
    val network = NetworkModule(core)
    val data = DataModule(network)
    val service = ServiceModule(core, data)
}
