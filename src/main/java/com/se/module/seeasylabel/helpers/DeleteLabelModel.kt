/*
 * Mutable data class pairing a name and logo string with a selection flag.
 */
package com.se.module.seeasylabel.helpers

data class DeleteLabelModel(var name: String, var logo: String, var isSelected: Boolean)
