/*
 * Empty open Parcelable parent, so different field data types share one supertype.
 */
package com.se.module.seopportunities.model.response.details

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
open class SEOpportunitiesBaseSubFieldData : Parcelable
