package com.se.module.seelectricianrewards.main.models

import java.io.Serializable

/**
 * Serializable show flag, so a PointHistoryLayout holding it can serialize.
 */
data class PointHistoryLabel(
    val show: Boolean
) : Serializable
