/*
 * Plain enum of ten tags with no fields or behaviour; NONE is last.
 */
package com.se.module.seequotev2.helper

enum class UiUpdateOnApiProductListScreen {
    WD,
    WS,
    FD,
    VDI,
    VAT,
    LABOUR,
    OTHER,
    FD_UPDATE,
    MIGRATE_ODACE,
    NONE
}
