/*
 * The picture list is nullable, so a missing list stays distinct from an empty one.
 */
package com.se.module.seinstalledbase.models

data class Pictures(val picture: List<PictureItem>?)
