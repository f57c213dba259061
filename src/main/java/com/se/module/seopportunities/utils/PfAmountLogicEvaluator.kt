/*
 * Decides, from one opportunity record, which of four cases applies and derives from it whether
 * the detail amount and line unit amount fields are shown or editable and whether new lines may be
 * added. evaluate picks the case first and then maps it to the three outputs. The result types are
 * Parcelable so they can travel in a Bundle or Intent.
 */
package com.se.module.seopportunities.utils

import android.os.Parcel
import android.os.Parcelable
import com.se.module.seopportunities.model.response.details.SEOpportunitiesFieldData
import kotlinx.parcelize.Parcelize

object PfAmountLogicEvaluator {

    enum class LogicCase {
        ONE, TWO, THREE, FOUR
    }

    @Parcelize
    data class FieldState(val visible: Boolean, val editable: Boolean): Parcelable

    @Parcelize
    data class EvaluationResult(
        val logicCase: LogicCase,
        val oppDetailAmount: FieldState,
        val oppLineUnitAmount: FieldState,
        val canAddNewLine: Boolean
    ): Parcelable

    fun evaluate(oppData: SEOpportunitiesFieldData?): EvaluationResult {
        // Branches are checked in order, so a non-empty pfAmount wins over any type; a null
        // record, or a type or account type that matches nothing, falls to TWO.
        val logicCase = when {
            !oppData?.pfAmount.isNullOrEmpty() -> LogicCase.ONE

            oppData?.opptyType == "Solutions" || oppData?.opptyType == "Solutions Fast-Track" -> LogicCase.TWO

            oppData?.opptyType == "Standard" && (oppData.accountType == "ID" || oppData.accountType == "PR") -> LogicCase.THREE

            oppData?.opptyType == "Standard" && oppData.accountType == "DC" -> LogicCase.FOUR

            else -> LogicCase.TWO
        }

        // Example: a "Standard" record with account type "PR" and empty pfAmount is case THREE, so
        // the detail amount is hidden.
        val oppDetailAmount = when (logicCase) {
            LogicCase.ONE -> FieldState(visible = true, editable = true)
            LogicCase.TWO -> FieldState(visible = true, editable = false)
            LogicCase.THREE -> FieldState(visible = false, editable = false)
            LogicCase.FOUR -> FieldState(visible = true, editable = false)
        }

        // The two amount fields are never both editable: ONE edits the detail amount, while TWO
        // and FOUR edit the line unit amount.
        val oppLineUnitAmount = when (logicCase) {
            LogicCase.ONE, LogicCase.THREE -> FieldState(visible = false, editable = false)
            LogicCase.TWO, LogicCase.FOUR -> FieldState(visible = true, editable = true)
        }

        // Only case THREE blocks new lines; it also hides both amount fields.
        val canAddNewLine = when (logicCase) {
            LogicCase.THREE -> false
            else -> true
        }

        return EvaluationResult(logicCase, oppDetailAmount, oppLineUnitAmount, canAddNewLine)
    }
}
