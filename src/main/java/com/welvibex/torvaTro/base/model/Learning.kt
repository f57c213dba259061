/*
 * Wraps one nullable isLearning flag, which is false when no value is given.
 */
package com.welvibex.torvaTro.base.model

import androidx.annotation.Keep

@Keep
data class Learning(
        val isLearning : Boolean? = false
)
