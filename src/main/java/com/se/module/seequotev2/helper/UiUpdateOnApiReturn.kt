/*
 * Plain enum of fourteen tags with no fields or behaviour, ending with NONE.
 */
package com.se.module.seequotev2.helper

enum class UiUpdateOnApiReturn {
    ADD_ROOM,
    RENAME_ROOM,
    DELETE_ROOM,
    ADD_FUNCTION_TO_ROOM,
    DISCOUNT_DIALOG,
    LABOUR_DIALOG,
    OTHER_DIALOG,
    CHECK_WISER_COUNT,
    SWITCHBOARD_SAVE_SUCCESS,
    COMMUNICATION_BOXES_SAVE_SUCCESS,
    DOCUMENT_ERROR,
    DOCUMENT_ERROR_SLD,
    MIGRATE_ODACE,
    NONE
}
