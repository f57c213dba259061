package com.se.module.sefeedback.model

import kotlin.math.roundToInt

data class SEFeedbackItem(
    var rating: Int,
    var comment: String,
    var topic: String
) {

    companion object {

        /**
         * Converts a rating into a score on a 10-point scale.
         * Ratings up to 5 are treated as a 5-point scale and multiplied by 2; higher ratings are kept as they are.
         * In both cases the result is rounded to the nearest integer.
         * @param rating the rating in float number.
         * @return the rating parsed as an Int.
         */
        internal fun createBase10Score(rating: Float): Int {
            var base10Rating: Int
            base10Rating = rating.roundToInt()
            // Ratings up to 5 are doubled before rounding, so 3.6 becomes 7 and 4.25 becomes 9. A
            // rating of 7.4 keeps its own rounding, 7.
            base10Rating = if (rating <= 5) {
                (rating * 2).roundToInt()
            } else {
                base10Rating
            }
            return base10Rating
        }

    }
}
