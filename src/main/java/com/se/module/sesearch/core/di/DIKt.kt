/*
 * singleton makes a synchronized lazy that is built once, while factory returns the lambda itself,
 * so each call builds anew.
 */
@file:JvmName("DIKt")

package com.se.module.sesearch.core.di

fun <T> singleton(initializer: () -> T): Lazy<T> {
    return lazy(LazyThreadSafetyMode.SYNCHRONIZED, initializer)
}

fun <T> factory(initializer: () -> T): () -> T {
    return initializer
}
