/*
 * Lists the three ways an application can be shown: icon and name, icon only, or name only.
 */
package com.se.module.seeasylabel.models

enum class ApplicationVisualState {
    ICON_NAME_BOTH,
    ICON_ONLY,
    NAME_ONLY
}
