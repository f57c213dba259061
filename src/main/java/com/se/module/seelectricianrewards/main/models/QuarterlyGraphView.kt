/*
 * Carries a single show flag; data class supplies equality and copy.
 */
package com.se.module.seelectricianrewards.main.models

import java.io.Serializable

data class QuarterlyGraphView(val show: Boolean) : Serializable
