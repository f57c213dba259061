package com.welvibex.torvaTro.base.model

/**
 * Holds the PRM status of the user.
 */
data class PrmStatus(val type: String?,
                     val registrationDate: String?,
                     val isAccountBased: Boolean? = null,
                     val isPrimaryUser: Boolean? = null)
