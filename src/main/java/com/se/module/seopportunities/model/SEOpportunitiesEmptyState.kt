/*
 * Four payload-free singleton states: Error, Empty, Success and Loading. Compare them by identity
 * or type.
 */
package com.se.module.seopportunities.model

sealed class SEOpportunitiesEmptyState{
    data object Error : SEOpportunitiesEmptyState()
    data object Empty : SEOpportunitiesEmptyState()
    data object Success : SEOpportunitiesEmptyState()
    data object Loading : SEOpportunitiesEmptyState()
}
