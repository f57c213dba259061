package com.se.module.semodulemanager.parser.model

/**
 * Semantic version of a module, read from its info file: major.minor.patch, an optional
 * pre-release label and optional build metadata, e.g. 1.4.0-beta+42.
 */
class SEVersion(
    val major: Int,
    val minor: Int,
    val patch: Int,
    val preRelease: String,
    val build: String
) {
    override fun toString(): String {
        val label = if (preRelease.isNullOrEmpty()) "" else "-$preRelease"
        val metadata = if (build.isNullOrEmpty()) "" else "+$build"
        return "$major.$minor.$patch$label$metadata"
    }
}
