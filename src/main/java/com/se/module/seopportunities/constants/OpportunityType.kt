/*
 * Holds the three opportunity type names as exact, mixed-case strings with spaces.
 */
package com.se.module.seopportunities.constants

object OpportunityType {
    const val STANDARD = "Standard"
    const val SOLUTIONS = "Solutions"
    const val SOLUTIONS_FAST_TRACK = "Solutions Fast-Track"
}
