/*
 * Names the two data-change operations, insert and update, as uppercase strings.
 */
package com.se.module.seopportunities.constants

object DmlOperation {
    const val INSERT = "INSERT"
    const val UPDATE = "UPDATE"
}
