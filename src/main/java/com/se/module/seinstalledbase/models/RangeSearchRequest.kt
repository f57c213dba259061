/*
 * Wraps one GetRangeDetails value as the whole body of a range search request.
 */
package com.se.module.seinstalledbase.models

data class RangeSearchRequest(val getRangeDetails : GetRangeDetails)
