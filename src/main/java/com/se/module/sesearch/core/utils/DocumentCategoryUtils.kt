/*
 * Maps a document category display name to an icon name through a fixed enum of name and icon
 * pairs. Any unmatched name falls back to the default icon.
 */
package com.se.module.sesearch.core.utils

object DocumentCategoryUtils {

    /**
     * Matching is exact, case-sensitive string equality on categoryName. For example, "Videos"
     * returns "media_video", while "videos" or "Videos " gets the default "action_doc_new".
     * DEFAULT has no branch of its own, so "document" reaches the else branch and gets that same
     * icon. A new enum constant takes effect here only once it has its own branch.
     */
    fun getDocumentCategoryIcon(categoryName: String): String {
        return when (categoryName) {
            DocumentCategoryType.CAE.categoryName -> {
                DocumentCategoryType.CAE.categoryIcon
            }
            DocumentCategoryType.CATALOG.categoryName -> {
                DocumentCategoryType.CATALOG.categoryIcon
            }
            DocumentCategoryType.DATASHEET.categoryName -> {
                DocumentCategoryType.DATASHEET.categoryIcon
            }
            DocumentCategoryType.DECLARATION_OF_CONFORMITY.categoryName -> {
                DocumentCategoryType.DECLARATION_OF_CONFORMITY.categoryIcon
            }
            DocumentCategoryType.PRODUCT_CERTIFICATION.categoryName -> {
                DocumentCategoryType.PRODUCT_CERTIFICATION.categoryIcon
            }
            DocumentCategoryType.CONFORMITY_ASSESSMENTS.categoryName -> {
                DocumentCategoryType.CONFORMITY_ASSESSMENTS.categoryIcon
            }
            DocumentCategoryType.INSTALLATION_USER_GUIDE.categoryName -> {
                DocumentCategoryType.INSTALLATION_USER_GUIDE.categoryIcon
            }
            DocumentCategoryType.PRESS_RELEASE.categoryName -> {
                DocumentCategoryType.PRESS_RELEASE.categoryIcon
            }
            DocumentCategoryType.SOFTWARE_FIRMWARE.categoryName -> {
                DocumentCategoryType.SOFTWARE_FIRMWARE.categoryIcon
            }
            DocumentCategoryType.SOLUTIONS.categoryName -> {
                DocumentCategoryType.SOLUTIONS.categoryIcon
            }
            DocumentCategoryType.TECHNICAL_INFORMATION.categoryName -> {
                DocumentCategoryType.TECHNICAL_INFORMATION.categoryIcon
            }
            DocumentCategoryType.TRAINING_EVENTS_WEBINARS.categoryName -> {
                DocumentCategoryType.TRAINING_EVENTS_WEBINARS.categoryIcon
            }
            DocumentCategoryType.VIDEOS.categoryName -> {
                DocumentCategoryType.VIDEOS.categoryIcon
            }
            DocumentCategoryType.WHITE_PAPER.categoryName -> {
                DocumentCategoryType.WHITE_PAPER.categoryIcon
            }
            else -> DocumentCategoryType.DEFAULT.categoryIcon
        }
    }

    /**
     * Icon names are not unique. PRODUCT_CERTIFICATION and DECLARATION_OF_CONFORMITY share
     * "energy_efficiency", and SOLUTIONS and VIDEOS share "media_video", so an icon cannot be
     * mapped back to a single category.
     */
    enum class DocumentCategoryType(val categoryName: String, val categoryIcon: String) {
        DEFAULT("document", "action_doc_new"),
        CAE("CAD, Drawings & Curves", "3d"),
        CATALOG("Catalogs & Brochures", "page"),
        DATASHEET("Datasheets", "quotation"),
        /**
         * This constant is matched by the display name "Sustainability".
         */
        DECLARATION_OF_CONFORMITY("Sustainability", "energy_efficiency"),
        PRODUCT_CERTIFICATION("Product Certification", "energy_efficiency"),
        CONFORMITY_ASSESSMENTS("Conformity Assessments", "action_test"),
        INSTALLATION_USER_GUIDE("Installation & User Guides", "box2"),
        PRESS_RELEASE("Press Release", "action_duplicate"),
        SOFTWARE_FIRMWARE("Software & Firmware", "firmware_upgrade"),
        SOLUTIONS("Solutions", "media_video"),
        TECHNICAL_INFORMATION("Technical Information", "action_settings1"),
        TRAINING_EVENTS_WEBINARS("Training, Events & Webinars", "earth_arrow"),
        VIDEOS("Videos", "media_video"),
        WHITE_PAPER("White Paper", "open_book")
    }
}
