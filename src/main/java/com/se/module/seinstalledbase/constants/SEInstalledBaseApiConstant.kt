/*
 * Holds the relative REST paths, base host and paging defaults for the installed-base and
 * product-reference services as plain strings. Most paths are String.format templates whose %s
 * slots are filled by position, so arguments must follow the query order written in each string.
 * The two paging constants supply the first next-page value and the page-size value that these
 * templates take.
 */
package com.se.module.seinstalledbase.constants

/**
 * API Constants
 *
 * [INSTALLED_BASE_ASSETS] is formatted with the parent id, the parent, the asset status,
 * the asset type, the next page and the page size.
 */

object SEInstalledBaseApiConstant{
    /**
     *
     * List of the PIM endpoint paths
     */
    val PIM_APIS = listOf(
        "/v2/reference-data/product/pim-search/search",
        "/v2/reference-data/product/pim-product-offer/ranges/search",
        "/v3/reference-data/product/pim-product/products/search"
    )
    /**
     * These three constants repeat the entries of PIM_APIS as separate literals, so a changed path
     * must be edited in both places.
     */
    const val PIM_ASSET_COMM_REF_AUTOCOMPLETE = "/v2/reference-data/product/pim-search/search"
    const val PIM_RANGE_SEARCH            = "/v2/reference-data/product/pim-product-offer/ranges/search"
    const val PIM_PRODUCT_SEARCH          = "/v3/reference-data/product/pim-product/products/search"
    
    const val INSTALLED_BASE_URL          = "https://api.installedbase.example"
    /**
     * Example: String.format(INSTALLED_BASE_PROJECTS, API_PAGINATION_START_PAGE,
     * API_PAGINATION_PAGE_SIZE) gives the projects path ending in next-page=1&page-size=7.
     */
    const val INSTALLED_BASE_PROJECTS     = "/v1/reference-data/installedbase-project/projects?next-page=%s&page-size=%s"
    const val INSTALLED_BASE_PROJECT_DETAIL = "/v1/reference-data/installedbase-project/projects/%s"
    const val INSTALLED_BASE_SITES        = "/v1/reference-data/installedbase-site/sites?project-id=%s"
    const val INSTALLED_BASE_DOCUMENTS    = "/v1/reference-data/installedbase-document/documents?asset-id=%s&next-page=%s&page-size=%s"
    const val INSTALLED_BASE_DOCUMENT     = "/v1/reference-data/installedbase-document/documents/%s"
    /**
     * Takes five values in the order id, scope, search-text, next-page, page-size. Unlike
     * INSTALLED_BASE_GLOBAL_SEARCH_V2 it has no status slot, so passing that template's six
     * arguments moves the status value into search-text.
     */
    const val INSTALLED_BASE_DOC_GLOBAL_SEARCH_V2   = "/v1/reference-data/installedbase-project/projects/search?id=%s&scope=%s&search-text=%s&next-page=%s&page-size=%s"


    const val INSTALLED_BASE_GLOBAL_SEARCH_V2  = "/v1/reference-data/installedbase-project/projects/search?id=%s&scope=%s&status=%s&search-text=%s&next-page=%s&page-size=%s"
    const val INSTALLED_BASE_GLOBAL_SEARCH     = "/v1/reference-data/installedbase-project/projects/search?scope=%s&search-text=%s&next-page=%s&page-size=%s"
    const val INSTALLED_BASE_ASSETS            = "/v1/reference-data/installedbase-asset/assets?parent-id=%s&parent=%s&asset-status=%s&asset-type=%s&next-page=%s&page-size=%s"
    const val INSTALLED_BASE_ASSET_VALIDATE_SNO= "/v1/reference-data/installedbase-asset/assets/serialnumber?action=validate&serial-number=%s"
    const val INSTALLED_BASE_ASSET_DETAIL      = "/v1/reference-data/installedbase-asset/assets/%s"

    const val INSTALLED_BASE_ADD_ASSETS        = "/v1/reference-data/installedbase-asset/assets"

    /**
     * This is the same string as INSTALLED_BASE_ASSET_DETAIL, with the asset id as its only slot.
     */
    const val INSTALLED_BASE_UPDATE_DELETE_ASSETS   = "/v1/reference-data/installedbase-asset/assets/%s"

    const val INSTALLED_BASE_ADD_DOCUMENT           = "/v1/reference-data/installedbase-document/documents"

    const val INSTALLED_BASE_DOCUMENTS_DELETE       = "/v1/reference-data/installedbase-document/documents/%s"

    const val API_PAGINATION_START_PAGE = 1
    const val API_PAGINATION_PAGE_SIZE = 7

    /* Other Installed Base APIs */
    const val APIGEE_GENERATE_TOKEN_ENDPOINT        = "/token"
}
