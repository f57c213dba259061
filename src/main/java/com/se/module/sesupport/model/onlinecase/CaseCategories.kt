/*
 * Wraps a list of case categories and collects their labels.
 */
package com.se.module.sesupport.model.onlinecase

data class CaseCategories (
    val caseCategories : List<CaseCategory>
) {
    /**
     * Keeps the list order and skips any category whose customerCategoryLabel is null, so the
     * result can be shorter than caseCategories.
     */
    fun getCategoriesLabels(): List<String> = arrayListOf<String>().apply {
        caseCategories.forEach { it.customerCategoryLabel?.let { categoryLabel -> add(categoryLabel) } }
    }

}
