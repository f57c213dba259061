/*
 * Holds feedback screen settings, with the secondary constructors defaulting defaultStarNumber to
 * 7. The shared, mutable STORE_REVIEW_THRESHOLD is halved by storeReviewThresholdBase5 for a
 * five-point scale, so the default 7 gives 3.5.
 */
package com.se.module.sefeedback.configuration

class SEFeedbackConfiguration(
    var applicationPicture: Int,
    var storeURL: String,
    var defaultStarNumber: Int,
    var keys: SEFeedbackKeys? = null,
) {

    constructor(applicationPicture: Int, storeURL: String) : this(
        applicationPicture,
        storeURL,
        7
    )

    constructor(applicationPicture: Int, storeURL: String, keys: SEFeedbackKeys) : this(
        applicationPicture,
        storeURL,
        7,
        keys
    )

    companion object {
        var STORE_REVIEW_THRESHOLD = 7

        internal val storeReviewThresholdBase5 get() = STORE_REVIEW_THRESHOLD.toFloat() / 2.0
    }
}
