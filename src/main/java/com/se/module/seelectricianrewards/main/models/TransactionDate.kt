/*
 * Holds a single show flag and declares no serialization interface.
 */
package com.se.module.seelectricianrewards.main.models

data class TransactionDate(
    val show: Boolean
)
