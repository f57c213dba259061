/*
 * Holds a nullable list of completed onboarding identifiers, stored as strings.
 */
package com.welvibex.torvaTro.base.model

data class Onboardings(val completed: ArrayList<String>?)
