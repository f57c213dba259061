/*
 * Wraps one show Boolean, and being Serializable, it can be Java-serialized with its holder.
 */
package com.se.module.seelectricianrewards.main.models

import java.io.Serializable

data class MonthlyGraphView(
    val show: Boolean
) : Serializable
