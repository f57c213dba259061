/*
 * Localized labels for project screens, parsed by Gson, where the project form labels arrive as
 * one key-to-text map.
 */
package com.se.module.seequotev2.model.locale

import com.google.gson.annotations.SerializedName

import java.util.HashMap

data class ProjectManagement(
    @SerializedName("CREATE_PROJECT_FORM")
    val createProjectForm: HashMap<String, String>,
    @SerializedName("PROJECTTYPE")
    val projectType: String
)
