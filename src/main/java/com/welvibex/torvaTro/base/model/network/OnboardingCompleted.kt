/*
 * Wraps a mutable list of strings under the name completed.
 */
package com.welvibex.torvaTro.base.model.network

data class OnboardingCompleted (
    val completed: ArrayList<String>
) {
    /**
     * Builds a one-element list, so OnboardingCompleted("a") gives completed = ["a"].
     */
    constructor(str: String): this(arrayListOf(str))
}
