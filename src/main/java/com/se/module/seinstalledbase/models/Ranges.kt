/*
 * Holds an optional list of RangeItem entries, so callers must handle a null list.
 */
package com.se.module.seinstalledbase.models

data class Ranges(val range : List<RangeItem>?)
