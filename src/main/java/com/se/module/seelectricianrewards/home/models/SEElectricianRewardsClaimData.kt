/*
 * Holds twelve monthly and four quarterly amounts that Gson fills from the JSON keys Jan to Dec
 * and Q1 to Q4, each defaulting to 0.0 when absent. Zero-based positions map both to these fields
 * and to display labels, so a chart or list can fetch a value and its label with the same index.
 */
package com.se.module.seelectricianrewards.home.models

import com.google.gson.annotations.SerializedName

class SEElectricianRewardsClaimData {

    @SerializedName("Apr")
    var apr = 0.0

    @SerializedName("Aug")
    var aug = 0.0

    @SerializedName("Dec")
    var dec = 0.0

    @SerializedName("Feb")
    var feb = 0.0

    @SerializedName("Jan")
    var jan = 0.0

    @SerializedName("Jul")
    var jul = 0.0

    @SerializedName("Jun")
    var jun = 0.0

    @SerializedName("Mar")
    var mar = 0.0

    @SerializedName("May")
    var may = 0.0

    @SerializedName("Nov")
    var nov = 0.0

    @SerializedName("Oct")
    var oct = 0.0

    @SerializedName("Sep")
    var sep = 0.0

    @SerializedName("Q1")
    var q1 = 0.0

    @SerializedName("Q2")
    var q2 = 0.0

    @SerializedName("Q3")
    var q3 = 0.0

    @SerializedName("Q4")
    var q4 = 0.0

    /**
     * Position 0 is January and 11 is December; any other position, including a negative one,
     * yields 0.0 instead of throwing.
     */
    fun getMonthlyData(position: Int): Double {
        return when (position) {
            0 -> { jan }
            1 -> { feb }
            2 -> { mar }
            3 -> { apr }
            4 -> { may }
            5 -> { jun }
            6 -> { jul }
            7 -> { aug }
            8 -> { sep }
            9 -> { oct }
            10 -> { nov }
            11 -> { dec }
            else -> { 0.0 }
        }
    }

    /**
     * Positions 0 to 3 return Q1 to Q4; anything else yields 0.0.
     */
    fun getQuarterlyData(position: Int): Double {
        return when (position) {
            0 -> { q1 }
            1 -> { q2 }
            2 -> { q3 }
            3 -> { q4 }
            else -> { 0.0 }
        }
    }

    companion object {

        /**
         * Uses the same indexing as getMonthlyData, so position 4 gives "May" beside the May
         * amount; out-of-range positions give an empty string.
         */
        fun getMonthLabel(position: Int): String {
            return when (position) {
                0 -> { "Jan" }
                1 -> { "Feb" }
                2 -> { "Mar" }
                3 -> { "Apr" }
                4 -> { "May" }
                5 -> { "Jun" }
                6 -> { "Jul" }
                7 -> { "Aug" }
                8 -> { "Sep" }
                9 -> { "Oct" }
                10 -> { "Nov" }
                11 -> { "Dec" }
                else -> { "" }
            }
        }

        fun getQuarterLabel(position: Int): String {
            return when (position) {
                // Each quarter label holds a line break, which puts the month span under the
                // quarter name.
                0 -> { "Q1\nJan-Mar" }
                1 -> { "Q2\nApr-Jun" }
                2 -> { "Q3\nJul-Sep" }
                3 -> { "Q4\nOct-Dec" }
                else -> { "" }
            }
        }
    }

}
