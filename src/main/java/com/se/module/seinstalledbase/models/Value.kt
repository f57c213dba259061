package com.se.module.seinstalledbase.models

/** One value of a product characteristic, e.g. "IEC 60947". */
data class Value(val value: String)
