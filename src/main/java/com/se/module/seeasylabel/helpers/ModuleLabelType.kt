package com.se.module.seeasylabel.helpers

/**
 * Enum class denoting what type of label we create on which fragment/activity
 */
enum class ModuleLabelType {
    /**
     * LabelsPagerAdapter creates RoomFragment for LOCATION and EquipmentFragment for APPLICATION.
     */
    APPLICATION, LOCATION
}
