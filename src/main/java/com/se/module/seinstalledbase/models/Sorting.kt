/*
 * Lists the sort options, each carrying a readable label in data.
 */
package com.se.module.seinstalledbase.models

enum class Sorting(val data: String) {
    LAST_MODIFIED("Last modified"), A_TO_Z("A to Z"), Z_TO_A("Z to A")
}
