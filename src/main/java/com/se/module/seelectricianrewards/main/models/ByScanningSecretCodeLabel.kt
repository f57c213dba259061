/*
 * Holds one boolean flag in a Java-serializable data class with no other fields.
 */
package com.se.module.seelectricianrewards.main.models

import java.io.Serializable

data class ByScanningSecretCodeLabel(
    val show: Boolean
) : Serializable
