package com.se.module.seeasylabel.helpers

/**
 * Enum class denoting which data is displayed in which tab
 * FREQUENT: Frequent/least labels
 * OTHER: Other/otherExtra RefAssist labels
 * CUSTOMIZED: Customized labels
 * NONE: Intermediate state
 */
enum class TabType {
    FREQUENT,
    OTHER,
    CUSTOMIZED,
    /**
     * Default of LabelModel.tabType. The pager adapters never pass it.
     */
    NONE
}
