/*
 * Global DiContainer holder: reading diContainer before init throws, and each init call replaces
 * the container.
 */
package com.se.module.sesearch.core.di

import android.app.Application
import com.se.module.sesearch.SearchConfiguration

object DI {
    lateinit var diContainer: DiContainer

    fun init(context: Application, config: SearchConfiguration) {
        diContainer = DiContainer(context, config)
    }

}
