package com.se.module.seopportunities.ui.composables.tooltip

/**
 * A duration of tooltip visibility
 *
 *
 * Объект описывает время показа вида всплывающей подсказки.
 */
enum class TooltipDuration {
    /**
     * Of these values, only Indefinite is used, as the default in TooltipDefaults.
     */
    Short,
    Long,
    Indefinite
}
