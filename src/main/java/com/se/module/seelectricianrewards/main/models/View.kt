/*
 * Holds one show flag; its name clashes with android.view.View wherever both are imported.
 */
package com.se.module.seelectricianrewards.main.models

import java.io.Serializable

data class View (
    val show: Boolean
) : Serializable
