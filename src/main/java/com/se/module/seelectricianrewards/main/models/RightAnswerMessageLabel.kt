/*
 * Wraps one show flag in a Serializable value for Java serialization.
 */
package com.se.module.seelectricianrewards.main.models

import java.io.Serializable

data class RightAnswerMessageLabel (val show:Boolean) : Serializable
