package com.se.module.seopportunities.ui.screens

/**
 * No-op `() -> Unit` action.
 */
object NoOpAction : () -> Unit {
    /**
     * Returns Unit with no side effects; one shared instance serves every caller.
     */
    override fun invoke() = Unit
}
