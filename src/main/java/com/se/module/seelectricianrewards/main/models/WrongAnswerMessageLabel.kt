/*
 * Holds one show flag; implements Java Serializable so it can be serialized.
 */
package com.se.module.seelectricianrewards.main.models

import java.io.Serializable

data class WrongAnswerMessageLabel(
    val show: Boolean
) : Serializable
