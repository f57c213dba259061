/*
 * Mutable topic entry with a video count and selection state, and not Parcelable.
 */
package com.se.module.seelectricianlearning.learning.models

data class FilterByTopicModel(
    var topicName:String,
    var topicId:String,
    var videoCount:Int,
    var selectionState:Boolean
)
