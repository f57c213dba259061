/*
 * Pairs an event id with the files submitted for it.
 */
package com.se.module.seelectricianrewards.specialEvents.model

data class SubmitReq(
    val eventId: String,
    val files: List<NotesFile>
)
