/*
 * Splits label text into lines and counts labels in the project held by BackupManager.
 * isTextSplittable picks the space nearest an ideal break, removes it, and with extra text
 * recurses on each part to return up to three break indexes. getFinalModulesCount walks the
 * project rows with a per-country rule, and getFinalModulesCountPerRow applies the 18-per-module
 * fit rule to one row. Counts come out as 0 when the project is null.
 */
package com.se.module.seeasylabel.helpers

import android.util.Log

import com.se.module.seeasylabel.dependencies.BackupManager
import com.se.module.seeasylabel.models.TandemState
import com.se.module.seeasylabel.models.offer.BaseOffer.BaseCountry

import java.util.Locale

import kotlin.math.abs

/**
 * Companion object having method/methods that can be called whenever needed
 */
class Utility {
    companion object {

        /**
         * Checks whether text is splittable or not. If yes, update the last possible split index in pair.second[2] for the label editing flow
         */
        fun isTextSplittable(
            text: String,
            hasLogo: Boolean,
            extraText: Boolean,
            moduleWidth: Int = 18
        ): Pair<String, Array<Int?>> {
            // Returned text; it loses the space at the chosen break, so returned indexes refer to
            // this text, not the input.
            var moduleText = text
            var textLimit = 18
            var lastPossibleLineIndex: Int? = null

            // With a logo and no extra text, text past 18 characters is returned unsplit.
            if (hasLogo && !extraText && text.length > textLimit)
                return Pair(text, arrayOf(null, null, null))

            textLimit = 9

            // moduleWidth / 18 is integer division: widths 18 and 27 give 9, so texts over 9
            // characters split; 36 gives 18.
            if (text.length > textLimit && moduleWidth / 18 * textLimit < text.length) {
                // A 27-wide module keeps 10 to 13 characters on one line.
                if (text.length <= 13 && moduleWidth == 27)
                    return Pair(text, arrayOf(null, null, null))
                // Split text between first and second line
                else {
                    // E.g. 'HELLO WORLD' has length 11, so idealIndex = 11 / 2 - 1 = 4; with extra
                    // text the target is 17, the end of two 9-character lines.
                    val idealIndex = if (extraText) textLimit * 2 - 1 else (text.length / 2 - 1)

                    /** Find the split index: the space closest to idealIndex.
                     * Splitting is cancelled when either part is longer than the line limit, or when,
                     * with extra text, the first part has 9 characters or less.
                     * The space at the split index is removed from the text
                     **/
                    lastPossibleLineIndex = text.mapIndexed { index, char ->
                        if (char.toString() == " ") abs(index - idealIndex) else null
                    }.filterNotNull().minOrNull()
                        ?.let { shiftToCheck ->
                            if (shiftToCheck + idealIndex <= text.lastIndex) {
                                // On equal distance the space after idealIndex wins; spaces at 3
                                // and 5 around index 4 give 5.
                                if (text[shiftToCheck + idealIndex].toString() == " ")
                                    shiftToCheck + idealIndex
                                else
                                    idealIndex - shiftToCheck
                            } else
                                idealIndex - shiftToCheck
                        }
                        ?.let { spaceIndex ->
                            val condition = if (extraText) 18 else textLimit

                            // For 'HELLO WORLD', space 5 leaves 5 characters before and 11 - 5 - 1
                            // = 5 after, both within 9, so the result is ('HELLOWORLD', [null,
                            // null, 5]).
                            if (spaceIndex <= condition && text.length - spaceIndex - 1 <= condition) {
                                if (extraText && spaceIndex <= 9)
                                    null
                                else {
                                    moduleText = moduleText.removeRange(spaceIndex, spaceIndex + 1)
                                    spaceIndex
                                }
                            } else null
                        }

                    // Fallback break when no space qualifies: after one line (9) or two lines
                    // (18).
                    val supremeConditionIndex = if (extraText) textLimit * 2 else textLimit

                    // E.g. 'ABCDEFGHIJKL' (12 characters, no space) breaks at 9 and returns
                    // unchanged with [null, null, 9]; without a usable space, text no longer than
                    // this index stays unsplit.
                    if (lastPossibleLineIndex == null && text.length > supremeConditionIndex) //No suitable space found, split at the limit
                        lastPossibleLineIndex = supremeConditionIndex.also {
                            if (extraText) {
                                //Get TEXT2 split index
                                val secondPart = isTextSplittable(moduleText.substring(supremeConditionIndex), false, false)
                                val secondSplitIndex = secondPart.run {
                                    // The tail's break is shifted by 18 to index the whole text;
                                    // null when the tail needs none.
                                    second[2]?.let { it + supremeConditionIndex }
                                }
                                // First slot is the fixed break at 9, second at 18, third the
                                // tail's break; the tail text has lost its break space if one was
                                // found.
                                return Pair(moduleText.substring(0, supremeConditionIndex) + secondPart.first, arrayOf(textLimit, supremeConditionIndex, secondSplitIndex))
                            }
                        }
                    else if (extraText && lastPossibleLineIndex != null) {
                        // The space at splitIndex is already removed, so the second part starts
                        // just after it.
                        val splitIndex = lastPossibleLineIndex!!
                        //Get TEXT1 split
                        val textOne = isTextSplittable(moduleText.substring(0, splitIndex), false, false)
                        //Get TEXT2 split
                        val textTwo = isTextSplittable(moduleText.substring(splitIndex), false, false)
                        var textTwoSplittingIndex = textTwo.second[2]?.let {
                            it + splitIndex
                        }
                        // A space removed from TEXT1 shifts the following indexes by one
                        if (textOne.first != moduleText.substring(0, splitIndex)) {
                            lastPossibleLineIndex = splitIndex - 1
                            textTwoSplittingIndex = textTwoSplittingIndex?.minus(1)
                        }
                        // Slots hold the break inside TEXT1, the TEXT1/TEXT2 break and the break
                        // inside TEXT2; null marks a break not needed.
                        return Pair(textOne.first + textTwo.first, arrayOf(textOne.second[2], lastPossibleLineIndex, textTwoSplittingIndex))
                    }
                }
            } else
                return Pair(text, arrayOf(null, null, null))

            return Pair(moduleText, arrayOf(null, null, lastPossibleLineIndex))
        }

        /**
         * Each country has its own counting rule; unlisted countries log an error and count 0.
         */
        fun getFinalModulesCount(country: BaseCountry): Int {
            return when (country) {
                BaseCountry.FR,
                BaseCountry.RU,
                BaseCountry.BE,
                BaseCountry.DE,
                BaseCountry.ES -> {
                    var labels = 0
                    BackupManager.project?.run {
                        rows?.forEach {
                            // Modules count from the left until their summed widths exceed 18 per
                            // module; e.g. widths 18, 36, 18 in a 54-wide row give sums 18, 54,
                            // 72, so 2 labels.
                            val width = it.modules.size * 18
                            var lastPosition = 0.0f
                            var rowLabels = 0
                            for (module in it.modules) {
                                lastPosition += module.width
                                if (!(lastPosition <= width))
                                    break
                                rowLabels += 1
                            }
                            labels += rowLabels
                        }
                    }
                    labels
                }
                BaseCountry.US -> {
                    // Two labels per row, minus moduleHeightStep - 1 per taller module; e.g. 3
                    // rows with one step-3 module give 6 - 2 = 4.
                    var labels = BackupManager.project?.run { rowCount * 2 } ?: 0
                    BackupManager.project?.let {
                        it.rows?.forEach { row ->
                            row?.let {
                                it.modules?.forEach { module ->
                                    if (module.moduleHeightStep > 1)
                                        labels -= module.moduleHeightStep - 1
                                }
                            }
                        }
                    }
                    labels
                }
                BaseCountry.MX ->
                    BackupManager.project?.run {
                        rows?.let { rowLabels ->
                            var labels = 0
                            for (i in rowLabels.indices) {
                                var lastPosition = 0.00f
                                val row = rowLabels[i].modules
                                // Mexico uses 19.05 per module; limit and running sum are both
                                // rounded to two decimals, so sums differing only past the second
                                // decimal compare equal.
                                val minimumLength = String.format(Locale.ROOT, "%.2f", (19.05 * row.size)).toFloat()
                                for (rowIndex in row) {
                                    lastPosition += rowIndex.width
                                    val currentLength = String.format(Locale.ROOT, "%.2f", lastPosition).toFloat()
                                    if (currentLength > minimumLength)
                                        break
                                    labels += 1
                                }
                            }
                            labels
                        } ?: 0
                    } ?: 0
                BaseCountry.CA -> {
                    // Two labels per row, minus one for each module at index 2 or 3 whose
                    // tandemState is NOT_SELECTED; each row needs at least four modules.
                    var labels = BackupManager.project?.run { rowCount * 2 } ?: 0
                    BackupManager.project?.rows?.forEach { row ->
                        if (row.modules[2].tandemState == TandemState.NOT_SELECTED) labels -= 1
                        if (row.modules[3].tandemState == TandemState.NOT_SELECTED) labels -= 1
                    }
                    labels
                }
                else -> {
                    Log.e("TotalModulesCount", "No match for countries")
                    0
                }
            }
        }

        /**
         * Counts the modules of the given row that fit in the row width (18 per module)
         */
        fun getFinalModulesCountPerRow(rowIndex: Int): Int {
            // Only the row at rowIndex is measured; an index with no row, or null rows, gives 0.
            BackupManager.project?.apply {
                rows?.forEachIndexed { index, row ->
                    if (index == rowIndex) {
                        val width = row.modules.size * 18
                        var lastPosition = 0.0f
                        var labels = 0
                        for (module in row.modules) {
                            lastPosition += module.width
                            if (!(lastPosition <= width))
                                break
                            labels += 1
                        }
                        return labels
                    }
                }
            }
            return 0
        }
    }
}
