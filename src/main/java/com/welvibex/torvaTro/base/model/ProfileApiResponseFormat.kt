/*
 * Result of a profile API call: a success flag plus error messages.
 */
package com.welvibex.torvaTro.base.model

data class ProfileApiResponseFormat(val isSuccess: Boolean?, val errorMessages: List<String>?)
