package com.se.module.sesupport.model.onlinecase

data class CaseFilters(
    val statusFilter: List<CaseStatusFilter>
) {
    // The "all cases" filters have values starting with "1".
    fun hasAllCasesStatus(): Boolean {
        // An empty list gives false; a single matching entry gives true.
        val index = statusFilter.indexOfFirst { it.value.startsWith("1") }
        return index >= 0
    }
}
