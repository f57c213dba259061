package com.se.module.sesupport.model.onlinecase

/**
 * @property salesOrderNumberMandatory indicates if SalesOrderNumber is mandatory
 * @property productSelectionMandatory indicates if ProductSelection is mandatory
 * @property menu List of category level1 with nested category level2
 * @property displaySalesOrderNumber indicates if the SO number field is shown
 */
data class CaseCategory(
    val source: String?,
    val salesOrderNumberMandatory: String?,
    val productSelectionMandatory: String?,
    val productSelectionLevel: String?,
    val menu: List<Menu>?,
    val faqsearch: String?,
    val displaySalesOrderNumber: String?,
    val displayContractSelection: String?,
    val customTreeMandatoryLevel: String?,
    val customTreeId: String?,
    val customerCategoryLabel: String?,
    val customerCategoryId: String?,
    val contractSelectionMandatory: String,
    val caseQualification: String?,
    val quantityMandatory: Boolean? = null,
    val displayQuantity: Boolean? = null,
) {

    /**
     * Both sides are lowercased, so matching ignores case; a null caseQualification gives false.
     */
    fun shouldShowProductField() =
        caseQualification?.lowercase() == CASE_QUALIFICATION_PRODUCT.lowercase()

    fun shouldShowCustomTree() =
        caseQualification?.lowercase() == CASE_QUALIFICATION_CUSTOM_TREE.lowercase()

    /**
     * Only "true", in any casing, counts; null or any other text gives false.
     */
    fun shouldShowSalesOrderNumberField() = displaySalesOrderNumber?.lowercase() == "true"

    /**
     * Return true if Product is mandatory
     */
    fun isProductMandatory() = productSelectionMandatory?.lowercase() == "true"

    /**
     * Return true if SalesOrderNumber is mandatory.
     */
    fun isSalesOrderNumberMandatory() = salesOrderNumberMandatory?.lowercase() == "true"

    /**
     * A null menu counts as empty, giving false.
     */
    fun hasCategoryLevel1(): Boolean = (menu?.size ?: 0) > 0

    /**
     * False when level1Menu or its nested menu is null or empty.
     */
    fun hasCategoryLevel2(level1Menu: Menu?): Boolean = (level1Menu?.menu?.size ?: 0) > 0

    companion object {
        /**
         * Compared lowercased, so the casing of these values does not matter.
         */
        private const val CASE_QUALIFICATION_PRODUCT = "Product Selection"
        private const val CASE_QUALIFICATION_CUSTOM_TREE = "Custom Tree Selection"
    }
}
