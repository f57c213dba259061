/*
 * Holds a show flag and one Int value; not Parcelable.
 */
package com.se.module.seelectricianrewards.main.models

data class Rejected(val show: Boolean, val value: Int)
