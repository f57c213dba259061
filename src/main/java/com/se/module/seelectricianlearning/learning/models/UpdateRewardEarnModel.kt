/*
 * Pairs a topic id with a video id as one mutable value.
 */
package com.se.module.seelectricianlearning.learning.models

data class UpdateRewardEarnModel(
    var topicId: String,
    var videoId: String
)
