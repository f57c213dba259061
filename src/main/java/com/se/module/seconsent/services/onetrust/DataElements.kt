package com.se.module.seconsent.services.onetrust

/** Represents personal data categories elements. */
enum class DataElements {
    /**
     * Constant names keep this mixed casing, so name gives "Mobile" and "fedId".
     */
    Mobile,
    fedId,
}
