/*
 * Java-Serializable holder whose only state is a boolean show flag.
 */
package com.se.module.seelectricianrewards.main.models

import java.io.Serializable

data class UploadIDCardOneLabel(
    val show: Boolean
) : Serializable
