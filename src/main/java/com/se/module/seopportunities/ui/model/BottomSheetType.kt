/*
 * Closed set of bottom sheet kinds: four fixed singletons, plus Custom for any other sheet keyed
 * by an integer id.
 */
package com.se.module.seopportunities.ui.model

sealed class BottomSheetType {
    data object Country : BottomSheetType()
    data object Currency : BottomSheetType()
    data object ReasonClosure : BottomSheetType()
    data object Stage : BottomSheetType()
    data class Custom(val id: Int) : BottomSheetType()
}
