/*
 * Tandem choice carried by Equipment, which parcels it by its constant name.
 */
package com.se.module.seeasylabel.models

enum class TandemState {
    NOT_SELECTED,
    SELECTED,
    NOT_POSSIBLE
}
