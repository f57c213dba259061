/*
 * Immutably pairs a frame range's numeric identifier with its text.
 */
package com.se.module.seequotev2.model.backendV2

data class FrameRange(val frameRangeId:Int,val frameRange:String)
