/*
 * Supplies the standard kotlinx.coroutines dispatchers, so code that depends on DispatcherProvider
 * can be given other dispatchers instead.
 */
package com.se.module.seopportunities.utils

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * Implementation of DispatcherProvider using default dispatchers from kotlinx.coroutines.
 */
class DefaultDispatcherProvider : DispatcherProvider {
    override val main: CoroutineDispatcher
        get() = Dispatchers.Main
    override val io: CoroutineDispatcher
        get() = Dispatchers.IO
    override val default: CoroutineDispatcher
        get() = Dispatchers.Default
}
