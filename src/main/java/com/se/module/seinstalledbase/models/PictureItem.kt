/*
 * Describes one picture, and every field has a default, so it can be built with no arguments.
 */
package com.se.module.seinstalledbase.models

data class PictureItem(val pictureDocumentReference: String = "", val id: Int = 0, val pictureDocumentOid: Long = 0, val pictureType: String = "")
