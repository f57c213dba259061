/*
 * Pairs a consent purpose id with whether the user granted it.
 */
package com.se.module.seanalytics.helpers

data class SEPurpose(val id: String, val granted: Boolean)
