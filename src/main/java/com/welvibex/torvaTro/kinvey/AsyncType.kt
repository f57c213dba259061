package com.welvibex.torvaTro.kinvey

/**
 * Type of the asynchronous task
 *
 * @property type identifier of the task type
 */
enum class AsyncType(
    var type: String,
) {
    /**
     * The identifier strings differ from the constant names: SYNC_PROJECTS carries
     * "syncProjectsV2".
     */
    TRAINING_BY_ID("getTrainingById"),
    PRICE_AND_AVAILABILITY("priceAndAvailability"),
    SYNC_FAVORITE_PRODUCTS("syncFavoriteProducts"),
    PRODUCTS_BY_QUERY("getProductsByQuery"),
    SYNC_PROJECTS("syncProjectsV2"),
    SYNC_QUOTES("syncQuotesV2"),
    SYNC_EASY_LABELS("syncEasyLabel"),
    SYNC_PLACE_GENERIC_BULK_ORDER_EDENRED("asyncGenericBulkOrderOnEdenred")
}
