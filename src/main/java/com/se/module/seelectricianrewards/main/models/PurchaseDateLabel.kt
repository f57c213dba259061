/*
 * Serializable data holder whose only field is a show flag.
 */
package com.se.module.seelectricianrewards.main.models

import java.io.Serializable

data class PurchaseDateLabel (
    val show:Boolean
) : Serializable
