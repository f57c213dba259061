/*
 * Puts the main, IO and default coroutine dispatchers behind one injectable type.
 */
package com.se.module.seopportunities.utils

import kotlinx.coroutines.CoroutineDispatcher

interface DispatcherProvider {
    val main: CoroutineDispatcher
    val io: CoroutineDispatcher
    val default: CoroutineDispatcher
}
