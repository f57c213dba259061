/*
 * Wraps one nullable rewards flag, which is false rather than null by default.
 */
package com.welvibex.torvaTro.base.model

data class Rewards(
        val isRewards: Boolean? = false
)
