/*
 * Mutable step model; number and isLastItem sit outside the constructor, so data-class equality
 * ignores them.
 */
package com.se.module.seeasylabel.components

import com.se.module.seeasylabel.components.TimeLineItemState.TODO

data class TimeLineItem(
    var label: Int,
    var state: TimeLineItemState = TODO
) {
    var number: Int = 0
    var isLastItem = false
}
