/*
 * Progress of one timeline step: not started, in progress, finished.
 */
package com.se.module.seeasylabel.components

enum class TimeLineItemState {
    TODO, DOING, DONE
}
