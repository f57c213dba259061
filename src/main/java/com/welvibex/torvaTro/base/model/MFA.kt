/*
 * Holds a nullable flag that stays null when no value is given.
 */
package com.welvibex.torvaTro.base.model

data class MFA(val isEnabled: Boolean? = null)
