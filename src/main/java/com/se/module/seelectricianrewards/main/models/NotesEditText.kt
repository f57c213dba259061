/*
 * Holds one show Boolean; NotesGridLayout nests it under the NotesEditText key.
 */
package com.se.module.seelectricianrewards.main.models

data class NotesEditText(
    val show: Boolean
)
