package com.se.module.seopportunities.utils

import androidx.compose.runtime.mutableStateListOf
import java.util.Locale

/**
 * A manager for handling the selection state of opportunity types.
 * Encapsulates the logic for filtering by type, including the "Opportunities Services" group.
 *
 * @property allTypes The complete list of opportunity types.
 * @property standardType The name of the standard opportunity type.
 * @property groupedType The name of the special type that groups all non-standard types.
 */
class TypeSelectionManager(
    private val allTypes: List<String>,
    private val standardType: String = "Standard",
    private val groupedType: String = "Opportunities Services"
) {
    /**
     * A snapshot state list, so Compose readers recompose when the selection changes; callers only
     * get the read-only view below.
     */
    private val _selectedTypes = mutableStateListOf<String>()
    val selectedTypes: List<String> get() = _selectedTypes

    /**
     * Returns the list of filter options to be displayed in the UI.
     * Standard is included if the raw list contains it, and the group is included
     * if the raw list contains any types other than Standard.
     */
    fun getAvailableTypes(): List<String> {
        val result = mutableListOf<String>()
        // An empty type list offers no options at all, not even Standard.
        if (allTypes.isEmpty()) return result

        val hasStandard = allTypes.any { standardType.lowercase(Locale.ROOT) == it.lowercase(Locale.ROOT) }
        // Any type that differs from Standard, ignoring case, makes the group available; for
        // example, ["standard", "Audit"] yields [Standard, Opportunities Services].
        val hasGrouped = allTypes.any { standardType.lowercase(Locale.ROOT) != it.lowercase(Locale.ROOT) }

        if (hasStandard) result.add(standardType)
        if (hasGrouped) result.add(groupedType)
        return result
    }

    /**
     * Updates the current selection with a new set of types.
     */
    fun updateSelectedTypes(types: List<String>) {
        // Replaces the selection rather than merging it; duplicates in types are kept as given.
        // Called while composing: an unchanged selection is not written again (each write recomposed the screen, without end).
        if (_selectedTypes.toList() == types) return
        _selectedTypes.clear()
        _selectedTypes.addAll(types)
    }

    /**
     * Returns a descriptive subtitle for the filter header (e.g., "(2)").
     * Returns empty string if no types are selected.
     */
    fun getFilterSubtitle(): String {
        return if (selectedTypes.isNotEmpty()) {
            "(${getSelectedGroupCount()})"
        } else ""
    }

    /**
     * Returns the number of selected groups (1 for Standard, 1 for Grouped).
     */
    fun getSelectedGroupCount(): Int {
        val selectedInStandard = _selectedTypes.any { standardType.lowercase(Locale.ROOT) == it.lowercase(Locale.ROOT) }
        val selectedInGrouped = _selectedTypes.any { standardType.lowercase(Locale.ROOT) != it.lowercase(Locale.ROOT) }
        // Counts groups, not types: Standard plus three service types selected gives 2.
        return (if (selectedInStandard) 1 else 0) + (if (selectedInGrouped) 1 else 0)
    }

    /**
     * Returns true if the item with the given [type] is currently selected.
     * If [type] is "Opportunities Services", it returns true if any non-Standard type is selected.
     */
    fun isTypeSelected(type: String): Boolean {
        return if (type == groupedType) {
            _selectedTypes.any { it != standardType }
        } else {
            _selectedTypes.contains(type)
        }
    }

    /**
     * Toggles the selection of a filter option.
     * If [type] is "Standard", it is added/removed individually.
     * If [type] is "Opportunities Services", it adds/removes all non-Standard types.
     */
    fun toggleSelection(type: String) {
        if (type == groupedType) {
            if (isTypeSelected(groupedType)) {
                // Clears every non-Standard entry and keeps Standard selected.
                _selectedTypes.removeAll { standardType.lowercase(Locale.ROOT) != it.lowercase(Locale.ROOT) }
            } else {
                // Select all non-standard types (Opportunities Services group)
                val nonStandardTypes = allTypes.filter { standardType.lowercase(Locale.ROOT) != it.lowercase(Locale.ROOT) }
                // No non-Standard type is selected at this point, so adding the whole group
                // creates no duplicates.
                _selectedTypes.addAll(nonStandardTypes)
            }
        } else {
            if (_selectedTypes.contains(type)) {
                _selectedTypes.remove(type)
            } else {
                _selectedTypes.add(type)
            }
        }
    }
}
