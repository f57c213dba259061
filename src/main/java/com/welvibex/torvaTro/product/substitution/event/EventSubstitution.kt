/*
 * Nests two plain value holders: a reason and date pair, and an index and position pair.
 */
package com.welvibex.torvaTro.product.substitution.event

class EventSubstitution {
    class Info(val reason: String, val date: String)
    class Selection(val index: Int, val position: Int)
}
