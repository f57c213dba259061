package com.se.module.setermsofuse.configuration

/**
 * Represents the configuration model for a feature within the Terms of Use module.
 *
 * @property featureName The name of the feature.
 * @property termsPath The file path or resource path to the primary terms document.
 * @property secondaryTermsPath Optional path to the secondary terms document.
 * @property isPrimaryUser Indicates whether the feature is associated with a primary-role user.
 */

data class FeaturesModel(
    val featureName: String,
    val termsPath: String,
    val secondaryTermsPath: String? = null,
    val isPrimaryUser: Boolean = false
)
