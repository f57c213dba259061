/*
 * Plain enum of five states; it carries no fields or behaviour.
 */
package com.se.module.seeasylabel.helpers

enum class AdapterState {
    REFRESH, SCROLL, REFRESH_SCROLL, LOAD_REFRESH_SCROLL, NONE
}
