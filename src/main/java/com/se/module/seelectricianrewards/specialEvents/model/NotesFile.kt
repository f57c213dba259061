package com.se.module.seelectricianrewards.specialEvents.model

/** One uploaded file (its stored name) of a special-event submission. */
data class NotesFile(val file: String)
