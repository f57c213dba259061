/*
 * Mutable record of one chosen option for a question, optionally tied to a room.
 */
package com.se.module.seequotev2.model.quote

data class UserElectricalContextSelection(
    var optionId: Int,
    var questionId: Int,
    var roomId: Int?
)
