/*
 * Serializable data holder carrying a single show flag, compared by value.
 */
package com.se.module.seelectricianrewards.main.models

import java.io.Serializable

data class ProductNameLabel (
    val show:Boolean
) : Serializable
