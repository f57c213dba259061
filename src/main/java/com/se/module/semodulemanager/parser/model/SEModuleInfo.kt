package com.se.module.semodulemanager.parser.model

/**
 * Model for representing the information about a SE Sdk module
 *
 * *Note* The name member is actually a wrapper of the release id that is contained in the info file
 *
 * @param name the name/release id of the sdk module
 * @param displayName the display name of the sdk module
 * @param version the version of the sdk module, see [SEVersion]
 * @param releaseDate the release date of the sdk module
 * @param description the description of the sdk module
 * @param contact the contact email of the creator of the sdk module
 * @param bucket the bucket associated with the sdk module
 */
class SEModuleInfo(
    val name: String,
    val displayName: String,
    val version: SEVersion,
    val releaseDate: String,
    val description: String,
    val contact: String,
    val bucket: String
) {
    /**
     * The class is not a data class, so equality is by reference, and callers can detect this
     * sentinel with ==.
     */
    companion object {
        /**
         * This is returned when Gson yields null, so every failed empty parse shares this one
         * instance.
         */
        val errorModuleInfo = SEModuleInfo(
            name = "error",
            displayName = "error",
            version = SEVersion(0, 0, 0, "", ""),
            releaseDate = "error",
            description = "error",
            contact = "error",
            bucket = "error"
        )
    }
}
